/*
 * Drives the enterprise detail screen through three requests: loading the detail record, following
 * a company, and fetching a share link. Each request goes through the contract Model, is composed
 * with getLifecycleProvider() scheduling, and reports to the contract View through a BaseObserver
 * that either forwards the data or calls showError. The Model comes from newModel(), and each
 * method casts getModel() to the contract type, so the object that newModel() returns must
 * implement it. A successful follow also announces itself on RxBus before the view is told.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxBus;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseDecBean;
import com.velletix.searche.searchenterprise.data.enums.FollowType;
import com.velletix.searche.searchenterprise.event.MyFollowStatusEvent;
import com.velletix.searche.searchenterprise.mvp.contract.BusinessEnquiryDetailsContract;
import com.velletix.searche.searchenterprise.mvp.model.BusinessEnquiryDetailsActivityModel;

import java.util.List;

public class BusinessEnquiryDetailsActivityPresenter extends BasePresenter {
    @Override
    protected IModel createModel() {
        // Delegates to newModel() so a subclass can swap the Model by overriding only that
        // factory.
        return newModel();
    }

    // 详情
    public void searchEnterprise(String query, boolean isShowLoading) {
        ((BusinessEnquiryDetailsContract.Model) getModel())
                .getEnquiry(query)
                .compose(RxSchedulers.<List<EnterpriseDecBean>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<EnterpriseDecBean>>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(List<EnterpriseDecBean> bean) {
                        // Only the first element reaches the view. A null list, an empty list or a
                        // null first element ends the call with no view call at all, so the screen
                        // gets neither data nor an error.
                        if (bean != null&&bean.size()>0 && bean.get(0) != null) {
                            EnterpriseDecBean enterpriseDecBean = bean.get(0);
                            ((BusinessEnquiryDetailsContract.View) view).getEnquiry(bean.get(0));
                        }
                    }
                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((BusinessEnquiryDetailsContract.View) view).showError(errorMsg);
                    }
                });
    }

    // 添加关注公司
    public void follow(EnterpriseDecBean.BusinessLicenseInfoBean bean, FollowType followType) {
        // A null bean ends the call with a fixed error message before any request is made.
        if (bean == null) {
            ((BusinessEnquiryDetailsContract.View) view).showError("页面信息获取失败");
            return;
        }

        String companyNum = bean.getCompany_unique_code();
        String companyName = bean.getCompany_name();
        // A follow type with an empty value stops the call silently, with no request and no
        // message. followType itself must be non-null, or getValue() throws.
        if (followType.getValue().isEmpty()) {
            return;
        }

        ((BusinessEnquiryDetailsContract.Model) getModel())
                .follow(companyNum, companyName, followType)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>(getView(), true) {
                    @Override
                    public void onSuccess(Object data) {
                        // The status event is posted on RxBus for any subscriber before the local
                        // view is told. Its flag is true whichever follow type was sent.
                        RxBus.getDefault().post(new MyFollowStatusEvent(true));
                        ((BusinessEnquiryDetailsContract.View) view).followSuccess();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((BusinessEnquiryDetailsContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * Requests a share link for pageShareType with the loading flag set to true and hands the
     * returned String to getShareUrl. A failure goes to showError.
     */
    public void shareAction(String pageShareType) {
        ((BusinessEnquiryDetailsContract.Model) getModel())
                .shareAction(pageShareType)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<String>(getView(), true) {
                    @Override
                    public void onSuccess(String data) {
                        ((BusinessEnquiryDetailsContract.View) view).getShareUrl(data);

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((BusinessEnquiryDetailsContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * This factory is what createModel() returns. The result must implement
     * BusinessEnquiryDetailsContract.Model, because every method casts getModel() to that type.
     */
    protected BusinessEnquiryDetailsContract.Model newModel() {
        return new BusinessEnquiryDetailsActivityModel();
    }
}
