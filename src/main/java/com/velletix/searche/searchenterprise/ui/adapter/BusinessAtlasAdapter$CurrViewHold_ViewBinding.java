/*
 * Looks up the three views of a BusinessAtlasAdapter.CurrViewHold by id in an inflated item view
 * and stores them in the holder's fields. unbind sets those fields back to null. unbind may run
 * only once; a second call throws.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class BusinessAtlasAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private BusinessAtlasAdapter.CurrViewHold target;

  @UiThread
  public BusinessAtlasAdapter$CurrViewHold_ViewBinding(BusinessAtlasAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.atalsTitle = Utils.findRequiredViewAsType(source, R.id.item_business_atals_title, "field 'atalsTitle'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.atalsIco = Utils.findRequiredViewAsType(source, R.id.item_business_atals_ico, "field 'atalsIco'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessAtlasAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atalsTitle = null;
    target.item = null;
    target.atalsIco = null;
  }
}
