/*
 * Connects the trademark row holder to the eight views in its layout, typing the row root as a
 * ConstraintLayout and the icon as an ImageView. unbind disconnects all of them again. The stored
 * target also works as a once-only flag, since unbind clears it before releasing the views.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class SearchTrademarkListAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private SearchTrademarkListAdapter.CurrViewHold target;

  @UiThread
  public SearchTrademarkListAdapter$CurrViewHold_ViewBinding(SearchTrademarkListAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    // The row root must be a ConstraintLayout to match the holder's field type. Changing the
    // layout's root widget means changing both the layout and the field.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemLayout'", ConstraintLayout.class);
    // The icon must be an ImageView, because the adapter loads the brand logo into it.
    target.trademarkIco = Utils.findRequiredViewAsType(source, R.id.trademark_list_ico, "field 'trademarkIco'", ImageView.class);
    target.trademarkName = Utils.findRequiredViewAsType(source, R.id.trademark_list_name, "field 'trademarkName'", TextView.class);
    target.receipt = Utils.findRequiredViewAsType(source, R.id.trademark_list_application_receipt, "field 'receipt'", TextView.class);
    target.regCode = Utils.findRequiredViewAsType(source, R.id.trademark_list_reg_code_values, "field 'regCode'", TextView.class);
    target.regTime = Utils.findRequiredViewAsType(source, R.id.trademark_list_reg_time_values, "field 'regTime'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.trademark_list_type_values, "field 'type'", TextView.class);
    target.applyPeople = Utils.findRequiredViewAsType(source, R.id.trademark_list_apply_people_values, "field 'applyPeople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTrademarkListAdapter.CurrViewHold target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, so the holder keeps no view references after unbind.
    target.itemLayout = null;
    target.trademarkIco = null;
    target.trademarkName = null;
    target.receipt = null;
    target.regCode = null;
    target.regTime = null;
    target.type = null;
    target.applyPeople = null;
  }
}
