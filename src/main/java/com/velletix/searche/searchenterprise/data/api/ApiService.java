/*
 * Declares the account Retrofit calls, each a POST of a caller-built RequestBody answered in a
 * BaseHttpResult.
 */
package com.velletix.searche.searchenterprise.data.api;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.MyFollowBean;
import com.velletix.searche.searchenterprise.data.bean.UserInfo;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The account service: log in and out, register, passwords, and the user's followed companies.
 */
public interface ApiService {
    /**
     * Login and register both answer with UserInfo; the login presenters in this code store a
     * login's UserInfo as the session.
     */
    @POST("user/login")
    Observable<BaseHttpResult<UserInfo>> login(@Body RequestBody body);

    /**
     * Logout and the code and password calls carry only a Boolean in data.
     */
    @POST("user/logout")
    Observable<BaseHttpResult<Boolean>> logout(@Body RequestBody body);

    @POST("user/register")
    Observable<BaseHttpResult<UserInfo>> register(@Body RequestBody body);

    @POST("user/getVerifyCode")
    Observable<BaseHttpResult<Boolean>> getVerifyCode(@Body RequestBody body);

    @POST("user/getResetVerifyCode")
    Observable<BaseHttpResult<Boolean>> getResetVerifyCode(@Body RequestBody body);

    @POST("user/resetPassword")
    Observable<BaseHttpResult<Boolean>> resetPassword(@Body RequestBody body);

    @POST("user/changePassword")
    Observable<BaseHttpResult<Boolean>> changePassword(@Body RequestBody body);

    /**
     * Answers one page of followed companies, with the server total inherited from BaseListBean.
     */
    @POST("user/queryAttentionList")
    Observable<BaseHttpResult<MyFollowBean>> queryAttentionList(@Body RequestBody body);
}
