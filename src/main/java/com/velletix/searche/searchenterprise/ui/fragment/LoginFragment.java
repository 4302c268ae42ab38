/*
 * Shows a username and password login form and passes the entered credentials to
 * LoginFragmentPresenter. The login button is enabled only while both fields hold text. Clicks on
 * the register, forgot-password and login views all arrive at onClick, which routes them by view
 * id either to IntentUtil navigation or to the presenter. The presenter reports back through
 * onLoginSuccess or showError, and success closes the host activity only when that host is a
 * LoginActivity.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.ToastUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.mvp.contract.LoginFragmentContract;
import com.velletix.searche.searchenterprise.mvp.presenter.LoginFragmentPresenter;
import com.velletix.searche.searchenterprise.ui.activity.LoginActivity;
import com.velletix.searche.searchenterprise.ui.base.BaseFragment;
import com.velletix.searche.searchenterprise.utils.IntentUtil;
import com.velletix.searche.searchenterprise.widget.CustomInputLayout;

public class LoginFragment extends BaseFragment implements View.OnClickListener, LoginFragmentContract.View {
    /**
     * These fields are filled from the fragment_login layout by LoginFragment_ViewBinding and set
     * back to null when it unbinds, so they can be used only while the view is bound.
     */
    @BindView(R.id.lay_username)
    CustomInputLayout mUserNameLayout;
    @BindView(R.id.lay_password)
    CustomInputLayout mPasswordLayout;
    @BindView(R.id.tv_register)
    TextView mRegisterView;
    @BindView(R.id.tv_forget_password)
    TextView mForgetPasswordView;
    @BindView(R.id.tv_login)
    TextView mLoginView;
    @BindView(R.id.img_login_logo)
    ImageView loginLogo;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept apart from createPresenter so that it returns the narrower LoginFragmentPresenter type,
     * which toLogin casts presenter to.
     */
    protected LoginFragmentPresenter newPresenter() {
        return new LoginFragmentPresenter();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // All three click targets share this fragment as their listener, and onClick tells them
        // apart by id.
        mRegisterView.setOnClickListener(this);
        mForgetPasswordView.setOnClickListener(this);
        mLoginView.setOnClickListener(this);
        // Each edit to either field re-runs checkInput, so the button follows the current contents
        // of both fields. Until the first edit, the button keeps whatever enabled state the layout
        // gives it.
        mUserNameLayout.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        mPasswordLayout.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Uses isEmpty without trimming, so a field holding only spaces counts as filled. For example,
     * "a" with "" disables the button, while " " with "x" enables it.
     */
    private void checkInput() {
        String userName = mUserNameLayout.getInputText();
        String password = mPasswordLayout.getInputText();
        if (userName.isEmpty() || password.isEmpty()) {
            mLoginView.setEnabled(false);
        } else {
            mLoginView.setEnabled(true);
        }
    }

    @Override
    public void showError(String error) {
        // Errors from the presenter appear only as a short toast.
        ToastUtils.showShort(error);
    }

    @Override
    public void onClick(View v) {
        // An id outside the three registered views falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.tv_register:
                toRegister(v);
                break;
            case R.id.tv_forget_password:
                toForgetPassword(v);
                break;
            case R.id.tv_login:
                toLogin();
                break;
            default:
                break;
        }
    }

    private void toRegister(View view) {
        // Navigation is handled by IntentUtil, which receives the logo view along with the
        // context.
        IntentUtil.gotoRegisterFragment(getContext(), loginLogo);
    }


    private void toForgetPassword(View view) {
        IntentUtil.gotoForgetPasswordFragment(getContext(), loginLogo);
    }

    private void toLogin() {
        // The fields are read again at click time rather than taken from checkInput, so the
        // presenter gets whatever text is present when the button is pressed.
        String userName = mUserNameLayout.getInputText();
        String password = mPasswordLayout.getInputText();
        ((LoginFragmentPresenter) presenter).login(userName, password);

    }

    @Override
    public void onLoginSuccess() {
        // getActivity gives null once the fragment is detached, and instanceof is then false, so
        // success does nothing instead of failing. Under any other host the fragment simply stays
        // on screen.
        Activity activity = getActivity();
        if (activity instanceof LoginActivity) {
            activity.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

}
