package com.velletix.searche.searchenterprise.ui.base;

import android.support.annotation.NonNull;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * A BaseActivity with a presenter (created and attached before initViews, detached on destroy)
 * and EasyPermissions' callbacks: permission results go to onPermissionsGranted / onPermissionsDenied.
 */
public abstract class BaseMvpActivity extends BaseActivity implements IView, EasyPermissions.PermissionCallbacks {
    protected BasePresenter presenter;

    /**
     * May return null for a screen without a presenter.
     */
    protected abstract BasePresenter createPresenter();

    @Override
    void attachPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
