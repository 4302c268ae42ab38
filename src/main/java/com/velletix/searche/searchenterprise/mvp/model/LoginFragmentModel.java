/*
 * Sends a login for a login number and password to the account service, tagging the request with
 * the platform name.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.UserInfo;
import com.velletix.searche.searchenterprise.mvp.contract.LoginFragmentContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginFragmentModel extends Model implements LoginFragmentContract.Model {
    @Override
    public Observable<BaseHttpResult<UserInfo>> login(String userNo, String userPw) {
        Map<String, String> map = new HashMap<>();
        // The parameters map to loginNo and loginPwd; the same keys are built in
        // MineFragmentModel.login.
        map.put("loginNo", userNo);
        map.put("loginPwd", userPw);
        map.put("os", "ANDROID");
        return RetrofitUtils.getApiService().login(getJSONBody(map));
    }
}
