/*
 * Declares the home screen's Retrofit calls; each posts a caller-built RequestBody and returns an
 * Observable that emits a single BaseHttpResult once subscribed.
 */
package com.velletix.searche.searchenterprise.data.api;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.NewEnterprisesBean;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The home service: newest companies and industry news.
 */
public interface ApiMainService {
    @POST("main/newEnterprise")
    Observable<BaseHttpResult<NewEnterprisesBean>> newEnterprise(@Body RequestBody body);

    /**
     * The page answer extends BaseListBean, so it also carries the server-side total.
     */
    @POST("main/getNewsData")
    Observable<BaseHttpResult<NewsListBean>> getNewsData(@Body RequestBody body);

    /**
     * The detail comes back as a list of the same row type the news list uses, not as a single
     * object.
     */
    @POST("main/newsDetails")
    Observable<BaseHttpResult<List<NewsListBean.ListBean>>> newsDetails(@Body RequestBody body);
}
