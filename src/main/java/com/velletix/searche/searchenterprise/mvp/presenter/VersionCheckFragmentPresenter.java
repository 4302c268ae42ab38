/*
 * Fetches the agreement data and checks for an app update. getAgreement keeps the last successful
 * agreement in a field and hands it to the view. updataVersion fetches the server's version info
 * and compares it with a version string fixed in the code, using compareVersion. compareVersion
 * splits both versions on dots and compares the parts as integers. Both requests run on the
 * lifecycle-bound schedulers.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.net.BaseDataObserver;
import com.basic.baselibs.net.CommonObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.AgreementBean;
import com.velletix.searche.searchenterprise.data.bean.VersionInfoBean;
import com.velletix.searche.searchenterprise.mvp.contract.VersionCheckFragmentContract;
import com.velletix.searche.searchenterprise.mvp.model.VersionCheckFragmentModel;

public class VersionCheckFragmentPresenter extends BasePresenter<VersionCheckFragmentContract.Model, VersionCheckFragmentContract.View> {
    /**
     * Null until a response passes the check in onComplete. Later responses can only replace it,
     * never clear it.
     */
    private AgreementBean.DataBean mDataBean = null;

    public void getAgreement() {
        getModel().getAgreementInfo().compose(RxSchedulers.applySchedulers
                (getLifecycleProvider()))
                .subscribe(new CommonObserver<AgreementBean>(getView()) {
                    @Override
                    public void onComplete(AgreementBean data) {
                        // All three checks must hold before the bean is stored. A successful
                        // response with null data keeps the old bean.
                        if (data != null && data.isSuccess() && data.getData() != null) {
                            mDataBean = data.getData();
                        }
                        // Runs even when the response is unsuccessful. The view then gets the
                        // previously stored bean; with none loaded yet, nothing is shown.
                        if (mDataBean != null) {
                            view.onAgreementSuccess(mDataBean);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        view.showError(errorMessage);
                    }
                });
    }

    /**
     * Uses BaseDataObserver rather than the BaseObserver used by the other presenters. Failures
     * leave the view untouched because onFailure is empty.
     */
    public void updataVersion() {
        ((VersionCheckFragmentContract.Model)getModel()).updataVersion().compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseDataObserver<VersionInfoBean>(getView(), true) {


                    @Override
                    public void onSuccess(VersionInfoBean data) {
                        // A null response leads to no view call.
                        if (data != null) {
                           try {
                               if(compareVersion("1.0.4".trim(), data.getVersionCode().trim())==-1){
                                   view.showUpgradeDialog(data);
                               }else{
                                   view.notFoundNewVersion();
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
        // Identical strings return before any parsing, so even equal non-numeric strings give 0.
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int commonLength = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        int index = 0;
        // Compares the versions part by part over their shared length. index stops at the first
        // differing part, or reaches commonLength when all shared parts match.
        for (; index < commonLength; index++) {
            // parseInt ignores leading zeros, so 1.05 and 1.5 compare as equal here.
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
    protected VersionCheckFragmentContract.Model createModel() {
        return new VersionCheckFragmentModel();
    }

}
