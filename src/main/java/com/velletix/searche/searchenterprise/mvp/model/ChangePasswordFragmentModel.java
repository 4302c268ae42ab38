/*
 * Sends a password change for the signed-in user to the account service, passing the new and old
 * passwords as given and adding the current user number.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.contract.ChangePasswordFragmentContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordFragmentModel extends Model implements ChangePasswordFragmentContract.Model {
    @Override
    public Observable<BaseHttpResult<Boolean>> changePassword(String newPassword, String oldPassword) {

        Map<String, String> map = new HashMap<>();

        map.put("newPassword", newPassword);
        map.put("oldPassword", oldPassword);
        // The user number comes from UserInfoHandler at call time and is not a parameter, so the
        // change always targets the current session's user.
        map.put("userNo", UserInfoHandler.getInstance().getUserNo());

        return RetrofitUtils.getApiService().changePassword(getJSONBody(map));
    }
}
