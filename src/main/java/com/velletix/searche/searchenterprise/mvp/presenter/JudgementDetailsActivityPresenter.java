/*
 * Bridges the judgement detail view and its model. Each public method asks the model for an
 * Observable, applies the lifecycle-bound schedulers, and hands either the result or the error
 * message to the view. BasePresenter is used raw, so model and view are cast to the contract types
 * at each call.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.JudgmentDesBean;
import com.velletix.searche.searchenterprise.mvp.contract.JudgementDetailsActivityContract;
import com.velletix.searche.searchenterprise.mvp.model.JudgementDetailsActivityModel;

import java.util.List;

/**
 * Presenter for the judgement detail page. It loads one page of the case's documents and fetches a share link.
 */
public class JudgementDetailsActivityPresenter extends BasePresenter {
    @Override
    protected IModel createModel() {
        // Delegates to newModel, so the model type can be swapped by overriding that one method.
        return newModel();
    }

    /**
     * caseId and pageNum go to the model unchanged; the view receives the raw list for that page,
     * and this presenter keeps no paging state.
     */
    public void getJudgement(String caseId, int pageNum) {
        ((JudgementDetailsActivityContract.Model) getModel())
                .getJudgement(caseId, pageNum)
                .compose(RxSchedulers.<List<JudgmentDesBean>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<JudgmentDesBean>>(getView(), true) {
                    @Override
                    public void onSuccess(List<JudgmentDesBean> data) {
                        ((JudgementDetailsActivityContract.View) view).getJudgement(data);
                    }

                    // Only errorMsg reaches the view; the error code and the availability flag are
                    // dropped.
                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((JudgementDetailsActivityContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * type is passed through to the model untouched, and the returned link string goes to
     * getShareUrl.
     */
    public void shareAction(String type) {
        ((JudgementDetailsActivityContract.Model) getModel())
                .shareAction(type).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView(), true) {
                    @Override
                    public void onSuccess(String data) {
                        ((JudgementDetailsActivityContract.View) view).getShareUrl(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((JudgementDetailsActivityContract.View) view).showError(errorMsg);
                    }
                });
    }

    protected JudgementDetailsActivityContract.Model newModel() {
        return new JudgementDetailsActivityModel();
    }
}
