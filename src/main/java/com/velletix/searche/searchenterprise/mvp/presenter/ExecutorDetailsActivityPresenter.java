/*
 * Loads the paged executor records for a query and fetches a share link through the contract
 * Model. It reports to the contract View the same way the other detail presenters do: data to the
 * matching View method, errors to showError, with loading shown. Records arrive as
 * DishonestDesBean, the same bean the dishonest-person screen uses.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.DishonestDesBean;
import com.velletix.searche.searchenterprise.mvp.contract.ExecutorDetailsActivityContract;
import com.velletix.searche.searchenterprise.mvp.model.ExecutorDetailsActivityModel;

import java.util.List;

public class ExecutorDetailsActivityPresenter extends BasePresenter {
    @Override
    protected IModel createModel() {
        return newModel();
    }

    /**
     * The page of records is handed to getExecutor untouched. Empty or null lists are not filtered
     * here, and pageNum goes to the Model as given.
     */
    public void getExecutor(String query, int pageNum) {
        ((ExecutorDetailsActivityContract.Model) getModel())
                .getExecutor(query, pageNum)
                .compose(RxSchedulers.<List<DishonestDesBean>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<DishonestDesBean>>(getView(),true) {
                    @Override
                    public void onSuccess(List<DishonestDesBean> data) {
                        ((ExecutorDetailsActivityContract.View) view).getExecutor(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((ExecutorDetailsActivityContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * The share request for this screen. The returned String goes to getShareUrl, and failures go
     * to showError.
     */
    public void shareAction(String type) {

        ((ExecutorDetailsActivityContract.Model) getModel())

                .shareAction(type).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView(), true) {
                    @Override
                    public void onSuccess(String data) {
                        ((ExecutorDetailsActivityContract.View) view).getShareUrl(data);

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((ExecutorDetailsActivityContract.View) view).showError(errorMsg);

                    }
                });
    }

    /**
     * Factory behind createModel(). Its result is cast to ExecutorDetailsActivityContract.Model in
     * both request methods.
     */
    protected ExecutorDetailsActivityContract.Model newModel() {
        return new ExecutorDetailsActivityModel();
    }
}
