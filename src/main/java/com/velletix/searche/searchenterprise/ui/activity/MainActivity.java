/*
 * Main screen with three bottom tabs, each backed by a fragment kept in the fragment manager under
 * a tag ("home", "sentiment", "mine") and hidden or shown rather than replaced. mCurrIndex is the
 * shared state: it is restored from saved state, set by switchFragment, re-applied in onResume and
 * written out on save. Tabs change through TabLayout selection or a MainTabStateEvent on RxBus.
 * onCreate also sets up push and asks the presenter for a version check, which can lead to
 * showUpgradeDialog, a download with a progress dialog and, on O and later, an install-permission
 * dialog whose settings result triggers the install.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.basic.baselibs.app.AppManager;
import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.rx.RxBus;
import com.basic.baselibs.utils.LogUtils;
import com.basic.baselibs.utils.StatusBarUtil;
import com.basic.baselibs.utils.ToastUtils;
import com.velletix.push.VelleTixPush;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.app.App;
import com.velletix.searche.searchenterprise.data.bean.VersionInfoBean;
import com.velletix.searche.searchenterprise.event.MainTabStateEvent;
import com.velletix.searche.searchenterprise.event.OpenUnknownPerEvent;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.contract.MainActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.MainActivityPresenter;
import com.velletix.searche.searchenterprise.receiver.XYPushReceiver;
import com.velletix.searche.searchenterprise.service.AppDownloadManager;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;
import com.velletix.searche.searchenterprise.ui.fragment.HomeFragment;
import com.velletix.searche.searchenterprise.ui.fragment.MineFragment;
import com.velletix.searche.searchenterprise.ui.fragment.NewsFragment;
import com.velletix.searche.searchenterprise.ui.fragment.SentimentFragment;

import io.reactivex.functions.Consumer;

/**
 * 类描述: 主页界面,管理查企业,看舆情,我的子fragment界面
 */
public class MainActivity extends BaseMvpActivity implements TabLayout.OnTabSelectedListener, MainActivityContract.View {
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * 文本
     */
    private String mTitles[] = {"查企业", "看舆情", "我的"};
    /**
     * 图标集合
     */
    private int mIconUnSelectIds[] = {
            R.drawable.selector_tab_home, R.drawable.selector_tab_news, R.drawable.selector_tab_mine};

