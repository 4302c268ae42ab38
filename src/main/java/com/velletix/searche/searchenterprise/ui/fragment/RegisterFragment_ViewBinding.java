/*
 * Binds RegisterFragment's input layouts, checkbox, text views and divider into its fields. Clicks
 * on the get-code and register views go to the fragment's onClick, whose switch on the view id
 * picks the action. unbind clears every field and detaches both listeners; a second call throws
 * because target is already null.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.widget.CustomInputLayout;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * The two clickable views are held here as well, so unbind can remove their listeners after the
   * fragment fields are nulled.
   */
  private View viewRegister;

  private View viewGetVerify;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mUserNameLayout = Utils.findRequiredViewAsType(source, R.id.lay_username, "field 'mUserNameLayout'", CustomInputLayout.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.lay_password, "field 'mPasswordLayout'", CustomInputLayout.class);
    target.mConfirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.lay_confirm_password, "field 'mConfirmPasswordLayout'", CustomInputLayout.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'mPhoneLayout'", CustomInputLayout.class);
    target.mVerifyLayout = Utils.findRequiredViewAsType(source, R.id.lay_verify, "field 'mVerifyLayout'", CustomInputLayout.class);
    // Splitting the lookup into findRequiredView and castView keeps the raw view available to
    // receive the listener and be stored. The description string names the field and method in the
    // error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mGetVerifyView' and method 'onClick'");
    target.mGetVerifyView = Utils.castView(view, R.id.tv_get_verify, "field 'mGetVerifyView'", TextView.class);
    viewGetVerify = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not send two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPolicyCheck = Utils.findRequiredViewAsType(source, R.id.cb_policy, "field 'mPolicyCheck'", CheckBox.class);
    target.mPolicyView = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'mPolicyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mRegisterView' and method 'onClick'");
    target.mRegisterView = Utils.castView(view, R.id.tv_register, "field 'mRegisterView'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLineView = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'mLineView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind fail fast instead of
    // clearing twice.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameLayout = null;
    target.mPasswordLayout = null;
    target.mConfirmPasswordLayout = null;
    target.mPhoneLayout = null;
    target.mVerifyLayout = null;
    target.mGetVerifyView = null;
    target.mPolicyCheck = null;
    target.mPolicyView = null;
    target.mRegisterView = null;
    target.mLineView = null;

    viewGetVerify.setOnClickListener(null);
    viewGetVerify = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
