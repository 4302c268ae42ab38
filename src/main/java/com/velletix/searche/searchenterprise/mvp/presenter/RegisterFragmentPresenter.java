/*
 * Runs the registration screen's three requests through the model that newModel supplies: sending
 * the SMS code, registering, and loading the agreements. Each success calls a view callback, and
 * each failure sends its message to showError. The base presenter is used raw, so every call casts
 * getModel() and view to the registration contract's types. A model or view of any other type
 * fails with ClassCastException at that call. The agreements persist in mDataBean between
 * requests, so a later confirming call can show them.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.net.CommonObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.AgreementBean;
import com.velletix.searche.searchenterprise.data.bean.UserInfo;
import com.velletix.searche.searchenterprise.mvp.contract.RegisterFragmentContract;
import com.velletix.searche.searchenterprise.mvp.model.RegisterFragmentModel;

/**
 * Presenter for registration: the SMS code, the register call, and the agreements the policy check box opens.
 */
public class RegisterFragmentPresenter extends BasePresenter {
    /**
     * The last agreements loaded; the screen loads them when it opens and shows them when asked to confirm.
     */
    private AgreementBean.DataBean mDataBean = null;

    @Override
    protected IModel createModel() {
        // Delegates to newModel, whose narrower return type guarantees the cast to
        // RegisterFragmentContract.Model that every request makes.
        return newModel();
    }

    public void sendVerifyCode(String phone) {
        ((RegisterFragmentContract.Model) getModel())
                .getVerifyCode(phone)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<Boolean>(getView(), true) {
                    // The Boolean is not checked, so any success, whether true or false, tells the
                    // view that the code was sent.
                    @Override
                    public void onSuccess(Boolean data) {
                        ((RegisterFragmentContract.View) view).onCodeSendSuccess();
                    }

                    // errorCode and the flag are dropped; the view sees only the message.
                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((RegisterFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * The model takes (user name, password, phone, code) in this order, whatever the contract's names say.
     */
    public void register(String userName, String pwd, String phone, String verifyCode) {
        ((RegisterFragmentContract.Model) getModel())
                .register(userName, pwd, phone, verifyCode)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserInfo>(getView(), true) {
                    // The UserInfo the server returns is discarded; the view learns only that
                    // registration succeeded.
                    @Override
                    public void onSuccess(UserInfo data) {
                        ((RegisterFragmentContract.View) view).onRegisterSuccess();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((RegisterFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * Loads the agreements; with confirm the view shows them (the dialog whose answer ticks the check box).
     */
    public void getAgreement(boolean confirm) {
        ((RegisterFragmentContract.Model) getModel())
                .getAgreementInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new CommonObserver<AgreementBean>(getView()) {
                    @Override
                    public void onComplete(AgreementBean data) {
                        // A null response, an unsuccessful one, or one without data leaves
                        // mDataBean unchanged, so a failed reload keeps the agreements loaded
                        // earlier.
                        if (data != null && data.isSuccess() && data.getData() != null) {
                            mDataBean = data.getData();
                        }
                        // With confirm false, the request only refreshes mDataBean. With confirm
                        // true, the view gets the fresh agreements, or the earlier ones if this
                        // response was unusable. If none were ever stored, nothing is shown and no
                        // error is raised.
                        if (confirm && mDataBean != null) {
                            ((RegisterFragmentContract.View) view).onAgreementSuccess(mDataBean);
                        }
                    }

                    // A failed request leaves mDataBean as it was and shows only the message,
                    // whether or not confirm was set.
                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        ((RegisterFragmentContract.View) view).showError(errorMessage);
                    }
                });
    }

    /**
     * The one place the concrete model is chosen; overriding it swaps the model for every request
     * above.
     */
    protected RegisterFragmentContract.Model newModel() {
        return new RegisterFragmentModel();
    }
}
