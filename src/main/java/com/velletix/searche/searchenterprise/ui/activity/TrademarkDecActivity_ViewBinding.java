/*
 * Connects a TrademarkDecActivity's logo, name and detail text fields to their views in the
 * layout. It also forwards clicks on the toolbar's right image to the activity's onClick through a
 * debouncing listener. Constructing the binding does every lookup at once, and a missing or
 * wrongly typed view throws right there. unbind must be called once, after which the activity's
 * bound fields are null and the share image has no listener.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class TrademarkDecActivity_ViewBinding implements Unbinder {
  private TrademarkDecActivity target;

  /**
   * Held only so unbind can remove the click listener from the view that received it.
   */
  private View viewToolbarRightImage;

  @UiThread
  public TrademarkDecActivity_ViewBinding(TrademarkDecActivity target) {
    // The window's decor view is used as the root, so the search covers the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrademarkDecActivity_ViewBinding(final TrademarkDecActivity target, View source) {
    this.target = target;

    View view;
    // This single lookup serves both the field and the click handler, so one missing view fails
    // both.
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'toolbarRightImage' and method 'onClick'");
    target.toolbarRightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    viewToolbarRightImage = view;
    // Repeated clicks in quick succession reach onClick once, which avoids opening several share
    // requests from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.trademark_dec_ico, "field 'logo'", ImageView.class);
    target.trademarkName = Utils.findRequiredViewAsType(source, R.id.trademark_dec_name, "field 'trademarkName'", TextView.class);
    target.trademarkRegCode = Utils.findRequiredViewAsType(source, R.id.trademark_dec_reg_code_values, "field 'trademarkRegCode'", TextView.class);
    target.trademarkType = Utils.findRequiredViewAsType(source, R.id.trademark_dec_type_values, "field 'trademarkType'", TextView.class);
    target.trademarkStatus = Utils.findRequiredViewAsType(source, R.id.trademark_dec_status_values, "field 'trademarkStatus'", TextView.class);
    target.trademarkApplyer = Utils.findRequiredViewAsType(source, R.id.trademark_dec_applyer_values, "field 'trademarkApplyer'", TextView.class);
    target.applyTime = Utils.findRequiredViewAsType(source, R.id.trademark_dec_apply_time_values, "field 'applyTime'", TextView.class);
    target.publicTime = Utils.findRequiredViewAsType(source, R.id.trademark_dec_public_time_values, "field 'publicTime'", TextView.class);
    target.regPublicTime = Utils.findRequiredViewAsType(source, R.id.trademark_dec_reg_public_time_values, "field 'regPublicTime'", TextView.class);
    target.agency = Utils.findRequiredViewAsType(source, R.id.trademark_dec_agency_values, "field 'agency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrademarkDecActivity target = this.target;
    // Guard against a double unbind, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code in the activity that touches
    // them later gets a NullPointerException.
    target.toolbarRightImage = null;
    target.logo = null;
    target.trademarkName = null;
    target.trademarkRegCode = null;
    target.trademarkType = null;
    target.trademarkStatus = null;
    target.trademarkApplyer = null;
    target.applyTime = null;
    target.publicTime = null;
    target.regPublicTime = null;
    target.agency = null;

    // Clearing the listener removes the anonymous listener's hold on the activity.
    viewToolbarRightImage.setOnClickListener(null);
    viewToolbarRightImage = null;
  }
}
