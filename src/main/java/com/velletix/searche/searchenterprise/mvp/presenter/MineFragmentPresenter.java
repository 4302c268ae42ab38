/*
 * Drives the Mine tab's two account actions through its model. Both write only to the
 * UserInfoHandler singleton and then notify the view. Both report failures by message alone,
 * leaving the stored session unchanged.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.UserInfo;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.contract.MineFragmentContract;
import com.velletix.searche.searchenterprise.mvp.model.MineFragmentModel;

/**
 * Presenter for the Mine tab: log in (the session is stored before the view re-reads it) and log out (the
 * session is cleared).
 */
public class MineFragmentPresenter extends BasePresenter {
    @Override
    protected IModel createModel() {
        return newModel();
    }

    /**
     * Mirrors LoginFragmentPresenter.login step for step, so a change to how the session is stored
     * belongs in both.
     */
    public void login(String userName, String password) {
        ((MineFragmentContract.Model) getModel())
                .login(userName, password)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserInfo>(getView(), true) {
                    @Override
                    public void onSuccess(UserInfo data) {
                        // Overwrites any previous session with the returned UserInfo.
                        UserInfoHandler.getInstance().updateUserInfo(data);
                        ((MineFragmentContract.View) view).onLoginSuccess();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((MineFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * Takes no arguments; whatever identifies the session is left to the model.
     */
    public void logout() {
        ((MineFragmentContract.Model) getModel())
                .logout()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Boolean>(getView(), true) {
                    @Override
                    public void onSuccess(Boolean data) {
                        // The Boolean in data is not read, so any successful answer clears the
                        // local session, whatever value the server returns.
                        UserInfoHandler.getInstance().clearUserInfo();
                        ((MineFragmentContract.View) view).onLogoutSuccess();
                    }

                    // On failure the local session is kept, so the user still appears logged in.
                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((MineFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * Override point for the model; createModel returns its result.
     */
    protected MineFragmentContract.Model newModel() {
        return new MineFragmentModel();
    }
}
