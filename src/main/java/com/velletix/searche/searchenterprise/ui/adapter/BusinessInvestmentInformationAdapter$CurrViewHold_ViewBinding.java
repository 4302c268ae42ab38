/*
 * Connects the five TextView fields of an investment row holder to the views with matching ids in
 * its row view, and later clears them. The constructor looks up each id under the given source
 * view as a TextView. ButterKnife's lookup helper throws when an id is absent or the view has
 * another type, and the quoted field text names the field in that message. unbind may run only
 * once per binding; a second call throws IllegalStateException.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class BusinessInvestmentInformationAdapter$CurrViewHold_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind is caught.
   */
  private BusinessInvestmentInformationAdapter.CurrViewHold target;

  @UiThread
  public BusinessInvestmentInformationAdapter$CurrViewHold_ViewBinding(
      BusinessInvestmentInformationAdapter.CurrViewHold target, View source) {
    this.target = target;

    target.investmentInformationName = Utils.findRequiredViewAsType(source, R.id.business_investment_information_name_values, "field 'investmentInformationName'", TextView.class);
    target.investmentInformationCode = Utils.findRequiredViewAsType(source, R.id.business_investment_registration_code_values, "field 'investmentInformationCode'", TextView.class);
    target.investmentRegCapital = Utils.findRequiredViewAsType(source, R.id.business_investment_registration_capital_values, "field 'investmentRegCapital'", TextView.class);
    target.investmentRegCapitalType = Utils.findRequiredViewAsType(source, R.id.business_investment_registration_capital_type_values, "field 'investmentRegCapitalType'", TextView.class);
    // investmentType is bound to the state id, so the adapter fills it with the business state.
    target.investmentType = Utils.findRequiredViewAsType(source, R.id.business_investment_state_values, "field 'investmentType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInvestmentInformationAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investmentInformationName = null;
    target.investmentInformationCode = null;
    target.investmentRegCapital = null;
    target.investmentRegCapitalType = null;
    target.investmentType = null;
  }
}
