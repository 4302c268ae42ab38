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
                            try {
                                if (compareVersion("1.0.4".trim(), data.getVersionCode().trim()) == -1) {
                                    view.showUpgradeDialog(data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {

                    }
                });
    }

    /**
     * @param version1 版本1
     * @param version2 版本2
     * @return 相等：0  大于：1   小于：-1
     */
    public int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int commonLength = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        int index = 0;
        for (; index < commonLength; index++) {
            diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index]);
            if (diff != 0) {
                break;
            }
        }
        if (diff != 0) {
            return diff > 0 ? 1 : -1;
        } else {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }
            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
    }

    @Override
    protected MainActivityContract.Model createModel() {
        return new MainActivityModel();
    }
}
