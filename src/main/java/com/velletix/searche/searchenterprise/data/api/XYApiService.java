package com.velletix.searche.searchenterprise.data.api;

import com.velletix.searche.searchenterprise.data.bean.AgreementBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The agreement service: the agreements of a product, asked with plain query parameters.
 */
public interface XYApiService {
    @GET("xy/getAgreementInfo")
    Observable<AgreementBean> getAgreementInfo(@QueryMap Map<String, String> params);
}
