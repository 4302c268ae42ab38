/*
 * Gives each fragment one setup order in onCreateView: inflate, bind, create and attach the
 * presenter, then the init hooks. Those hooks can therefore use both the bound views and the
 * presenter. onDestroyView undoes this in the opposite order, detaching the presenter before
 * unbinding the views. mActivity is cached in onAttach for subclasses that need the host before or
 * after their view exists.
 */
package com.velletix.searche.searchenterprise.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views, creates and attaches the
 * presenter, then calls initViews, initData and initListeners; the presenter detaches with the view.
 */
public abstract class BaseFragment extends Fragment implements IView {
    protected BasePresenter presenter;
    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set once per attach and never cleared, so after detach it still refers to the last host.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is created each time the view is rebuilt, for example when the fragment
        // returns from the back stack.
        presenter = createPresenter();
        if (presenter != null) {
            // Attaching before initData lets that hook start presenter requests right away.
            presenter.attachView(this);
        }
        initViews();
        initData();
        initListeners();
        return view;
    }

    protected abstract int getLayoutId();

    /**
     * May return null for a fragment without a presenter.
     */
    protected abstract BasePresenter createPresenter();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Finishes the activity that hosts this fragment.
     */
    public void closeActivity() {
        // getActivity() is null while the fragment is not attached, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
