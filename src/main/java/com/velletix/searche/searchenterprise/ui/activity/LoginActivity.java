/*
 * Hosts the login flow inside the navigation host lay_container, gives the toolbar a white
 * background with gray back icon and dark title, and hides the right image. The title follows the
 * current destination: each destination change reads a "title" argument and falls back to the
 * login string. Both the toolbar up action and finishCompat pop the navigation stack first.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.basic.baselibs.utils.LogUtils;
import com.basic.baselibs.utils.StatusBarUtil;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.ui.base.BaseActivity;

/**
 * 登录页面，通过Navigation切换子页面并同步标题
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.darkMode(this, true);
        // The toolbar and its child views are styled only when the layout provides a toolbar.
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            backButton.setImageResource(R.drawable.ico_back_gray);
            toolbarTitle.setText(getString(R.string.login));
            toolbarTitle.setTextColor(ContextCompat.getColor(this, (R.color.color4A4A4A)));
            rightImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        NavController nav = Navigation.findNavController(this, R.id.lay_container);
        // Runs on every destination change, so moving between login pages swaps the title without
        // any page touching the toolbar.
        nav.addOnDestinationChangedListener((controller, destination, arguments) -> {
            LogUtils.i(TAG, "initListener: arguments=" + arguments);

            String title = getString(R.string.login);
            // A destination with no arguments passes null, and a bundle without "title" gives the
            // default, so both cases show the login string.
            if (arguments != null) {
                title = arguments.getString("title", getString(R.string.login));
            }

            if (toolbarTitle != null) {
                toolbarTitle.setText(title);
            }
        });

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected boolean shouldSkipToolbarPadding() {
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController nav = Navigation.findNavController(this, R.id.lay_container);
        return nav.navigateUp();
    }

    @Override
    protected void finishCompat() {
        NavController nav = Navigation.findNavController(this, R.id.lay_container);
        // navigateUp returns false when there is nothing left to pop, and only then is the
        // activity closed; otherwise back just returns to the previous login page.
        if (!nav.navigateUp()) {
            finish();
        }
    }
}
