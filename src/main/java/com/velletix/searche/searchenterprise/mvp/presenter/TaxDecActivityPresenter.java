/*
 * Loads one tax-arrears record by id for a detail screen and records a share action that returns a
 * link. Both requests go through the model on the lifecycle-bound schedulers, using a BaseObserver
 * created with the view and true. Results go to getTax or getShareUrl, and failures pass only
 * their message to showError.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.TaxBean;
import com.velletix.searche.searchenterprise.mvp.contract.TaxDecActivityContract;
import com.velletix.searche.searchenterprise.mvp.model.TaxDecActivitymodel;

import java.util.List;

public class TaxDecActivityPresenter extends BasePresenter<TaxDecActivityContract.Model, TaxDecActivityContract.View> {

    @Override
    protected TaxDecActivityContract.Model createModel() {
        return new TaxDecActivitymodel();
    }

    /**
     * 查询欠税详情
     */
    public void getTax(String taxId) {
        // The model answers with a list, but only its first element is used.
        getModel().getTax(taxId).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<TaxBean.ListBean>>(getView(), true) {
                    @Override
                    public void onSuccess(List<TaxBean.ListBean> data) {
                        // A null or empty list, or a null first element, ends the request with no
                        // call on the view: neither getTax nor showError is called.
                        if(data!=null&&data.size()>0&&data.get(0)!=null){
                            view.getTax(data.get(0));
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
                       // The returned string is passed to the view without any check.
                       view.getShareUrl(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        view.showError(errorMessage);
                    }
                });
    }
}
