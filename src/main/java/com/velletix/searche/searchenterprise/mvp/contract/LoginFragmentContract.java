/*
 * MVP contract for login by phone and password; the Model returns the UserInfo, and the View is
 * told only when it succeeds.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.UserInfo;

import io.reactivex.Observable;

public interface LoginFragmentContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<UserInfo>> login(String phone, String pwd);
    }

    interface View extends IView {
        void onLoginSuccess();
    }
}
