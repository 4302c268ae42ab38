/*
 * Runs the reset-password flow in two requests: first send a verification code to a phone number,
 * then reset the password with that code. Each step reports a distinct success callback to the
 * contract View, and failures go to showError. No state is kept between the steps, so the caller
 * must pass the same phone number and the received code to resetPassword.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.mvp.contract.ForgetPasswordFragmentContract;
import com.velletix.searche.searchenterprise.mvp.model.ForgetPasswordFragmentModel;

public class ForgetPasswordFragmentPresenter extends BasePresenter {
    @Override
    protected IModel createModel() {
        return newModel();
    }

    /**
     * A success only means the request was accepted: onCodeSendSuccess is called without reading
     * the Boolean reply.
     */
    public void getVerifyCode(String phoneNumber) {
        ((ForgetPasswordFragmentContract.Model) getModel())
                .getVerifyCode(phoneNumber)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Boolean>(getView(), true) {
                    @Override
                    public void onSuccess(Boolean data) {
                        ((ForgetPasswordFragmentContract.View) view).onCodeSendSuccess();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((ForgetPasswordFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * The phone number, code and new password are sent together, with no local validation. Any
     * success calls onPasswordResetSuccess.
     */
    public void resetPassword(String phoneNumber, String verifyCode, String newPassword) {
        ((ForgetPasswordFragmentContract.Model) getModel())
                .resetPassword(phoneNumber, verifyCode, newPassword)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Boolean>(getView(), true) {
                    @Override
                    public void onSuccess(Boolean data) {
                        ((ForgetPasswordFragmentContract.View) view).onPasswordResetSuccess();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((ForgetPasswordFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * Overriding this supplies another Model, which must implement
     * ForgetPasswordFragmentContract.Model for the casts above.
     */
    protected ForgetPasswordFragmentContract.Model newModel() {
        return new ForgetPasswordFragmentModel();
    }
}
