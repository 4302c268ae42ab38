/*
 * Fetches one patent's detail and a share link through the model, and passes each result to the
 * view. Both calls run their observable under RxSchedulers.applySchedulers, tied to the
 * presenter's lifecycle provider, and send any failure's message to the view's showError. The
 * detail request returns a list, but only its first entry is used.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.PatentSearchListBean;
import com.velletix.searche.searchenterprise.mvp.contract.PatentDecActivityContract;
import com.velletix.searche.searchenterprise.mvp.model.PatentDecActivityModel;

import java.util.List;

/**
 * Loads one patent's detail and records share actions for it.
 */
public class PatentDecActivityPresenter extends BasePresenter<PatentDecActivityContract.Model, PatentDecActivityContract.View> {

    @Override
    protected PatentDecActivityContract.Model createModel() {
        return new PatentDecActivityModel();
    }

    /**
     * 查询专利详情
     */
    public void getPatentDecData(String patentId) {
        getModel().getPatentDecData(patentId).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<PatentSearchListBean.ListBean>>(getView(), true) {
                    @Override
                    public void onSuccess(List<PatentSearchListBean.ListBean> data) {
                        // A null or empty list, or a null first element, produces no view call and
                        // no error, so the screen stays as it was. With several elements, every
                        // entry after the first is dropped.
                        if (data != null && data.size() > 0 && data.get(0) != null) {
                            view.getPatentDecData(data.get(0));
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        // Only the message reaches the view; errorCode and isNetError are not
                        // used.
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
                        // The returned link goes to the view as it is, without the emptiness
                        // checks the detail call makes, so an empty link still reaches
                        // getShareUrl.
                        view.getShareUrl(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        view.showError(errorMessage);
                    }
                });
    }
}
