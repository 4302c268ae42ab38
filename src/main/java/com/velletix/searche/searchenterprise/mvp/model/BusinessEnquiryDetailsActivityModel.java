/*
 * Builds the request bodies for a company detail screen. It fetches enquiry records for a company
 * code, sets or clears a follow on that company, and asks for a share link. Each method fills a
 * new string map, passes it through the inherited getJSONBody, and returns the search service's
 * Observable to the caller.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseDecBean;
import com.velletix.searche.searchenterprise.data.enums.FollowType;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.contract.BusinessEnquiryDetailsContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessEnquiryDetailsActivityModel extends Model implements BusinessEnquiryDetailsContract.Model {

    @Override
    public Observable<BaseHttpResult<List<EnterpriseDecBean>>> getEnquiry(String enterPriseCode) {

        Map<String, String> map = new HashMap<>();
        map.put("company_unique_code", enterPriseCode);
        // The user number is read from the shared UserInfoHandler on every call, so it is whoever
        // is signed in when the request is built.
        map.put("userNo", UserInfoHandler.getInstance().getUserNo());

        return RetrofitUtils.getApiSearchService().getEnquiry(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<Object>> follow(String attentionCode, String attentionName, FollowType followType) {

        Map<String, String> map = new HashMap<>();

        // "1" follows, "0" cancels; any other type sends no request
        String attentionStatus = null;
        // A null followType makes this switch throw NullPointerException before any map entry is
        // written.
        switch (followType) {
            case FOLLOW:
                attentionStatus = "1";
                break;
            case CANCLE_FOLLOW:
                attentionStatus = "0";
                break;
        }

        // Returns null here, not an Observable, so a caller that subscribes directly must check
        // the result first.
        if (attentionStatus == null) return null;

        map.put("attentionCode", attentionCode);
        map.put("attentionName", attentionName);
        map.put("attentionStatus", attentionStatus);
        // attentionType is fixed at "1" here, while the follow list query in MyFollowActivityModel
        // takes that key from its caller.
        map.put("attentionType", "1");
        map.put("os", "ANDROID");
        map.put("userNo", UserInfoHandler.getInstance().getUserNo());

        return RetrofitUtils.getApiSearchService().follow(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<String>> shareAction(String pageShareType) {
        Map<String, String> map = new HashMap<>();
        // This share request carries only the page type; it has no user number or company code.
        map.put("page_share_type", pageShareType);
        return RetrofitUtils.getApiSearchService().shareUrl(getJSONBody(map));
    }
}
