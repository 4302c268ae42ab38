/*
 * Passes the credentials to the model's login Observable; the only shared state it touches is the
 * UserInfoHandler singleton, which it writes on success.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.UserInfo;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.contract.LoginFragmentContract;
import com.velletix.searche.searchenterprise.mvp.model.LoginFragmentModel;

/**
 * Presenter for the login screen. A successful login becomes the session before the view hears of it.
 */
public class LoginFragmentPresenter extends BasePresenter {
    @Override
    protected IModel createModel() {
        return newModel();
    }

    /**
     * Credentials are forwarded as given, with no trimming or empty check here.
     */
    public void login(String userName, String password) {
        ((LoginFragmentContract.Model) getModel())
                .login(userName, password)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserInfo>(getView(), true) {
                    @Override
                    public void onSuccess(UserInfo data) {
                        // Must stay before onLoginSuccess; otherwise a view that reads
                        // UserInfoHandler in that callback would still see the old session.
                        UserInfoHandler.getInstance().updateUserInfo(data);
                        ((LoginFragmentContract.View) view).onLoginSuccess();
                    }

                    // A failed login writes nothing, so any stored session stays as it was.
                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((LoginFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * Override point for the model; createModel returns whatever this gives.
     */
    protected LoginFragmentContract.Model newModel() {
        return new LoginFragmentModel();
    }
}
