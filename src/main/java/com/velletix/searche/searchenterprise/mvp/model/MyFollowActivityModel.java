/*
 * Queries one page of the current user's follow list. The name, status, type and page size are
 * passed through from the caller, and the user number is added from UserInfoHandler.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.MyFollowBean;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.contract.MyFollowActivityContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MyFollowActivityModel extends Model implements MyFollowActivityContract.Model {

    @Override
    public Observable<BaseHttpResult<MyFollowBean>> queryAttentionPage(String attentionName, String attentionStatus, String attentionType, int pageNum, String pageSize) {

        Map<String, String> map = new HashMap<>();

        map.put("attentionName", attentionName);
        map.put("attentionStatus", attentionStatus);
        map.put("attentionType", attentionType);
        // pageSize arrives as a String and is stored unchanged, unlike pageNum, which is an int.
        map.put("pageSize", pageSize);
        // pageNum becomes a decimal string here, for example 1 becomes "1".
        map.put("pageNum", pageNum + "");
        map.put("userNo", UserInfoHandler.getInstance().getUserNo());

        return RetrofitUtils.getApiService().queryAttentionList(getJSONBody(map));
    }

}
