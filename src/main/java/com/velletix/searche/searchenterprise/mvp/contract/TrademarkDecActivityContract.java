/*
 * MVP contract for a trademark detail screen: the Model pages trademark entries and gets a share
 * link by id, and the View receives one ListBean from that list along with the share URL.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.TrademarkBean;

import io.reactivex.Observable;

import java.util.List;

public interface TrademarkDecActivityContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<TrademarkBean.ListBean>>> getTrademark(String id, int currentPage, int pageSize);

        Observable<BaseHttpResult<String>> shareAction(String id);
    }

    interface View extends IView {
        void getTrademark(TrademarkBean.ListBean listBeans);

        void getShareUrl(String url);
    }
}
