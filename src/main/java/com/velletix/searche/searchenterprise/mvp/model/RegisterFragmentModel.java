/*
 * Handles sign-up. It requests a verification code for a phone number, then registers with login
 * number, password, phone and that code. It also fetches agreement information from a separate
 * service.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.AgreementBean;
import com.velletix.searche.searchenterprise.data.bean.UserInfo;
import com.velletix.searche.searchenterprise.mvp.contract.RegisterFragmentContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragmentModel extends Model implements RegisterFragmentContract.Model {
    @Override
    public Observable<BaseHttpResult<Boolean>> getVerifyCode(String phone) {
        Map<String, String> map = new HashMap<>();
        // The phone is sent under mobile, the same key the registration body uses.
        map.put("mobile", phone);
        return RetrofitUtils.getApiService().getVerifyCode(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<UserInfo>> register(String userNo, String userPw, String phone, String verifyCode) {
        Map<String, String> map = new HashMap<>();
        map.put("loginNo", userNo);
        map.put("loginPwd", userPw);
        map.put("mobile", phone);
        map.put("messageCode", verifyCode);
        // regChannel is written in lowercase here, while other requests send the os value in
        // uppercase.
        map.put("regChannel", "android");
        return RetrofitUtils.getApiService().register(getJSONBody(map));
    }

    @Override
    public Observable<AgreementBean> getAgreementInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("sub_product_type", "COMMON_DOC");
        map.put("member_id", "YOUR_MEMBER_ID");
        map.put("package_name","com.velletix.searchenterprise");

        // The map is passed as is, without getJSONBody, and the result is a bare AgreementBean
        // rather than a BaseHttpResult.
        return RetrofitUtils.getXYApiService().getAgreementInfo(map);
    }
}