    /**
     * 当前被选中的Tab页面
     */
    private int mCurrIndex = 0;
    /**
     * 首页
     */
    private HomeFragment mHomeFragment;
    /**
     * 消息
     */
    private NewsFragment mNewsFragment;
    /**
     * 我的
     */
    private MineFragment mMineFragment;
    /**
     * 舆情
     */
    private SentimentFragment sentimentFragment;
    /**
     * Time of the last back press in milliseconds; with keyTimeout, two presses less than 2000 ms
     * apart exit the app.
     */
    private long firstTime = 0;
    private int keyTimeout = 2000;
    private Dialog mDialog;
    /**
     * Set once an upgrade dialog is shown; it reaches MineFragment only when that fragment is
     * first created.
     */
    private boolean isUpdata;
    //下载管理类对象
    private AppDownloadManager mDownloadManager;
    private ProgressDialog progressDialog;
    private AlertDialog mAlertDialog;
    /**
     * Install intent held from the download event until the settings screen returns a result.
     */
    private Intent installIntent;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return createMainPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            LogUtils.d("onRestore enter...." + mCurrIndex);
            // getInt returns 0 when the key was never written, so a missing value restores the
            // first tab.
            mCurrIndex = savedInstanceState.getInt("mCurrIndex");
            LogUtils.d("onRestore enter...." + mCurrIndex);
            // Needs the tabs to exist already, since getTabAt returns null for an index with no
            // tab.
            tabLayout.getTabAt(mCurrIndex).select();
        }
        // These subscriptions are registered before the version request, so they exist before any
        // upgrade dialog or download can start.
        setPostion();
        initPush();
        updataDispose();
        ((MainActivityPresenter) presenter).updataVersion();
    }

    /**
     * 推送sdk初始化
     */
    private void initPush() {
        if (!"release".equals("release")) {
            VelleTixPush.setDebug(true);
        }
        VelleTixPush.initPushRe(App.getContext(), XYPushReceiver.class);
        // The push alias follows login state: set when a user number is stored, deleted when it is
        // empty.
        if (!TextUtils.isEmpty(UserInfoHandler.getInstance().getUserNo())) {
            UserInfoHandler.getInstance().setAlias();
        } else {
            UserInfoHandler.getInstance().deleteAlias();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.d("onSaveInstanceState crash..." + mCurrIndex);
        // If tabLayout is not bound nothing is saved, and a restore falls back to tab 0.
        if (tabLayout != null) {
            outState.putInt("mCurrIndex", mCurrIndex);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void initViews() {
        initTab();
    }

    protected MainActivityPresenter createMainPresenter() {
        return new MainActivityPresenter();
    }

    /**
     * 功能:初始化所有的Tab
     */
    private void initTab() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                // The index is stored as a tag on both the tab and its custom view.
                tab.setTag(i);
                tab.getCustomView().setTag(i);
            }
            // Only the tab whose index equals mCurrIndex is added as selected.
            tabLayout.addTab(tab, i, i == mCurrIndex);
        }
        // The listener is attached after the loop, so the initial selection does not call
        // switchFragment; onResume shows the first fragment instead.
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * 功能:给Tab设置布局
     */
    public View getTabView(int position) {
        // Inflating with a null parent ignores the root's layout params from XML; TabLayout
        // applies its own.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setText(mTitles[position]);
        ImageView img_title = (ImageView) view.findViewById(R.id.image_title);
        img_title.setImageResource(mIconUnSelectIds[position]);
        return view;
    }

    /**
     * 根据外界传递进来的消息显示不同的tab
     */
    private void setPostion() {
        presenter.addDispose(RxBus.getDefault().toObservable(MainTabStateEvent.class).subscribe(new Consumer<MainTabStateEvent>() {
            @Override
            public void accept(MainTabStateEvent mainTabStateEvent) {
                if (mainTabStateEvent != null) {
                    // Positions of 3 or more are dropped.
                    if (mainTabStateEvent.getPostion() < mTitles.length && tabLayout != null) {
                        tabLayout.getTabAt(mainTabStateEvent.getPostion()).select();
                        // Called directly as well because selecting an already selected tab
                        // reaches onTabReselected, which does nothing, so the fragment would not
                        // switch.
                        switchFragment(mainTabStateEvent.getPostion());
                    }
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the current tab's fragment on every resume, which also covers first launch, when
        // no tab selection event has reached switchFragment.
        switchFragment(mCurrIndex);
    }

    /**
     * 功能:根据下标切换不同的Fragment
     */
    private void switchFragment(int index) {
        // Each call builds one transaction that hides every fragment held in a field and then
        // shows or adds the one for index.
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragments(mFragmentTransaction);
        LogUtils.d("current position tab" + index);
        switch (index) {
            case 0:
                StatusBarUtil.darkMode(this, false);
                // Looking up by tag first lets a fragment the fragment manager already holds, such
                // as one restored after recreation, be reused instead of adding a second copy.
                mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.getInstance(mTitles[index]);
                    if (!mHomeFragment.isAdded()) {
                        mFragmentTransaction.add(R.id.fl_container, mHomeFragment, "home");
                    } else {
                        mFragmentTransaction.show(mHomeFragment);
                    }
                } else {
                    mFragmentTransaction.show(mHomeFragment);
                }

                break;
            case 1:
                StatusBarUtil.darkMode(this, false);
                sentimentFragment = (SentimentFragment) getSupportFragmentManager().findFragmentByTag("sentiment");
                if (sentimentFragment == null) {
                    sentimentFragment = SentimentFragment.getInstance(mTitles[index]);
                    if (!sentimentFragment.isAdded()) {
                        mFragmentTransaction.add(R.id.fl_container, sentimentFragment, "sentiment");
                    } else {
                        mFragmentTransaction.show(sentimentFragment);
                    }
                } else {
                    mFragmentTransaction.show(sentimentFragment);
                }
                break;
            case 2:
                StatusBarUtil.darkMode(this, true);
                mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.getInstance(mTitles[index]);
                    // The update flag is passed only when the fragment is created here; an
                    // existing fragment keeps whatever it had.
                    mMineFragment.setPoint(isUpdata);
                    if (!mMineFragment.isAdded()) {
                        mFragmentTransaction.add(R.id.fl_container, mMineFragment, "mine");
                    } else {
                        mFragmentTransaction.show(mMineFragment);
                    }
                } else {
                    mFragmentTransaction.show(mMineFragment);
                }
                break;
            // Any index outside 0 to 2 shows home without a tag lookup, yet mCurrIndex still takes
            // that index; for example 5 shows home and the next onResume again takes this branch.
            default:
                StatusBarUtil.darkMode(this, false);
                //默认显示首页，home
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.getInstance(mTitles[0]);
                    mFragmentTransaction.add(R.id.fl_container, mHomeFragment, "home");
                } else {
                    mFragmentTransaction.show(mHomeFragment);
                }
                break;
        }

        mCurrIndex = index;
        // commitAllowingStateLoss does not throw if this runs after onSaveInstanceState, such as
        // from an RxBus event, but the change may be lost on restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * 功能:隐藏所有的Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments already held in fields are hidden; a fragment the manager holds but that
        // was not yet looked up is left as it is.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (sentimentFragment != null) {
            transaction.hide(sentimentFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }

    }

    @Override
    protected void initData() {

    }

    /**
     * 功能:点击返回键，点击两次退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms with firstTime 0 gives 10000, not under 2000, so a
            // toast shows and firstTime becomes 10000; a press at 11500 gives 1500 and exits.
            if (secondTime - firstTime < keyTimeout) {
                AppManager.getInstance().appExit();
                System.exit(0);
            } else {
                showToast("再按一次退出程序");
                firstTime = System.currentTimeMillis();
            }
            // Returning true consumes the back key, so the default back handling never runs on
            // this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switchFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showUpgradeDialog(final VersionInfoBean versionInfo) {
        isUpdata = true;
        // The dialog is built once; later calls reuse it with the text and buttons from the first
        // versionInfo.
        if (mDialog == null) {
            MainActivity activity = this;
            mDialog = new AlertDialog.Builder(this).setTitle("版本升级").setMessage("发现新版本！请及时更新\n最新版本:" + versionInfo.getVersionCode()).setPositiveButton("立即更新", (dialog, which) -> {
                dialog.dismiss();
                // With no download URL the button only closes the dialog.
                if (!TextUtils.isEmpty(versionInfo.getSdkUrl())) {
                    mDownloadManager = new AppDownloadManager(activity);
                    mDownloadManager.resume();
                    mDownloadManager.setUpdateListener((written, total) -> {
                        // The 1.0f factor forces float division so partial progress is not
                        // truncated to 0; for example 512 of 2048 gives 25.
                        activity.showProgressDialog((int) (1.0f * written / total * 100));
                        // The total != 0 check keeps a report of 0 bytes out of 0 from counting as
                        // finished.
                        if (written == total && total != 0) {
                            progressDialog.dismiss();
                        }
                        Log.d("update-progress", written + "---------" + total);
                    });
                    mDownloadManager.downloadApk(versionInfo.getSdkUrl(), getResources().getString(R.string.app_name), "发现新版本！请及时更新");
                }
            }).setNegativeButton(versionInfo.isUpdateFlag() ? "" : "暂不更新", (dialog, which) -> {
                dialog.dismiss();
            }).create();
        }

        if (versionInfo.isUpdateFlag()) {
            mDialog.setCanceledOnTouchOutside(false);
            // For a forced update, outside touches are ignored and the back key is consumed while
            // the dialog is showing, so only the update button closes it.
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

    private void showProgressDialog(int progress) {
        // Built once and reused; the maximum of 100 matches the percentage computed in the
        // download listener.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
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

    @Override
    public void showError(String errorMsg) {

    }

    private void updataDispose() {
        presenter.addDispose(RxBus.getDefault().toObservable(OpenUnknownPerEvent.class)
                .filter(event -> event.isFrom(mDownloadManager)).subscribe(openUnknownPerEvent -> {
            if (openUnknownPerEvent.getIntent() != null) {
                installIntent = openUnknownPerEvent.getIntent();
                // Below Android O the intent is still stored but no permission dialog is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    showNotPermissionDialog();
                }
            }

        }));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showNotPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("为了正常升级APP，请点击设置按钮，允许安装未知来源应用，本功能只限用于APP版本升级");
        MainActivity activity = this;
        builder.setPositiveButton("设置", (dialog, which) -> {

            activity.startInstallPermissionSettingActivity();
            // Dismisses through mAlertDialog, which holds the dialog created below before either
            // button can be pressed.
            activity.mAlertDialog.dismiss();
        });

        builder.setNegativeButton("取消", (dialog, which) -> {

            activity.mAlertDialog.dismiss();
            ToastUtils.showShort("授权失败，无法安装应用");
        });

        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The package URI opens the unknown-sources setting for this app's own entry.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // Request code 1 is the value onActivityResult checks before installing.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning RESULT_OK installs and then closes this screen; any other
        // result, including other request codes, shows the failure toast.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (installIntent != null) {

                mDownloadManager.installApk(this, installIntent);
            }
            finish();
        } else {
            ToastUtils.showShort("授权失败，无法安装应用");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownloadManager != null) {
            // Paired with the resume() call made right after the manager is created for an
            // upgrade.
            mDownloadManager.onPause();
        }
    }
}
