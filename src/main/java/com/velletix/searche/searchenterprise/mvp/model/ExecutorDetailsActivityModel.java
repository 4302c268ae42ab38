/*
 * Loads one page of records for a service_gid through the search service's getExecutor call, and
 * requests a share link for a page type. It has the same shape as
 * DishonestPersonDetailsActivityModel, differing only in the endpoint it calls.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.DishonestDesBean;
import com.velletix.searche.searchenterprise.mvp.contract.ExecutorDetailsActivityContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExecutorDetailsActivityModel extends Model implements ExecutorDetailsActivityContract.Model {

    /**
     * Fixed page size, written as the string "20" into each request.
     */
    private int pageSize = 20;

    @Override
    public Observable<BaseHttpResult<List<DishonestDesBean>>> getExecutor(String serviceGid, int pageNum) {

        Map<String, String> map = new HashMap<>();

        map.put("service_gid", serviceGid);
        // pageNum is passed through unchecked, so zero or a negative value is sent exactly as
        // given.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        return RetrofitUtils.getApiSearchService().getExecutor(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<String>> shareAction(String pageShareType) {

        Map<String, String> map = new HashMap<>();
        map.put("page_share_type",pageShareType);

        return RetrofitUtils.getApiSearchService().shareUrl(getJSONBody(map));
    }
}
