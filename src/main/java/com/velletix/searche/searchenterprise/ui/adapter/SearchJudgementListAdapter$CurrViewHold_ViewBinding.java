/*
 * Connects the four views of a judgement-list row holder to ids in its inflated layout and
 * releases them on unbind. All fields are set in the constructor before the adapter writes any
 * text. Unbind nulls each field and is single-use: it clears target first, so a repeat call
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

public class SearchJudgementListAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private SearchJudgementListAdapter.CurrViewHold target;

  @UiThread
  public SearchJudgementListAdapter$CurrViewHold_ViewBinding(SearchJudgementListAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted
    // description naming the field.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemLayout'", LinearLayout.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.executor_code_values, "field 'codeTextView'", TextView.class);
    target.filingTimeTextView = Utils.findRequiredViewAsType(source, R.id.executor_filing_time_values, "field 'filingTimeTextView'", TextView.class);
    target.executorNameTextView = Utils.findRequiredViewAsType(source, R.id.executor_name, "field 'executorNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchJudgementListAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what sends a repeat unbind into the exception above.
    this.target = null;

    target.itemLayout = null;
    target.codeTextView = null;
    target.filingTimeTextView = null;
    target.executorNameTextView = null;
  }
}
