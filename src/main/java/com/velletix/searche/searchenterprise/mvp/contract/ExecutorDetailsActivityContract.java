/*
 * MVP contract for an executor detail screen, built like the dishonest-person one: the Model pages
 * records and gets a share link by id, and the View gets the list and the URL.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.DishonestDesBean;

import io.reactivex.Observable;

import java.util.List;

public interface ExecutorDetailsActivityContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<DishonestDesBean>>> getExecutor(String id, int page);

        Observable<BaseHttpResult<String>> shareAction(String id);
    }

    interface View extends IView {
        void getExecutor(List<DishonestDesBean> dishonestDesBeans);

        void getShareUrl(String url);
    }
}
