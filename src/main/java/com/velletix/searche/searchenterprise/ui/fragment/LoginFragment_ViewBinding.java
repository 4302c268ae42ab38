/*
 * Connects a LoginFragment to its inflated layout. The constructor looks up each view by id in
 * source and stores it in the matching fragment field. unbind sets those fields back to null and
 * drops the fragment reference.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.widget.CustomInputLayout;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout missing any of these six views stops binding here.
    target.mUserNameLayout = Utils.findRequiredViewAsType(source, R.id.lay_username, "field 'mUserNameLayout'", CustomInputLayout.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.lay_password, "field 'mPasswordLayout'", CustomInputLayout.class);
    target.mRegisterView = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mRegisterView'", TextView.class);
    target.mForgetPasswordView = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mForgetPasswordView'", TextView.class);
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mLoginView'", TextView.class);
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.img_login_logo, "field 'loginLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // target is cleared before the fields, so a second call to unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameLayout = null;
    target.mPasswordLayout = null;
    target.mRegisterView = null;
    target.mForgetPasswordView = null;
    target.mLoginView = null;
    target.loginLogo = null;
  }
}
