/*
 * MVP contract for a judgement detail screen: the Model pages judgement records and gets a share
 * link by id, and the View receives the list and the URL.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.JudgmentDesBean;

import io.reactivex.Observable;

import java.util.List;

public interface JudgementDetailsActivityContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<JudgmentDesBean>>> getJudgement(String id, int page);

        Observable<BaseHttpResult<String>> shareAction(String id);
    }

    interface View extends IView {
        void getJudgement(List<JudgmentDesBean> judgement);

        void getShareUrl(String url);
    }
}
