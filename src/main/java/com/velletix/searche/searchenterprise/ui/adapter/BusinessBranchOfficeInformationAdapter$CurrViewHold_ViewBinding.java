/*
 * Looks up the three text views of a BusinessBranchOfficeInformationAdapter.CurrViewHold by id in
 * an inflated item view and stores them in the holder. unbind sets them back to null. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class BusinessBranchOfficeInformationAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private BusinessBranchOfficeInformationAdapter.CurrViewHold target;

  @UiThread
  public BusinessBranchOfficeInformationAdapter$CurrViewHold_ViewBinding(
      BusinessBranchOfficeInformationAdapter.CurrViewHold target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView. The
    // quoted text names the holder field in that error.
    target.branchOfficeName = Utils.findRequiredViewAsType(source, R.id.business_branch_office_information_name_values, "field 'branchOfficeName'", TextView.class);
    target.branchOfficeRegCode = Utils.findRequiredViewAsType(source, R.id.business_branch_office_registration_code_values, "field 'branchOfficeRegCode'", TextView.class);
    target.personnelPosition = Utils.findRequiredViewAsType(source, R.id.business_personnel_position_values, "field 'personnelPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessBranchOfficeInformationAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.branchOfficeName = null;
    target.branchOfficeRegCode = null;
    target.personnelPosition = null;
  }
}
