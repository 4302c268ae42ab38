/*
 * Declares the search-related Retrofit calls, all POSTs whose parameters travel in a caller-built
 * RequestBody. Keyword searches return paged beans and detail calls return lists of record rows.
 * Several calls share result types, so a change to one bean reaches every call that names it.
 */
package com.velletix.searche.searchenterprise.data.api;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.DishonestDesBean;
import com.velletix.searche.searchenterprise.data.bean.DishonestSearchListBean;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseDecBean;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseListBean;
import com.velletix.searche.searchenterprise.data.bean.JudgmentDesBean;
import com.velletix.searche.searchenterprise.data.bean.PatentSearchListBean;
import com.velletix.searche.searchenterprise.data.bean.TaxBean;
import com.velletix.searche.searchenterprise.data.bean.TrademarkBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The search service: the seven keyword searches, each record type's detail, following a company and share links.
 */
public interface ApiSearchService {
    @POST("search/searchEnterprise")
    Observable<BaseHttpResult<EnterpriseListBean>> searchEnterprise(@Body RequestBody body);

    /**
     * The person, dishonest and judgement searches all parse into DishonestSearchListBean, so its
     * fields must cover each of these answers.
     */
    @POST("search/searchSubjectedPerson")
    Observable<BaseHttpResult<DishonestSearchListBean>> searchSubjectedPerson(@Body RequestBody body);

    @POST("search/searchDishonest")
    Observable<BaseHttpResult<DishonestSearchListBean>> searchDishonest(@Body RequestBody body);

    @POST("search/searchJudgement")
    Observable<BaseHttpResult<DishonestSearchListBean>> searchJudgement(@Body RequestBody body);

    /**
     * The patent, trademark and tax searches return paged beans whose nested ListBean is also the
     * element type of the matching detail call below.
     */
    @POST("search/searchPatent")
    Observable<BaseHttpResult<PatentSearchListBean>> searchPatent(@Body RequestBody body);

    @POST("search/searchTrademark")
    Observable<BaseHttpResult<TrademarkBean>> searchTrademark(@Body RequestBody body);

    @POST("search/searchTax")
    Observable<BaseHttpResult<TaxBean>> searchTax(@Body RequestBody body);

    /**
     * Company detail arrives as a list of EnterpriseDecBean rather than as a single object.
     */
    @POST("search/getEnquiry")
    Observable<BaseHttpResult<List<EnterpriseDecBean>>> getEnquiry(@Body RequestBody body);

    /**
     * Its data is typed Object, so callers can rely only on the envelope, not on a shaped payload.
     */
    @POST("search/follow")
    Observable<BaseHttpResult<Object>> follow(@Body RequestBody body);

    /**
     * The dishonest-person and executor details share DishonestDesBean as their row type.
     */
    @POST("search/getDishonestPerson")
    Observable<BaseHttpResult<List<DishonestDesBean>>> getDishonestPerson(@Body RequestBody body);

    @POST("search/getExecutor")
    Observable<BaseHttpResult<List<DishonestDesBean>>> getExecutor(@Body RequestBody body);

    @POST("search/getJudgement")
    Observable<BaseHttpResult<List<JudgmentDesBean>>> getJudgement(@Body RequestBody body);

    @POST("search/getPatent")
    Observable<BaseHttpResult<List<PatentSearchListBean.ListBean>>> getPatent(@Body RequestBody body);

    @POST("search/getTrademark")
    Observable<BaseHttpResult<List<TrademarkBean.ListBean>>> getTrademark(@Body RequestBody body);

    @POST("search/getTax")
    Observable<BaseHttpResult<List<TaxBean.ListBean>>> getTax(@Body RequestBody body);

    /**
     * The data is the link itself, as a plain string.
     */
    @POST("search/shareUrl")
    Observable<BaseHttpResult<String>> shareUrl(@Body RequestBody body);
}
