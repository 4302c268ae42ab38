/*
 * Fetches the details of one news item by its id from the main service. The result is typed as a
 * list of news entries rather than a single entry.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.mvp.contract.NewsDetailsActivityContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailsModel extends Model implements NewsDetailsActivityContract.Model {


    @Override
    public Observable<BaseHttpResult<List<NewsListBean.ListBean>>> newsDetails(String infoId) {

        Map<String, String> map = new HashMap<>();



        // The id is the only field sent, under the key info_id, with no paging.
        map.put("info_id", infoId);

        return RetrofitUtils.getApiMainService().newsDetails(getJSONBody(map));
    }
}
