/*
 * Binds a MineFragment to its inflated layout. The constructor fills each view field by id and
 * attaches click listeners to the version-update and follow views, which forward to
 * MineFragment.onClick. Those two views are kept in fields so that unbind can detach the listeners
 * later. unbind drops the fragment reference first, then nulls every view field, then removes the
 * two listeners.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.widget.CustomInputLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Holds the version-update view after binding so that unbind can remove its listener.
   * view2131231076 does the same for the follow view.
   */
  private View view2131230998;

  private View view2131231076;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // view is a scratch variable reused for the two lookups that also get click listeners.
    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so binding stops at the first mismatch with the layout.
    target.mineLogo = Utils.findRequiredViewAsType(source, R.id.img_mine_logo, "field 'mineLogo'", ImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mNameView'", TextView.class);
    target.mChangePasswordView = Utils.findRequiredViewAsType(source, R.id.tv_mine_change_password, "field 'mChangePasswordView'", TextView.class);
    target.mLogoutView = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'mLogoutView'", TextView.class);
    target.mMineContainer = Utils.findRequiredViewAsType(source, R.id.lay_mine, "field 'mMineContainer'", ConstraintLayout.class);
    target.mLoginContainer = Utils.findRequiredViewAsType(source, R.id.lay_login, "field 'mLoginContainer'", ConstraintLayout.class);
    target.mUserNameLayout = Utils.findRequiredViewAsType(source, R.id.lay_username, "field 'mUserNameLayout'", CustomInputLayout.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.lay_password, "field 'mPasswordLayout'", CustomInputLayout.class);
    target.mRegisterView = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mRegisterView'", TextView.class);
    target.mForgetPasswordView = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mForgetPasswordView'", TextView.class);
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mLoginView'", TextView.class);
    target.mVersionCode = Utils.findRequiredViewAsType(source, R.id.ico_current_version_code, "field 'mVersionCode'", TextView.class);
    // point is declared as a plain View, so findRequiredView is used here without a type check.
    target.point = Utils.findRequiredView(source, R.id.is_updata, "field 'point'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mToolbarBack'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRightImage = Utils.findRequiredViewAsType(source, R.id.toolbar_right_image, "field 'mToolbarRightImage'", ImageView.class);
    // The description names "method 'onClick'", so a missing view is reported against the click
    // handler rather than a field.
    view = Utils.findRequiredView(source, R.id.ico_current_version_updata, "method 'onClick'");
    view2131230998 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another and otherwise
    // calls doClick. doClick forwards the clicked view so that onClick can route it by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so that this anonymous listener can capture it. The listener keeps the
        // fragment reachable for as long as the view holds it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_follow, "method 'onClick'");
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared before the fields, so a second call to unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineLogo = null;
    target.mNameView = null;
    target.mChangePasswordView = null;
    target.mLogoutView = null;
    target.mMineContainer = null;
    target.mLoginContainer = null;
    target.mUserNameLayout = null;
    target.mPasswordLayout = null;
    target.mRegisterView = null;
    target.mForgetPasswordView = null;
    target.mLoginView = null;
    target.mVersionCode = null;
    target.point = null;
    target.mToolbar = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarRightImage = null;

    // Without removing the listeners, the two views would keep the fragment reachable through the
    // captured target after unbinding.
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
  }
}
