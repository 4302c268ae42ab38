/*
 * Declares the version-check call, which posts a JSON body and emits the newest release.
 */
package com.velletix.searche.searchenterprise.data.api;

import com.basic.baselibs.net.BaseDataHttpResult;
import com.velletix.searche.searchenterprise.data.bean.VersionInfoBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The version service: the newest release of a product.
 */
public interface VersionUpdataApiService {
    /**
     * Wrapped in BaseDataHttpResult rather than BaseHttpResult, so subscribers use
     * BaseDataObserver, as MainActivityPresenter does.
     */
    @POST("version/geVersionUpdatatData")
    Observable<BaseDataHttpResult<VersionInfoBean>> geVersionUpdatatData(@Body RequestBody body);
}
