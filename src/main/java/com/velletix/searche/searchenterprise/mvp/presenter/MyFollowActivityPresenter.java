/*
 * Forwards the followed-list query to its model with a fixed page size and hands each page to the
 * view; it keeps no paging state of its own.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.MyFollowBean;
import com.velletix.searche.searchenterprise.mvp.contract.MyFollowActivityContract;
import com.velletix.searche.searchenterprise.mvp.model.MyFollowActivityModel;

/**
 * Presenter for the followed-companies list, loaded in pages of 10 (MyFollowActivity counts pages by 10).
 */
public class MyFollowActivityPresenter extends BasePresenter {
    /**
     * Kept as a string because the model takes it that way; it must change together with the page
     * counting in MyFollowActivity.
     */
    private final String pageSize = "10";

    @Override
    protected IModel createModel() {
        return newModel();
    }

    /**
     * The three filters pass through unchanged, and pageNum is whatever the caller tracks; this
     * presenter adds only pageSize.
     */
    public void queryAttentionPage(String attentionName, String attentionStatus, String attentionType, int pageNum) {
        ((MyFollowActivityContract.Model) getModel())
                .queryAttentionPage(attentionName, attentionStatus, attentionType, pageNum, pageSize)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MyFollowBean>(getView(), true) {
                    @Override
                    public void onSuccess(MyFollowBean data) {
                        ((MyFollowActivityContract.View) view).queryAttentionSuccess(data);
                    }

                    // Only errorMsg reaches the view; the code and flag are dropped.
                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((MyFollowActivityContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * Override point for the model; createModel returns this.
     */
    protected MyFollowActivityContract.Model newModel() {
        return new MyFollowActivityModel();
    }
}
