/*
 * Connects the header holder's single TextView to the view with id header_search_list_text inside
 * the inflated item view, and clears that reference on unbind. Unbind may run only once after
 * construction, since a second call finds target already null and throws.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class SearchDishonestListAdapter$CurrHearderViewHold_ViewBinding implements Unbinder {
  private SearchDishonestListAdapter.CurrHearderViewHold target;

  @UiThread
  public SearchDishonestListAdapter$CurrHearderViewHold_ViewBinding(
      SearchDishonestListAdapter.CurrHearderViewHold target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so the header layout must contain it.
    target.textView = Utils.findRequiredViewAsType(source, R.id.header_search_list_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDishonestListAdapter.CurrHearderViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
