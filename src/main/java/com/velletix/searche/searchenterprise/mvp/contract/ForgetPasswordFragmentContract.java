/*
 * MVP contract for resetting a forgotten password in two steps: request a verification code for
 * the phone number, then submit the phone, that code and the new password, with a View callback
 * after each step.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ForgetPasswordFragmentContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<Boolean>> getVerifyCode(String phone);
        Observable<BaseHttpResult<Boolean>> resetPassword(String phone,String verifyCode,String newPassword);
    }

    interface View extends IView {
        void onCodeSendSuccess();
        void onPasswordResetSuccess();
    }
}
