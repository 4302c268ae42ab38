/*
 * Turns the trademark screen's arguments into JSON bodies for two service calls and returns the
 * Observables unsubscribed. One call is a paged trademark query and the other fetches a share
 * link, and the caller does the subscribing.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.TrademarkBean;
import com.velletix.searche.searchenterprise.mvp.contract.TrademarkDecActivityContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrademarkDecActivityModel extends Model implements TrademarkDecActivityContract.Model {

    @Override
    public Observable<BaseHttpResult<List<TrademarkBean.ListBean>>> getTrademark(String brand_id, int pageNum,  int pageSize) {

        Map<String, String> map = new HashMap<>();
        map.put("brand_id", brand_id);
        // The body map is String to String, so the paging numbers are sent as decimal text. For
        // example, pageNum 2 and pageSize 20 become "2" and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        return RetrofitUtils.getApiSearchService().getTrademark(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<String>> shareAction(String pageShareType) {

        Map<String, String> map = new HashMap<>();
        // Identical to the share call in the other detail models: only page_share_type is sent,
        // and the reply carries a String.
        map.put("page_share_type", pageShareType);
        return RetrofitUtils.getApiSearchService().shareUrl(getJSONBody(map));
    }
}
