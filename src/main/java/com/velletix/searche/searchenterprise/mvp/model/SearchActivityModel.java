/*
 * Runs keyword searches across seven categories on the search service: companies, subjected
 * persons, dishonest records, judgements, patents, trademarks and tax. Every method builds the
 * same three-key body from its keyword, page number and page size. They differ only in the service
 * call and the result type. Each call is independent and holds no state, so the caller tracks the
 * keyword and page between calls.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.DishonestSearchListBean;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseListBean;
import com.velletix.searche.searchenterprise.data.bean.PatentSearchListBean;
import com.velletix.searche.searchenterprise.data.bean.TaxBean;
import com.velletix.searche.searchenterprise.data.bean.TrademarkBean;
import com.velletix.searche.searchenterprise.mvp.contract.SearchActivityContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SearchActivityModel extends Model implements SearchActivityContract.Model {
    @Override
    public Observable<BaseHttpResult<EnterpriseListBean>> searchEnterprise(String keyword, int pageNum, int pageSize) {
        // pageNum and pageSize become decimal strings, so page 2 with size 20 is sent as "2" and
        // "20"; the keyword is passed unchanged.
        Map<String, String> map=new HashMap<>();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("keyword",keyword);
        return RetrofitUtils.getApiSearchService().searchEnterprise(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<DishonestSearchListBean>> searchSubjectedPerson(String keyword, int pageNum, int pageSize) {
        // Subjected-person, dishonest and judgement searches all return DishonestSearchListBean,
        // so callers read their results with the same shape.
        Map<String, String> map=new HashMap<>();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("keyword",keyword);
        return RetrofitUtils.getApiSearchService().searchSubjectedPerson(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<DishonestSearchListBean>> searchDishonest(String keyword, int pageNum, int pageSize) {
        Map<String, String> map=new HashMap<>();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("keyword",keyword);
        return RetrofitUtils.getApiSearchService().searchDishonest(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<DishonestSearchListBean>> searchJudgement(String keyword, int pageNum, int pageSize) {
        Map<String, String> map=new HashMap<>();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("keyword",keyword);
        return RetrofitUtils.getApiSearchService().searchJudgement(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<PatentSearchListBean>> searchPatent(String keyword, int pageNum, int pageSize) {
        // The body keys are the same as the company search; only the endpoint and the
        // PatentSearchListBean result differ.
        Map<String, String> map=new HashMap<>();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("keyword",keyword);
        return RetrofitUtils.getApiSearchService().searchPatent(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<TrademarkBean>> searchTrademark(String keyword, int pageNum, int pageSize) {
        // The trademark search builds the same body and returns a TrademarkBean page.
        Map<String, String> map=new HashMap<>();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("keyword",keyword);
        return RetrofitUtils.getApiSearchService().searchTrademark(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<TaxBean>> searchTax(String keyword, int pageNum, int pageSize) {
        // The tax search follows the same pattern, with a TaxBean result.
        Map<String, String> map=new HashMap<>();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("keyword",keyword);
        return RetrofitUtils.getApiSearchService().searchTax(getJSONBody(map));
    }
}
