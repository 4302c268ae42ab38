/*
 * Connects ChangePasswordFragment's four view fields to views in the inflated layout and releases
 * them again. The constructor fills the fields by id; unbind can then be called once to null them
 * out.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.widget.CustomInputLayout;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has the wrong type. A layout change that drops or retypes one of these views therefore
    // fails here, at bind time.
    target.mOldPasswordLayout = Utils.findRequiredViewAsType(source, R.id.lay_old_password, "field 'mOldPasswordLayout'", CustomInputLayout.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.lay_password, "field 'mPasswordLayout'", CustomInputLayout.class);
    target.mConfirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.lay_confirm_password, "field 'mConfirmPasswordLayout'", CustomInputLayout.class);
    target.mConfirmView = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mConfirmView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPasswordLayout = null;
    target.mPasswordLayout = null;
    target.mConfirmPasswordLayout = null;
    target.mConfirmView = null;
  }
}
