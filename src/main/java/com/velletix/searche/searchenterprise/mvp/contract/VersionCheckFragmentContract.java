/*
 * MVP contract for the version and agreement screen. The Model checks the version and loads the
 * agreement. The View either shows an upgrade dialog or is told that no new version exists, and
 * receives the agreement's inner DataBean.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseDataHttpResult;
import com.velletix.searche.searchenterprise.data.bean.AgreementBean;
import com.velletix.searche.searchenterprise.data.bean.VersionInfoBean;

import io.reactivex.Observable;

public interface VersionCheckFragmentContract {
    interface Model extends IModel {
        Observable<BaseDataHttpResult<VersionInfoBean>> updataVersion();
        Observable<AgreementBean> getAgreementInfo();
    }

    interface View extends IView {
        void showUpgradeDialog(VersionInfoBean data);

        void onAgreementSuccess(AgreementBean.DataBean data);

        void notFoundNewVersion();
    }
}
