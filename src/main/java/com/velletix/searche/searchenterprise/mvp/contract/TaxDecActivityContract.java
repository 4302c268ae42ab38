/*
 * MVP contract for a tax detail screen: the Model fetches tax entries and a share link by id. The
 * View receives a single ListBean taken from the returned list.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.TaxBean;

import io.reactivex.Observable;

import java.util.List;

public interface TaxDecActivityContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<TaxBean.ListBean>>> getTax(String id);

        Observable<BaseHttpResult<String>> shareAction(String id);
    }

    interface View extends IView {
        void getTax(TaxBean.ListBean listBeans);

        void getShareUrl(String url);
    }
}
