/*
 * Drives the forgotten-password flow against the account service. getVerifyCode asks for a code
 * for a mobile number, and resetPassword then sends the new password with that mobile and the
 * received code.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.mvp.contract.ForgetPasswordFragmentContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordFragmentModel extends Model implements ForgetPasswordFragmentContract.Model {

    @Override
    public Observable<BaseHttpResult<Boolean>> resetPassword(String password, String mobile, String messageCode) {

        Map<String, String> map = new HashMap<>();

        // No user number is included, because this path works for someone who is not signed in;
        // the mobile and code identify the account.
        map.put("password", password);
        map.put("mobile", mobile);
        map.put("messageCode", messageCode);

        return RetrofitUtils.getApiService().resetPassword(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<Boolean>> getVerifyCode(String mobile) {

        Map<String, String> map = new HashMap<>();

        // This uses getResetVerifyCode, a separate endpoint from the registration code request in
        // RegisterFragmentModel.
        map.put("mobile", mobile);

        return RetrofitUtils.getApiService().getResetVerifyCode(getJSONBody(map));
    }
}
