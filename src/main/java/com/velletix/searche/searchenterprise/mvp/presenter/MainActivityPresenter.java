/*
 * Runs the start-up version check and compares the answer with a fixed installed version. The
 * generic BasePresenter types both model and view, so unlike the raw presenters no casts are
 * needed here.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.net.BaseDataObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.VersionInfoBean;
import com.velletix.searche.searchenterprise.mvp.contract.MainActivityContract;
import com.velletix.searche.searchenterprise.mvp.model.MainActivityModel;

/**
 * Presenter for the main screen: the version check at start, which offers the upgrade when the server has a
 * version above the installed 1.0.4 and otherwise stays silent.
 */
public class MainActivityPresenter extends BasePresenter<MainActivityContract.Model, MainActivityContract.View> {

    public void updataVersion() {
        getModel().updataVersion().compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseDataObserver<VersionInfoBean>(getView(), false) {
                    @Override
                    public void onSuccess(VersionInfoBean data) {
                        if (data != null) {
                            // Catches a null versionCode, where trim on null throws, and anything
                            // compareVersion throws, so a bad answer only prints a stack trace.
                            try {
                                // A throwaway VersionCheckFragmentPresenter is built only to reach
                                // compareVersion. The dialog opens only when the result is exactly
                                // -1, so any other result stays silent, whether negative or not.
                                if (new VersionCheckFragmentPresenter().compareVersion("1.0.4".trim(), data.getVersionCode().trim()) == -1) {
                                    view.showUpgradeDialog(data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Failures are swallowed, so the user is told nothing when the check cannot
                    // run.
                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {

                    }
                });
    }

    @Override
    protected MainActivityContract.Model createModel() {
        return new MainActivityModel();
    }
}
