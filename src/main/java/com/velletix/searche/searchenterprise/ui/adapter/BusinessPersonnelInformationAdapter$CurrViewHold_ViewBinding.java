/*
 * Connects the name and position TextViews of a personnel row holder to the views with matching
 * ids in the row view. ButterKnife's lookup helper throws when an id is absent or the view is not
 * a TextView. unbind nulls both fields and may run once per binding; a second call throws
 * IllegalStateException because target is already null.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class BusinessPersonnelInformationAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private BusinessPersonnelInformationAdapter.CurrViewHold target;

  @UiThread
  public BusinessPersonnelInformationAdapter$CurrViewHold_ViewBinding(
      BusinessPersonnelInformationAdapter.CurrViewHold target, View source) {
    this.target = target;

    target.personnelName = Utils.findRequiredViewAsType(source, R.id.business_personnel_name_values, "field 'personnelName'", TextView.class);
    target.personnelPosition = Utils.findRequiredViewAsType(source, R.id.business_personnel_position_values, "field 'personnelPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPersonnelInformationAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personnelName = null;
    target.personnelPosition = null;
  }
}
