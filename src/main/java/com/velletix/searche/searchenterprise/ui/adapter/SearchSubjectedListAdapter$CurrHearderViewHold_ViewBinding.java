/*
 * Connects SearchSubjectedListAdapter's header holder to its layout. The constructor looks up the
 * header TextView in the inflated view and stores it on the holder, and unbind releases that
 * reference.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class SearchSubjectedListAdapter$CurrHearderViewHold_ViewBinding implements Unbinder {
  private SearchSubjectedListAdapter.CurrHearderViewHold target;

  @UiThread
  public SearchSubjectedListAdapter$CurrHearderViewHold_ViewBinding(
      SearchSubjectedListAdapter.CurrHearderViewHold target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.header_search_list_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSubjectedListAdapter.CurrHearderViewHold target = this.target;
    // target is nulled right after this check, so only the first unbind call succeeds and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
