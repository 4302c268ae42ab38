/*
 * Loads one trademark record for a detail screen and records a share action that returns a link.
 * Both requests go through the model on the lifecycle-bound schedulers, with a BaseObserver built
 * from the view and true. Successes go to getTrademark or getShareUrl, and failures pass only
 * their message to showError.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.TrademarkBean;
import com.velletix.searche.searchenterprise.mvp.contract.TrademarkDecActivityContract;
import com.velletix.searche.searchenterprise.mvp.model.TrademarkDecActivityModel;

import java.util.List;

public class TrademarkDecActivityPresenter extends BasePresenter<TrademarkDecActivityContract.Model, TrademarkDecActivityContract.View> {

    /**
     * Page size of 20 sent with the trademark request. It is separate from the page size of 10
     * that SearchActivityPresenter uses.
     */
    private int pageSize=20;
    @Override
    protected TrademarkDecActivityContract.Model createModel() {
        return new TrademarkDecActivityModel();
    }

    /**
     * 查询商标详情
     */
    public void getNewsData(String id, int page) {
        // The id, page and pageSize are all sent to getTrademark, yet only the first element of
        // the returned list reaches the view. Page and pageSize therefore affect only the request
        // itself.
        getModel().getTrademark(id, page, pageSize).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<TrademarkBean.ListBean>>(getView(), true) {
                    @Override
                    public void onSuccess(List<TrademarkBean.ListBean> data) {
                        // A null list, an empty list or a null first element ends silently, with
                        // no view call.
                        if(data!=null&&data.size()>0&&data.get(0)!=null){
                            view.getTrademark(data.get(0));
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        view.showError(errorMessage);
                    }
                });
    }
    /**
     * 分享行为记录，返回分享链接
     */
    public void shareAction(String id) {
        getModel().shareAction(id).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView(), true) {
                    @Override
                    public void onSuccess(String data) {
                       view.getShareUrl(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        view.showError(errorMessage);
                    }
                });
    }
}
