/*
 * Builds JSON request bodies for the two calls of the tax detail screen and returns the service's
 * Observables unsubscribed. Threading and error handling are left to whichever presenter
 * subscribes.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.TaxBean;
import com.velletix.searche.searchenterprise.mvp.contract.TaxDecActivityContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaxDecActivitymodel extends Model implements TaxDecActivityContract.Model {
    @Override
    public Observable<BaseHttpResult<List<TaxBean.ListBean>>> getTax(String tax_id) {
        // getTax sends a single key, tax_id, with the value put as given. getJSONBody, inherited
        // from Model, turns the map into the request body.
        Map<String, String> map = new HashMap<>();
        map.put("tax_id",tax_id);
        return RetrofitUtils.getApiSearchService().getTax(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<String>> shareAction(String pageShareType) {

        Map<String, String> map = new HashMap<>();
        // The same share request used by the other detail models: page_share_type goes to the
        // shareUrl endpoint, whose result carries a String.
        map.put("page_share_type", pageShareType);
        return RetrofitUtils.getApiSearchService().shareUrl(getJSONBody(map));
    }
}
