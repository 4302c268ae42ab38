/*
 * Connects the six views of an enterprise search row holder to ids in its inflated layout and
 * nulls them on unbind. The constructor assigns every field before the adapter fills in company
 * data. Unbind is single-use: it clears target first, so a second call fails the null check and
 * throws.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class SearchListAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private SearchListAdapter.CurrViewHold target;

  @UiThread
  public SearchListAdapter$CurrViewHold_ViewBinding(SearchListAdapter.CurrViewHold target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has a different class; the
    // description string names the field in that error.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemLayout'", LinearLayout.class);
    target.executorName = Utils.findRequiredViewAsType(source, R.id.executor_name, "field 'executorName'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.unifiedSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.business_unified_social_credit_code_values, "field 'unifiedSocialCreditCode'", TextView.class);
    target.legalRepresentative = Utils.findRequiredViewAsType(source, R.id.business_legal_representative_values, "field 'legalRepresentative'", TextView.class);
    // The adapter writes registered capital joined with its unit into this field.
    target.investmentRegistrationCapital = Utils.findRequiredViewAsType(source, R.id.business_investment_registration_capital_values, "field 'investmentRegistrationCapital'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what turns a repeat unbind into the exception above.
    this.target = null;

    target.itemLayout = null;
    target.executorName = null;
    target.state = null;
    target.unifiedSocialCreditCode = null;
    target.legalRepresentative = null;
    target.investmentRegistrationCapital = null;
  }
}
