/*
 * Loads one page of records for a case id from the search service and requests a share link for a
 * page type. The page size is fixed in this model and the page number comes from the caller.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.JudgmentDesBean;
import com.velletix.searche.searchenterprise.mvp.contract.JudgementDetailsActivityContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JudgementDetailsActivityModel extends Model implements JudgementDetailsActivityContract.Model {

    /**
     * Fixed page size, sent as "20" on every page request.
     */
    private int pageSize = 20;

    @Override
    public Observable<BaseHttpResult<List<JudgmentDesBean>>> getJudgement(String judgmentId, int pageNum) {

        Map<String, String> map = new HashMap<>();

        // The judgmentId parameter is sent under the key case_id.
        map.put("case_id", judgmentId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        return RetrofitUtils.getApiSearchService().getJudgement(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<String>> shareAction(String pageShareType) {
        Map<String, String> map = new HashMap<>();
        map.put("page_share_type",pageShareType);
        return RetrofitUtils.getApiSearchService().shareUrl(getJSONBody(map));
    }
}
