/*
 * Sends a password change through the contract Model and reports the outcome to the contract View.
 * A success calls onPasswordChangedSuccess, and a failure passes the server's message to
 * showError. The Model comes from newModel() via createModel().
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.mvp.contract.ChangePasswordFragmentContract;
import com.velletix.searche.searchenterprise.mvp.model.ChangePasswordFragmentModel;

public class ChangePasswordFragmentPresenter extends BasePresenter {
    @Override
    protected IModel createModel() {
        return newModel();
    }

    /**
     * Both passwords are passed to the Model as given, with no local checks. The Boolean in the
     * reply is not inspected: any success callback counts as a change.
     */
    public void changePassword(String oldPassword, String newPassword) {
        ((ChangePasswordFragmentContract.Model) getModel())
                .changePassword(oldPassword, newPassword)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Boolean>(getView(), true) {
                    @Override
                    public void onSuccess(Boolean data) {
                        ((ChangePasswordFragmentContract.View) view).onPasswordChangedSuccess();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((ChangePasswordFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * Overriding this factory replaces the Model. The replacement must implement
     * ChangePasswordFragmentContract.Model, or the cast in changePassword fails.
     */
    protected ChangePasswordFragmentContract.Model newModel() {
        return new ChangePasswordFragmentModel();
    }
}
