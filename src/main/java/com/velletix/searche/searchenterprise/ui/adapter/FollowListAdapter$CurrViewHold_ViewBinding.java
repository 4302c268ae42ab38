/*
 * Connects the company-name TextView and the row LinearLayout of FollowListAdapter.CurrViewHold to
 * an inflated row, and nulls both on unbind. The target is cleared before the fields, so calling
 * unbind twice throws.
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

public class FollowListAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private FollowListAdapter.CurrViewHold target;

  @UiThread
  public FollowListAdapter$CurrViewHold_ViewBinding(FollowListAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.executorName = Utils.findRequiredViewAsType(source, R.id.executor_name, "field 'executorName'", TextView.class);
    target.itemSearch = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListAdapter.CurrViewHold target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.executorName = null;
    target.itemSearch = null;
  }
}
