/*
 * Binds MenterprisesAdapter.CurrViewHold to its views. The constructor finds the LinearLayout row
 * container and three TextViews by id in the row view and writes them into the holder, and unbind
 * nulls them again. Because unbind clears target first, it can run only once; a second call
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

public class MenterprisesAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private MenterprisesAdapter.CurrViewHold target;

  @UiThread
  public MenterprisesAdapter$CurrViewHold_ViewBinding(MenterprisesAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    // Each id must be present in the row with the stated type, or the lookup fails with a message
    // naming the field.
    target.itemMenterprises = Utils.findRequiredViewAsType(source, R.id.item_home_menterprises, "field 'itemMenterprises'", LinearLayout.class);
    target.executorName = Utils.findRequiredViewAsType(source, R.id.executor_name, "field 'executorName'", TextView.class);
    target.companyUniqueCode = Utils.findRequiredViewAsType(source, R.id.company_unique_code, "field 'companyUniqueCode'", TextView.class);
    target.registeredCapital = Utils.findRequiredViewAsType(source, R.id.registered_capital, "field 'registeredCapital'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenterprisesAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMenterprises = null;
    target.executorName = null;
    target.companyUniqueCode = null;
    target.registeredCapital = null;
  }
}
