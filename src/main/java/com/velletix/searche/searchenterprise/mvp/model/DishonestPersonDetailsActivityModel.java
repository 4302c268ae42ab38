/*
 * Loads one page of records for a service_gid from the search service, and separately requests a
 * share link for a page type. The page number comes from the caller and the page size is fixed in
 * this model, so only pageNum varies between calls.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.DishonestDesBean;
import com.velletix.searche.searchenterprise.mvp.contract.DishonestPersonDetailsActivityContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DishonestPersonDetailsActivityModel extends Model implements DishonestPersonDetailsActivityContract.Model {
    /**
     * Page size sent with every request; it is never changed after construction.
     */
    private int pageSize = 20;
    @Override
    public Observable<BaseHttpResult<List<DishonestDesBean>>> getDishonestPerson(String serviceGid, int pageNum) {

        Map<String, String> map = new HashMap<>();

        map.put("service_gid", serviceGid);
        // Both numbers are sent as decimal strings, so pageNum 3 goes out as "3" alongside "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        return RetrofitUtils.getApiSearchService().getDishonestPerson(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<String>> shareAction(String pageShareType) {
        Map<String, String> map = new HashMap<>();
        map.put("page_share_type", pageShareType);
        return RetrofitUtils.getApiSearchService().shareUrl(getJSONBody(map));
    }
}
