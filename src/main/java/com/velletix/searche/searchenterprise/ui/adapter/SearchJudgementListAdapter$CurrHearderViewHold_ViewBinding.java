/*
 * Connects the judgement header holder's single TextView to the view with id
 * header_search_list_text and nulls it on unbind. A second unbind throws, because the first one
 * clears the stored target.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class SearchJudgementListAdapter$CurrHearderViewHold_ViewBinding implements Unbinder {
  private SearchJudgementListAdapter.CurrHearderViewHold target;

  @UiThread
  public SearchJudgementListAdapter$CurrHearderViewHold_ViewBinding(
      SearchJudgementListAdapter.CurrHearderViewHold target, View source) {
    this.target = target;

    // The lookup throws if the header layout lacks this id or the view there is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.header_search_list_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchJudgementListAdapter.CurrHearderViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
