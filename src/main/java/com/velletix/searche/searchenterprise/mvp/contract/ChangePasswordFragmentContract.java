/*
 * MVP contract for changing the password: the Model submits the old and new password, and the View
 * is told only when the change succeeds.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ChangePasswordFragmentContract {

    interface View extends IView {
        void onPasswordChangedSuccess();
    }

    interface Model extends IModel {
        Observable<BaseHttpResult<Boolean>> changePassword(String oldPassword, String newPassword);
    }
}
