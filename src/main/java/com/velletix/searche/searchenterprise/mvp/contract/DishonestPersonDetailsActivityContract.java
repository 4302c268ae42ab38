/*
 * MVP contract for a dishonest-person detail screen: the Model fetches a page of records and a
 * share link by id, and the View receives the record list and the share URL.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.DishonestDesBean;

import io.reactivex.Observable;

import java.util.List;

public interface DishonestPersonDetailsActivityContract {
    interface Model extends IModel {
        /**
         * The page number lets the same id be fetched in several pages.
         */
        Observable<BaseHttpResult<List<DishonestDesBean>>> getDishonestPerson(String id, int page);

        Observable<BaseHttpResult<String>> shareAction(String id);
    }

    interface View extends IView {
        void getDishonestPerson(List<DishonestDesBean> dishonestDesBeans);

        void getShareUrl(String url);
    }
}
