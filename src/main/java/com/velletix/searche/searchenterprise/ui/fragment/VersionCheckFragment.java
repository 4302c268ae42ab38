/*
 * Runs the app's version screen: it shows an update badge, opens the server agreement or privacy
 * policy page, and drives an in-app upgrade. Clicks ask the presenter for the agreement list or a
 * version check, and the presenter answers through onAgreementSuccess, showUpgradeDialog or
 * notFoundNewVersion. Accepting an upgrade creates an AppDownloadManager whose progress feeds a
 * horizontal progress dialog. If installing needs the unknown-sources permission, an RxBus event
 * carries the install intent, which is kept until the settings screen returns to onActivityResult.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.rx.RxBus;
import com.basic.baselibs.utils.ToastUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.AgreementBean;
import com.velletix.searche.searchenterprise.data.bean.VersionInfoBean;
import com.velletix.searche.searchenterprise.event.OpenUnknownPerEvent;
import com.velletix.searche.searchenterprise.mvp.contract.VersionCheckFragmentContract;
import com.velletix.searche.searchenterprise.mvp.presenter.VersionCheckFragmentPresenter;
import com.velletix.searche.searchenterprise.service.AppDownloadManager;
import com.velletix.searche.searchenterprise.ui.base.BaseFragment;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

public class VersionCheckFragment extends BaseFragment implements View.OnClickListener, VersionCheckFragmentContract.View {
    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.is_updata)
    TextView updataView;
    private ProgressDialog progressDialog;
    /**
     * Set through setPoint, and read by initViews to choose the badge's first visibility.
     */
    private boolean isUpdata;
    private Dialog mDialog;
    /**
     * Set by onClick before the agreement request, so onAgreementSuccess knows which page was
     * asked for.
     */
    private boolean isAgreement;
    /**
     * Install intent from the last accepted OpenUnknownPerEvent, kept until the permission
     * settings screen returns.
     */
    private Intent installIntent;
    private AlertDialog mAlertDialog;

    /**
     * Created anew each time the upgrade is accepted with a non-empty download URL, and null
     * before that.
     */
    private AppDownloadManager mDownloadManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_version_check_layout;
    }

    @Override
    protected VersionCheckFragmentPresenter createPresenter() {
        return new VersionCheckFragmentPresenter();
    }

    @Override
    protected void initViews() {
        // 是否更新
        if (isUpdata) {
            updataView.setVisibility(View.VISIBLE);
        } else {
            updataView.setVisibility(View.GONE);
        }
        // The RxBus subscription is registered on each initViews call and handed to
        // presenter.addDispose instead of being kept here.
        updataDispose();
    }

    @Override
    protected void initListeners() {
        versionCode.setText("版本  1.0.4");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.version_privacy_policy, R.id.version_server_agreement, R.id.version_updata_item})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.version_privacy_policy:
                isAgreement = false;
                ((VersionCheckFragmentPresenter) presenter).getAgreement();//获取协议
                break;
            case R.id.version_server_agreement:
                isAgreement = true;
                ((VersionCheckFragmentPresenter) presenter).getAgreement();//获取协议
                break;
            case R.id.version_updata_item:
                ((VersionCheckFragmentPresenter) presenter).updataVersion();//版本升级
                break;
        }
    }

    /**
     * Only a value set before initViews runs affects the badge; later calls change the field
     * alone.
     */
    public void setPoint(boolean isUpdata) {
        this.isUpdata = isUpdata;
    }

    @Override
    public void onAgreementSuccess(AgreementBean.DataBean bean) {
        // With two or more agreements, the server agreement opens entry 0 and the privacy policy
        // opens entry 1. With exactly one, both rows open it, and an empty list opens nothing.
        if (bean.getBaseAgreements().size() > 0) {
            if (bean.getBaseAgreements().size() > 1) {
                if (isAgreement) {
                    IntentUtil.gotoWebViewActivity(getActivity(),bean.getBaseAgreements().get(0).getHtmlAddress());
                } else {
                    IntentUtil.gotoWebViewActivity(getActivity(),bean.getBaseAgreements().get(1).getHtmlAddress());
                }
            } else if (bean.getBaseAgreements().get(0) != null) {
                IntentUtil.gotoWebViewActivity(getActivity(),bean.getBaseAgreements().get(0).getHtmlAddress());
            }
        }
    }

    @Override
    public void showUpgradeDialog(VersionInfoBean mInfoBean) {
        updataView.setVisibility(View.VISIBLE);
        // A dialog left from an earlier check is dismissed first, so only the newest one shows.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new AlertDialog.Builder(getContext())
                .setTitle("版本升级")
                .setMessage("发现新版本！请及时更新\n最新版本:" + mInfoBean.getVersionCode())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    dialog.dismiss();
                    // An empty download URL only closes the dialog, and no download starts.
                    if (!TextUtils.isEmpty(mInfoBean.getSdkUrl())) {
                        mDownloadManager = new AppDownloadManager(getActivity());
                        mDownloadManager.resume();
                        mDownloadManager.setUpdateListener((current, max) -> {
                            // The 1.0f makes the division floating point: current 512 and max 2048
                            // give 0.25 * 100 = 25, where int division would stay 0 until the last
                            // report.
                            showProgressDialog((int) (1.0f * current / max * 100));
                            // The max != 0 test keeps a report with both values 0 from closing the
                            // dialog.
                            if(current == max&&max!=0){
                                progressDialog.dismiss();
                            }
                            Log.d("update-progress", current + "---------" + max);
                        });
                        mDownloadManager.downloadApk(mInfoBean.getSdkUrl(), getResources().getString(R.string.app_name), "发现新版本！请及时更新");
                    }
                })
                .setNegativeButton((mInfoBean.isUpdateFlag()) ? "" : "暂不更新", (dialog, which) -> {
                    dialog.dismiss();

                })
                .create();
        // 是否可以关闭
        if (mInfoBean.isUpdateFlag()) {
            mDialog.setCanceledOnTouchOutside(false);
            // For a forced update, outside touches are ignored and BACK is consumed while the
            // dialog shows, so neither one closes it.
            mDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mDialog != null && mDialog.isShowing()) {
                        return true;
                    }
                }
                return false;
            });
        }
        mDialog.show();
    }

    @Override
    public void notFoundNewVersion() {
        updataView.setVisibility(View.GONE);
        ToastUtils.showShort("当前已是最新版本");
    }

    /**
     * 显示dialog
     *
     * @param progress
     */
    private void showProgressDialog(int progress) {
        // The dialog is built on the first progress report and then reused, with setMax(100)
        // matching the percentage the caller computes.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setTitle("正在下载...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
        }
        progressDialog.setProgress(progress);
        progressDialog.show();
    }

    private void updataDispose() {
        //开启未知来源权限
        presenter.addDispose(RxBus.getDefault().toObservable(OpenUnknownPerEvent.class)
                .filter(event -> event.isFrom(mDownloadManager))
                .subscribe(openUnknownPerEvent -> {

                    if (openUnknownPerEvent.getIntent() != null) {
                        installIntent = openUnknownPerEvent.getIntent();
                        // The intent is stored on every Android version, but the permission dialog
                        // appears only from Android O, where the unknown-sources setting is
                        // granted per app.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            showNotPermissionDialog();
                        }
                    }
                }));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showNotPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.app_name);
        builder.setMessage("为了正常升级APP，请点击设置按钮，允许安装未知来源应用，本功能只限用于APP版本升级");
        // The settings screen's result comes back to onActivityResult with request code 1.
        builder.setPositiveButton("设置", (dialog, which) -> {
            startInstallPermissionSettingActivity();
            mAlertDialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            mAlertDialog.dismiss();
            ToastUtils.showShort("授权失败，无法安装应用");
        });
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    /**
     * 跳转到"允许安装未知来源"权限设置界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        final Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return with request code 1 and RESULT_OK installs the stored intent and closes
        // the activity; any other code or result shows the failure toast.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (installIntent != null) {
                mDownloadManager.installApk(getContext(), installIntent);
            }
            closeActivity();
        } else {
            ToastUtils.showShort("授权失败，无法安装应用");
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before any upgrade download was started.
        if (mDownloadManager != null) {
            mDownloadManager.onPause();
        }
    }
}
