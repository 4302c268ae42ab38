/*
 * Fills the four view fields of a SearchSubjectedListAdapter result-row holder from the inflated
 * row, and nulls them again in unbind. The constructor runs when the adapter creates the holder,
 * so the fields are set before onBindViewHolder reads them. unbind clears the holder reference
 * first, so a second call throws instead of touching the holder.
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

public class SearchSubjectedListAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private SearchSubjectedListAdapter.CurrViewHold target;

  @UiThread
  public SearchSubjectedListAdapter$CurrViewHold_ViewBinding(SearchSubjectedListAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw, with the quoted field name in its message, so the row
    // layout must contain all four ids.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemLayout'", LinearLayout.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.executor_code_values, "field 'codeTextView'", TextView.class);
    target.filingTimeTextView = Utils.findRequiredViewAsType(source, R.id.executor_filing_time_values, "field 'filingTimeTextView'", TextView.class);
    target.executorNameTextView = Utils.findRequiredViewAsType(source, R.id.executor_name, "field 'executorNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSubjectedListAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.codeTextView = null;
    target.filingTimeTextView = null;
    target.executorNameTextView = null;
  }
}
