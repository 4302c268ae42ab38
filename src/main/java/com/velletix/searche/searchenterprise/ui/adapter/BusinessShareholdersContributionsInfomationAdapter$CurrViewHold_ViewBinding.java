/*
 * Connects five TextView fields of a shareholder contribution row holder to the views with
 * matching ids inside the row view, and clears them again in unbind. Each lookup goes through
 * ButterKnife's helper, which throws when an id is absent or its view is not a TextView, naming
 * the field from the quoted text. The subscribed pair and the actual pair each take one amount
 * view and one unit view.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class BusinessShareholdersContributionsInfomationAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private BusinessShareholdersContributionsInfomationAdapter.CurrViewHold target;

  @UiThread
  public BusinessShareholdersContributionsInfomationAdapter$CurrViewHold_ViewBinding(
      BusinessShareholdersContributionsInfomationAdapter.CurrViewHold target, View source) {
    this.target = target;

    target.shareholders = Utils.findRequiredViewAsType(source, R.id.business_shareholders_values, "field 'shareholders'", TextView.class);
    target.shareholderSubscriptionAmount = Utils.findRequiredViewAsType(source, R.id.business_shareholders_subscription_amount_values, "field 'shareholderSubscriptionAmount'", TextView.class);
    target.shareholderSubscriptionUnit = Utils.findRequiredViewAsType(source, R.id.business_shareholders_subscription_unit_values, "field 'shareholderSubscriptionUnit'", TextView.class);
    target.shareholderActualSubscriptionAmount = Utils.findRequiredViewAsType(source, R.id.business_shareholders_actual_subscription_amount_values, "field 'shareholderActualSubscriptionAmount'", TextView.class);
    target.shareholderActualSubscriptionUnit = Utils.findRequiredViewAsType(source, R.id.business_shareholders_actual_subscription_unit_values, "field 'shareholderActualSubscriptionUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessShareholdersContributionsInfomationAdapter.CurrViewHold target = this.target;
    // Checking target first makes unbind one-shot: target is nulled before the fields are cleared,
    // so any later call finds null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareholders = null;
    target.shareholderSubscriptionAmount = null;
    target.shareholderSubscriptionUnit = null;
    target.shareholderActualSubscriptionAmount = null;
    target.shareholderActualSubscriptionUnit = null;
  }
}
