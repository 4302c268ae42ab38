/*
 * Looks up the three text views of a BusinessChangeInfomationAdapter.CurrViewHold by id in an
 * inflated item view and stores them in the holder. unbind sets them back to null. unbind may run
 * only once; a second call throws.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class BusinessChangeInfomationAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private BusinessChangeInfomationAdapter.CurrViewHold target;

  @UiThread
  public BusinessChangeInfomationAdapter$CurrViewHold_ViewBinding(
      BusinessChangeInfomationAdapter.CurrViewHold target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView. The
    // quoted text names the holder field in that error.
    target.changeTime = Utils.findRequiredViewAsType(source, R.id.business_change_time, "field 'changeTime'", TextView.class);
    target.personnelName = Utils.findRequiredViewAsType(source, R.id.business_personnel_name_values, "field 'personnelName'", TextView.class);
    target.personnelPosition = Utils.findRequiredViewAsType(source, R.id.business_personnel_position_values, "field 'personnelPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessChangeInfomationAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeTime = null;
    target.personnelName = null;
    target.personnelPosition = null;
  }
}
