/*
 * Pages through the news list from the main service and keeps string values in SPUtils storage
 * under caller-chosen keys. The network and cache calls are independent, so the caller decides
 * when to store a response and when to read it back.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.app.BaseApplication;
import com.basic.baselibs.net.BaseHttpResult;
import com.basic.baselibs.utils.SPUtils;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.mvp.contract.NewsFragmentContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class NewsFragmentModel extends Model implements NewsFragmentContract.Model {
    @Override
    public Observable<BaseHttpResult<NewsListBean>> getNewsData(int pageNum, int pageSize) {

        Map<String, String> map = new HashMap<>();
        // The ints become strings by concatenation, so page 1 with size 10 is sent as "1" and
        // "10".
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");

        return RetrofitUtils.getApiMainService().getNewsData(getJSONBody(map));
    }

    @Override
    public String getCach(String cachKey) {
        // Reads through the application context, so the value persists beyond this model instance.
        return SPUtils.getInstance(BaseApplication.getContext()).getString(cachKey);
    }

    @Override
    public void addCache(String cachKey, String s) {
        // Stores s under cachKey, replacing any earlier value for that key.
        SPUtils.getInstance(BaseApplication.getContext()).put(cachKey,s);
    }
}
