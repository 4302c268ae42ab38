/*
 * MVP contract for a news detail screen: the Model fetches the article by id as a list, and the
 * View receives that list.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;

import io.reactivex.Observable;

import java.util.List;

public interface NewsDetailsActivityContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<NewsListBean.ListBean>>> newsDetails(String id);
    }

    interface View extends IView {
        void newsDetails(List<NewsListBean.ListBean> newsListBean);
    }
}
