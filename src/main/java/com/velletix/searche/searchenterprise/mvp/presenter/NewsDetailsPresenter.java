/*
 * Fetches one news item through the model and passes the answer list straight to the view, or the
 * error message on failure; it holds no state.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.mvp.contract.NewsDetailsActivityContract;
import com.velletix.searche.searchenterprise.mvp.model.NewsDetailsModel;

import java.util.List;

/**
 * Presenter for the news detail page: loads one news item by its info_id.
 */
public class NewsDetailsPresenter extends BasePresenter {
    @Override
    protected IModel createModel() {
        return newModel();
    }

    /**
     * infoId goes to the model unchanged. The detail answer is a list, so the view decides which
     * element to show and how to treat an empty list.
     */
    public void getNewsData(String infoId) {
        ((NewsDetailsActivityContract.Model) getModel())
                .newsDetails(infoId)
                .compose(RxSchedulers.<List<NewsListBean.ListBean>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<NewsListBean.ListBean>>(getView(), true) {
                    @Override
                    public void onSuccess(List<NewsListBean.ListBean> data) {
                        ((NewsDetailsActivityContract.View) view).newsDetails(data);
                    }

                    // Only errorMsg reaches the view; the code and flag are dropped.
                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((NewsDetailsActivityContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * Override point for the model; createModel returns its result.
     */
    protected NewsDetailsActivityContract.Model newModel() {
        return new NewsDetailsModel();
    }
}
