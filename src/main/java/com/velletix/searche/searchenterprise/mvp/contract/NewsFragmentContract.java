/*
 * MVP contract for the news list: the Model fetches news pages and keeps response JSON in a cache
 * keyed by URL, and the View receives each page.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;

import io.reactivex.Observable;

public interface NewsFragmentContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<NewsListBean>> getNewsData(int currentPage, int pageSize);

        void addCache(String url, String json);

        String getCach(String url);
    }

    interface View extends IView {
        void getNewsData(NewsListBean newsListBean);
    }
}
