/*
 * MVP contract for the home screen: the Model loads adverts, a page of news and newly listed
 * enterprises, and the View receives each result through a callback of the same name.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.AdvertBean;
import com.velletix.searche.searchenterprise.data.bean.NewEnterprisesBean;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;

import io.reactivex.Observable;

import java.util.List;

public interface HomeFragmentContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<List<AdvertBean>>> getAdvertData();

        Observable<BaseHttpResult<NewsListBean>> getNewsData(int currentPage, int pageSize);

        /**
         * A simple cache of response JSON keyed by request URL, so a screen can show stored data
         * before or without a network result.
         */
        void addCache(String url, String json);

        /**
         * Returns the JSON stored under the URL by addCache.
         */
        String getCach(String url);
          Observable<BaseHttpResult<NewEnterprisesBean>> newEnterprises();
    }

    interface View extends IView {
        void getAdvertData(List<AdvertBean> advertData);

        void getNewsData(NewsListBean newsListBean);

        void newEnterprises(NewEnterprisesBean newListBean);
    }
}
