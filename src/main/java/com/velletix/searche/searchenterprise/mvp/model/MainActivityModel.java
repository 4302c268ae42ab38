/*
 * Asks the version service for update information, using fixed product, platform and version-type
 * values and no caller input.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseDataHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.VersionInfoBean;
import com.velletix.searche.searchenterprise.mvp.contract.MainActivityContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MainActivityModel extends Model implements MainActivityContract.Model {
    @Override
    public Observable<BaseDataHttpResult<VersionInfoBean>> updataVersion() {
        Map<String, String > map=new HashMap<>();
        // All three values are constants, so every call sends an identical request body.
        map.put("productCode","COMM_DOC");
        map.put("applyOs","ANDROID");
        map.put("versionType","APP");

        // The result type is BaseDataHttpResult, not the BaseHttpResult the other models use.
        return RetrofitUtils.getVersionUpdataApiService().geVersionUpdatatData(getJSONBody(map));
    }
}
