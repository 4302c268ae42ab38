/*
 * Finds the six views a tax result row shows in its inflated layout and writes them into the row
 * holder's fields. unbind nulls those fields again. The binder keeps its holder only until the
 * first unbind, and a second unbind throws.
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

public class SearchTaxListAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private SearchTaxListAdapter.CurrViewHold target;

  @UiThread
  public SearchTaxListAdapter$CurrViewHold_ViewBinding(SearchTaxListAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another widget type stops construction.
    // The row layout must therefore keep all six ids, with these exact widget types.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemLayout'", LinearLayout.class);
    target.executorName = Utils.findRequiredViewAsType(source, R.id.executor_name, "field 'executorName'", TextView.class);
    target.currentOwingAmount = Utils.findRequiredViewAsType(source, R.id.search_current_owing_amount, "field 'currentOwingAmount'", TextView.class);
    target.taxpayerNo = Utils.findRequiredViewAsType(source, R.id.search_taxpayer_no_values, "field 'taxpayerNo'", TextView.class);
    target.owingTaxType = Utils.findRequiredViewAsType(source, R.id.search_owing_tax_type_values, "field 'owingTaxType'", TextView.class);
    target.taxPublicTime = Utils.findRequiredViewAsType(source, R.id.search_tax_public_time_values, "field 'taxPublicTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTaxListAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes unbind work only once, because the null
    // check above rejects any later call.
    this.target = null;

    target.itemLayout = null;
    target.executorName = null;
    target.currentOwingAmount = null;
    target.taxpayerNo = null;
    target.owingTaxType = null;
    target.taxPublicTime = null;
  }
}
