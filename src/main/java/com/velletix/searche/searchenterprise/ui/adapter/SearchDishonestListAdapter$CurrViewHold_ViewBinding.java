/*
 * Connects the five views of a dishonest-list row holder to ids in its inflated layout and drops
 * those references on unbind. The constructor fills every field before the adapter binds any data.
 * Unbind nulls each field and can run only once: it clears the stored target first, so a repeat
 * call hits the null check and throws.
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

public class SearchDishonestListAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private SearchDishonestListAdapter.CurrViewHold target;

  @UiThread
  public SearchDishonestListAdapter$CurrViewHold_ViewBinding(SearchDishonestListAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    // Each lookup fails immediately if its id is missing from source or the view has another
    // class, and the quoted description names the field in that error.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemLayout'", LinearLayout.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.business_unified_social_credit_code_values, "field 'codeTextView'", TextView.class);
    // The ids stay as the layout defines them; the adapter writes the case number into
    // executorUnitCode and the public time into filingTimeTextView.
    target.executorUnitCode = Utils.findRequiredViewAsType(source, R.id.business_legal_representative_values, "field 'executorUnitCode'", TextView.class);
    target.filingTimeTextView = Utils.findRequiredViewAsType(source, R.id.business_investment_registration_capital_values, "field 'filingTimeTextView'", TextView.class);
    target.executorNameTextView = Utils.findRequiredViewAsType(source, R.id.executor_name, "field 'executorNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDishonestListAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a second unbind reach the exception
    // above.
    this.target = null;

    target.itemLayout = null;
    target.codeTextView = null;
    target.executorUnitCode = null;
    target.filingTimeTextView = null;
    target.executorNameTextView = null;
  }
}
