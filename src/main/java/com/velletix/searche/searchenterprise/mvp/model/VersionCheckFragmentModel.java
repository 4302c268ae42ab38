/*
 * Issues the two startup checks, the agreement info and the version record, with request values
 * that are all fixed constants, and returns both Observables unsubscribed. The two calls go to
 * different services: the agreement call takes the raw map, and the version call takes a JSON
 * body.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseDataHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.AgreementBean;
import com.velletix.searche.searchenterprise.data.bean.VersionInfoBean;
import com.velletix.searche.searchenterprise.mvp.contract.VersionCheckFragmentContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 自动检测版本中间层实现
 */
public class VersionCheckFragmentModel extends Model implements VersionCheckFragmentContract.Model {
    @Override
    public Observable<AgreementBean> getAgreementInfo() {
        // Unlike every other request here, this map is passed to getAgreementInfo as it is,
        // without getJSONBody. None of its three values depends on the caller.
        Map<String, String> map = new HashMap<>();
        map.put("sub_product_type", "COMMON_DOC");
        map.put("member_id", "YOUR_MEMBER_ID");
        map.put("package_name","com.velletix.searchenterprise");
        return RetrofitUtils.getXYApiService().getAgreementInfo(map);
    }

    @Override
    public Observable<BaseDataHttpResult<VersionInfoBean>> updataVersion() {
        // The fixed product code, OS and type select which release record the version service
        // returns. No installed version number is sent, so any comparison happens wherever the
        // result of updataVersion is consumed.
        Map<String, String> map = new HashMap<>();
        map.put("productCode", "COMM_DOC");
        map.put("applyOs", "ANDROID");
        map.put("versionType", "APP");
        return RetrofitUtils.getVersionUpdataApiService().geVersionUpdatatData(getJSONBody(map));
    }
}
