/*
 * MVP contract for the main screen's version check: the Model asks for version info, and the View
 * shows an upgrade dialog with it.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseDataHttpResult;
import com.velletix.searche.searchenterprise.data.bean.VersionInfoBean;

import io.reactivex.Observable;

public interface MainActivityContract {

    interface Model extends IModel {
        /**
         * Unlike most models here, the result is wrapped in BaseDataHttpResult rather than
         * BaseHttpResult.
         */
        Observable<BaseDataHttpResult<VersionInfoBean>> updataVersion();
    }

    interface View extends IView {
        void showUpgradeDialog(VersionInfoBean data);
    }
}
