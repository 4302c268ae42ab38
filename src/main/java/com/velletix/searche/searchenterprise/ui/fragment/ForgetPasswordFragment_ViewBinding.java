/*
 * Connects ForgetPasswordFragment's seven view fields to the inflated layout and routes clicks on
 * the get-code and confirm views to its onClick. The constructor binds the fields and installs the
 * listeners. unbind can be called once; it nulls the fields and removes the listeners it
 * installed.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.widget.CustomInputLayout;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  /**
   * Kept only so unbind can remove the listener installed on this view; confirmClickView plays the
   * same role for the confirm view.
   */
  private View getVerifyClickView;

  private View confirmClickView;

  @UiThread
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.lay_password, "field 'mPasswordLayout'", CustomInputLayout.class);
    target.mConfirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.lay_confirm_password, "field 'mConfirmPasswordLayout'", CustomInputLayout.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'mPhoneLayout'", CustomInputLayout.class);
    target.mVerifyLayout = Utils.findRequiredViewAsType(source, R.id.lay_verify, "field 'mVerifyLayout'", CustomInputLayout.class);
    // These two views are first found without a type, because the same view fills a field and also
    // receives the click listener. castView then checks that the view matches the field's type.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mGetVerifyView' and method 'onClick'");
    target.mGetVerifyView = Utils.castView(view, R.id.tv_get_verify, "field 'mGetVerifyView'", TextView.class);
    getVerifyClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a fast double tap reaches
    // onClick only once and does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The line view is a plain field with no listener; the fragment sets its enabled state from
    // focus changes.
    target.mLineView = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'mLineView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmView' and method 'onClick'");
    target.mConfirmView = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmView'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordLayout = null;
    target.mConfirmPasswordLayout = null;
    target.mPhoneLayout = null;
    target.mVerifyLayout = null;
    target.mGetVerifyView = null;
    target.mLineView = null;
    target.mConfirmView = null;

    // Only this object's references are dropped; the views themselves stay, but their listeners
    // are removed so clicks no longer reach the fragment.
    getVerifyClickView.setOnClickListener(null);
    getVerifyClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
