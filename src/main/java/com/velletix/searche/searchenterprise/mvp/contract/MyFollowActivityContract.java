/*
 * MVP contract for the followed-items list: the Model queries one page by user number, type and
 * keyword, and the View receives the result.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.MyFollowBean;

import io.reactivex.Observable;

public interface MyFollowActivityContract {
    interface Model extends IModel {
        /**
         * The page is an int while pageSize is passed as a String.
         */
        Observable<BaseHttpResult<MyFollowBean>> queryAttentionPage(String userNo, String type, String keyword, int page, String pageSize);
    }

    interface View extends IView {
        void queryAttentionSuccess(MyFollowBean myFollowBean);
    }
}
