/*
 * MVP contract for a patent detail screen: the Model fetches patent entries and a share link by
 * id. The View receives one ListBean though the Model returns a list, so the presenter selects an
 * entry.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.PatentSearchListBean;

import io.reactivex.Observable;

import java.util.List;

public interface PatentDecActivityContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<PatentSearchListBean.ListBean>>> getPatentDecData(String id);

        Observable<BaseHttpResult<String>> shareAction(String id);
    }

    interface View extends IView {
        void getPatentDecData(PatentSearchListBean.ListBean listBeans);

        void getShareUrl(String url);
    }
}
