/*
 * Loads the details of one patent by its id from the search service and requests a share link for
 * a page type. The detail result is typed as a list of patent search entries.
 */
package com.velletix.searche.searchenterprise.mvp.model;

import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.RetrofitUtils;
import com.velletix.searche.searchenterprise.data.bean.PatentSearchListBean;
import com.velletix.searche.searchenterprise.mvp.contract.PatentDecActivityContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatentDecActivityModel extends Model implements PatentDecActivityContract.Model {
    @Override
    public Observable<BaseHttpResult<List<PatentSearchListBean.ListBean>>> getPatentDecData(String patentId) {
        Map<String, String> map=new HashMap<>();
        // The only field sent is patent_id, with no paging keys.
        map.put("patent_id",patentId);
        return RetrofitUtils.getApiSearchService().getPatent(getJSONBody(map));
    }

    @Override
    public Observable<BaseHttpResult<String>> shareAction(String pageShareType) {
        // This share body carries only the page type, like the other detail models.
        Map<String, String> map = new HashMap<>();
        map.put("page_share_type",pageShareType);
        return RetrofitUtils.getApiSearchService().shareUrl(getJSONBody(map));
    }
}
