/*
 * Connects the shared header layout's TextView to the trademark adapter's header holder, and
 * disconnects it on unbind. After unbind, the holder's textView is null, and any further unbind
 * call throws.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class SearchTrademarkListAdapter$CurrHearderViewHold_ViewBinding implements Unbinder {
  private SearchTrademarkListAdapter.CurrHearderViewHold target;

  @UiThread
  public SearchTrademarkListAdapter$CurrHearderViewHold_ViewBinding(
      SearchTrademarkListAdapter.CurrHearderViewHold target, View source) {
    this.target = target;

    // This is a required lookup, so the header layout must contain header_search_list_text as a
    // TextView, or construction fails with a message naming field 'textView'.
    target.textView = Utils.findRequiredViewAsType(source, R.id.header_search_list_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTrademarkListAdapter.CurrHearderViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
