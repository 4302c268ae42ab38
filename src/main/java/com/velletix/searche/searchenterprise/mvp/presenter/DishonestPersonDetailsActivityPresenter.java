/*
 * Loads the paged dishonest-person records for a query and fetches a share link, both through the
 * contract Model. Each request is composed with lifecycle-bound scheduling and shows loading
 * through BaseObserver's true flag. Results go to the View's getDishonestPerson or getShareUrl,
 * and failures go to showError with the server message.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.DishonestDesBean;
import com.velletix.searche.searchenterprise.mvp.contract.DishonestPersonDetailsActivityContract;
import com.velletix.searche.searchenterprise.mvp.model.DishonestPersonDetailsActivityModel;

import java.util.List;

public class DishonestPersonDetailsActivityPresenter extends BasePresenter {
    @Override
    protected IModel createModel() {
        return newModel();
    }

    /**
     * The list is forwarded to the view exactly as received, including an empty or null list.
     * Merging pages for successive pageNum values is left to the view.
     */
    public void getDishonestPerson(String query,int pageNum) {
        ((DishonestPersonDetailsActivityContract.Model) getModel())
                .getDishonestPerson(query,pageNum)
                .compose(RxSchedulers.<List<DishonestDesBean>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<DishonestDesBean>>(getView(),true) {
                    @Override
                    public void onSuccess(List<DishonestDesBean> data) {
                        ((DishonestPersonDetailsActivityContract.View) view).getDishonestPerson(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((DishonestPersonDetailsActivityContract.View) view).showError(errorMsg);
                    }
                });
    }
    /**
     * Same shape as the data call: type goes to the Model's shareAction, and the resulting String
     * goes to getShareUrl.
     */
    public void shareAction(String type){

        ((DishonestPersonDetailsActivityContract.Model)getModel())

                .shareAction(type).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView(),true) {
                    @Override
                    public void onSuccess(String data) {
                        ((DishonestPersonDetailsActivityContract.View) view).getShareUrl(data);

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((DishonestPersonDetailsActivityContract.View) view).showError(errorMsg);

                    }
                });
    }

    /**
     * createModel() returns this, and both request methods cast getModel() to
     * DishonestPersonDetailsActivityContract.Model, so an override must implement that interface.
     */
    protected DishonestPersonDetailsActivityContract.Model newModel() {
        return new DishonestPersonDetailsActivityModel();
    }
}
