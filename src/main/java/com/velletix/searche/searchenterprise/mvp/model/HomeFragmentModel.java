/*
 * Feeds the home screen with a fixed first page of new companies, a pageable news list and the
 * home-page adverts. It also reads and writes string values in SPUtils storage, keyed by the
 * caller, so the presenter can keep and restore earlier results. The network methods and the cache
 * methods share no state here; any link between them is up to the caller.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.app.BaseApplication;
import com.basic.baselibs.net.BaseHttpResult;
import com.basic.baselibs.utils.SPUtils;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.AdvertBean;
import com.velletix.searche.searchenterprise.data.bean.NewEnterprisesBean;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.mvp.contract.HomeFragmentContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentModel extends Model implements HomeFragmentContract.Model {

    @Override
    public Observable<BaseHttpResult<NewEnterprisesBean>> newEnterprises() {


        Map<String, String> map = new HashMap<>();

        // Always asks for page 1 with 10 items, so this call cannot page further.
        map.put("pageNum", "1");
        map.put("pageSize", "10");

        return RetrofitUtils.getApiMainService().newEnterprise(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<NewsListBean>> getNewsData(int pageNum, int pageSize) {


        Map<String, String> map = new HashMap<>();
        // Concatenation with "" turns the ints into strings, for example pageNum 2 and pageSize 20
        // become "2" and "20".
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");

        return RetrofitUtils.getApiMainService().getNewsData(getJSONBody(map));
    }

    @Override
    public String getCach(String cachKey) {
        // Returns whatever SPUtils.getString yields for an unknown key; the model adds no default
        // of its own.
        return SPUtils.getInstance(BaseApplication.getContext()).getString(cachKey);    }

    @Override
    public void addCache(String cachKey, String s) {
        // Writing the same key again replaces the stored value.
        SPUtils.getInstance(BaseApplication.getContext()).put(cachKey,s);
    }

    @Override
    public Observable<BaseHttpResult<List<AdvertBean>>> getAdvertData() {
        Map<String, String> map = new HashMap<>();
        // The advert type is fixed to the home page value and no paging keys are sent.
        map.put("advertType", "HOME_PAGE");
        return RetrofitUtils.getAdertApiService().getAdvertData(getJSONBody(map));
    }

}
