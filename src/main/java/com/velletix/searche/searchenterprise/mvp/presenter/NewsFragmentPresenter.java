/*
 * Loads news pages through the model and passes each NewsListBean to the view, or the error
 * message on failure; the caller keeps the paging position.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.mvp.contract.NewsFragmentContract;
import com.velletix.searche.searchenterprise.mvp.model.NewsFragmentModel;

/**
 * Presenter for the news list: one page at a time, without the home page's cache and without a loading dialog.
 */
public class NewsFragmentPresenter extends BasePresenter {
    @Override
    protected IModel createModel() {
        return newModel();
    }

    /**
     * pageNum and pageSize go to the model as given; the page arrives whole, with the server total
     * inherited from BaseListBean.
     */
    public void getNewsData(int pageNum, int pageSize) {
        ((NewsFragmentContract.Model) getModel())
                .getNewsData(pageNum, pageSize)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<NewsListBean>(getView(), false) {
                    @Override
                    public void onSuccess(NewsListBean data) {
                        ((NewsFragmentContract.View) view).getNewsData(data);
                    }

                    // Only errorMsg is passed on; this presenter tracks no page number that would
                    // need rolling back.
                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((NewsFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * Override point for the model; createModel returns its result.
     */
    protected NewsFragmentContract.Model newModel() {
        return new NewsFragmentModel();
    }
}
