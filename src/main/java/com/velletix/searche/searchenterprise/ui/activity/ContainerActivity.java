/*
 * Hosts one fragment chosen by a class-name extra in the launching Intent and styles the toolbar
 * for a light screen. initViews sets a white toolbar, a gray back icon, a default login title and
 * hides the right image. initListeners then sets the title from the title extra, picks one of four
 * fragments by exact name and puts it into the container. An unknown or missing name leaves the
 * container empty.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.basic.baselibs.utils.StatusBarUtil;
import com.basic.baselibs.utils.StringUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.ui.base.BaseActivity;
import com.velletix.searche.searchenterprise.ui.base.BaseFragment;
import com.velletix.searche.searchenterprise.ui.fragment.ChangePasswordFragment;
import com.velletix.searche.searchenterprise.ui.fragment.ForgetPasswordFragment;
import com.velletix.searche.searchenterprise.ui.fragment.RegisterFragment;
import com.velletix.searche.searchenterprise.ui.fragment.VersionCheckFragment;

public class ContainerActivity extends BaseActivity {

    /**
     * The Intent extra keys callers must use; the fragment name is matched case-sensitively
     * against the switch labels below.
     */
    private static final String KEY_CLASSNAME = "classname";
    private static final String KEY_TITLE = "title";

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_container;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.darkMode(this, true);
        // The toolbar views come from the base class; backButton, toolbarTitle and rightImage are
        // only touched when toolbar is non-null, so they are assumed set whenever toolbar is.
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            backButton.setImageResource(R.drawable.ico_back_gray);
            toolbarTitle.setText(getString(R.string.login));
            toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.color4A4A4A));
            rightImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String stringExtra = intent.getStringExtra(KEY_TITLE);
        if (toolbarTitle != null) {
            toolbarTitle.setText(stringExtra);
        }
        BaseFragment fragment = null;
        // A switch on a null String throws NullPointerException; the value the switch tests is the
        // extra passed through nullStrToEmpty.
        String fragmentName = StringUtils.nullStrToEmpty(getIntent().getStringExtra(KEY_CLASSNAME));
        switch (fragmentName) {
            case "RegisterFragment":
                fragment = new RegisterFragment();
                break;
            case "ForgetPasswordFragment":
                fragment = new ForgetPasswordFragment();
                break;
            case "ChangePasswordFragment":
                fragment = new ChangePasswordFragment();
                break;
            case "VersionCheckFragment":
                // The update flag is read from the "KEY_ISUPDATA" extra, false when absent, and
                // handed to the fragment before it is committed.
                boolean isUpdata = getIntent().getBooleanExtra("KEY_ISUPDATA",false);
                fragment = new VersionCheckFragment();
                ((VersionCheckFragment)fragment).setPoint(isUpdata);
                break;
        }
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.lay_container, fragment);
            // Commits even if the activity's state has already been saved; in that case the
            // replacement can be lost on restore instead of throwing.
            ft.commitAllowingStateLoss();
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean shouldSkipToolbarPadding() {
        return true;
    }
}
