/*
 * MVP contract for the account screen, covering login, logout and loading user data, with View
 * callbacks for login and logout success.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.UserInfo;

import io.reactivex.Observable;

public interface MineFragmentContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<UserInfo>> login(String phone, String pwd);

        Observable<BaseHttpResult<Boolean>> logout();

        /**
         * Returns nothing, so any loaded user data has to reach the caller by another path than
         * the return value.
         */
        void getUserData(String userNo);
    }

    interface View extends IView {
        void onLoginSuccess();

        void onLogoutSuccess();
    }
}
