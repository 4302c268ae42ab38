/*
 * MVP contract for registration: the Model sends a verification code, loads the agreement text and
 * registers with phone, code and password twice. The View gets a callback for each step.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.AgreementBean;
import com.velletix.searche.searchenterprise.data.bean.UserInfo;

import io.reactivex.Observable;

public interface RegisterFragmentContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<Boolean>> getVerifyCode(String phone);

        /**
         * The agreement response is not wrapped in BaseHttpResult, and the View is handed only its
         * inner DataBean.
         */
        Observable<AgreementBean> getAgreementInfo();
        Observable<BaseHttpResult<UserInfo>> register(String phone, String verifyCode, String pwd, String rpwd);
    }

    interface View extends IView {
        void onCodeSendSuccess();

        void onAgreementSuccess(AgreementBean.DataBean dataBean);

        void onRegisterSuccess();
    }
}
