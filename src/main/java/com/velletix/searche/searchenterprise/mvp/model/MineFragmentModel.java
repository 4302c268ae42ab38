/*
 * Backs the profile screen with a logout request for the current user and a login request that
 * builds the same body as LoginFragmentModel.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.UserInfo;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.contract.MineFragmentContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MineFragmentModel extends Model implements MineFragmentContract.Model {
    @Override
    public Observable<BaseHttpResult<Boolean>> logout() {

        Map<String, String> map = new HashMap<>();
        // Only the user number identifies the session to log out, and it is read from
        // UserInfoHandler when this method runs.
        map.put("userNo", UserInfoHandler.getInstance().getUserNo());

        return RetrofitUtils.getApiService().logout(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<UserInfo>> login(String userNo, String userPw) {
        // The keys and the "ANDROID" os value match LoginFragmentModel, so both screens send
        // identical login bodies.
        Map<String, String> map = new HashMap<>();
        map.put("loginNo", userNo);
        map.put("loginPwd", userPw);
        map.put("os", "ANDROID");
        return RetrofitUtils.getApiService().login(getJSONBody(map));
    }

    @Override
    public void getUserData(String data) {

    }
}
