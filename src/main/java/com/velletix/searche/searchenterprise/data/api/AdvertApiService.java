/*
 * Declares one Retrofit call that posts a caller-built request body and emits the banner list
 * inside a BaseHttpResult envelope.
 */
package com.velletix.searche.searchenterprise.data.api;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.AdvertBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The advert service: banners by advertType.
 */
public interface AdvertApiService {
    /**
     * The path is relative, so it resolves against the base URL of the Retrofit instance that
     * creates this service.
     */
    @POST("advert/getAdvertData")
    Observable<BaseHttpResult<List<AdvertBean>>> getAdvertData(@Body RequestBody body);
}
