/*
 * Shows a splash layout while asking for storage and Wi-Fi/network permissions, then opens
 * MainActivity after two seconds and finishes itself. The request is made on every onResume. A
 * grant covering all five permissions, or a denial that includes a permanently denied one, leads
 * to toNext. Any other denial asks again. toNext schedules the hand-off at most once per instance.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.basic.baselibs.mvp.BasePresenter;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseMvpActivity {


    public static final String XY_PUSH_AGREMENT_TYPE = "DFP";
    /**
     * Set in initViews; the delayed runnable in toNext checks that it still holds an activity
     * before starting MainActivity, and then finishes that activity.
     */
    public WeakReference<Activity> contextWeakReference;

    /**
     * Set by the first toNext call. Resumes and grant or deny callbacks can each reach toNext more
     * than once, so this flag keeps MainActivity from being launched twice.
     */
    private boolean nextScheduled;

    @Override
    protected void initViews() {
        contextWeakReference = new WeakReference<Activity>(this);

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showError(String msg) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the nextScheduled flag is what keeps the
        // hand-off single.
        initPermission();
    }

    // 初始化所需用的权限
    private void initPermission() {
        // Request code 0 is the code that onPermissionsGranted checks for; the text argument is
        // the rationale EasyPermissions shows when it needs to explain the request.
        EasyPermissions.requestPermissions(this, "需要以下权限，请允许",
                0, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                toNext();
                break;
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Moves on only when the granted list contains all five requested permissions; after a
        // partial grant, moving on is left to onPermissionsDenied.
        if (requestCode == 0) {
            // 同意授权
            if (perms.size() > 0) {
                if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && perms.contains(Manifest.permission.ACCESS_WIFI_STATE)
                        && perms.contains(Manifest.permission.CHANGE_WIFI_STATE)
                        && perms.contains(Manifest.permission.ACCESS_NETWORK_STATE)) {
                    toNext();
                }
            }
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // A denial re-requests the same set, unless a permission was permanently denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            toNext();
        } else {
            initPermission();
        }
    }

    private void toNext() {
        if (nextScheduled) {
            return;
        }
        nextScheduled = true;
        // After 2000 ms, the runnable starts MainActivity and finishes the referenced activity,
        // but only if the weak reference is still set and not cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (contextWeakReference != null && contextWeakReference.get() != null) {
                    startActivity(new Intent(contextWeakReference.get(), MainActivity.class));
                    contextWeakReference.get().finish();
                }
            }

        }, 2000);
    }

}
