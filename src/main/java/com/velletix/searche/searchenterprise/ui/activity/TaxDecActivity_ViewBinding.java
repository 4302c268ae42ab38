/*
 * Connects a TaxDecActivity's view fields to the views in its layout, and sends clicks on the
 * toolbar's right image to the activity's onClick through a debouncing listener. The one-argument
 * constructor searches from the window's decor view, and the two-argument constructor does the
 * lookups, each of which throws if the id is missing or the view has another type. unbind undoes
 * this by clearing every bound field and the click listener, and it may run only once per binding.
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

public class TaxDecActivity_ViewBinding implements Unbinder {
  private TaxDecActivity target;

  /**
   * The clicked view is kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewToolbarRightImage;

  @UiThread
  public TaxDecActivity_ViewBinding(TaxDecActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxDecActivity_ViewBinding(final TaxDecActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the view is not found.
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'toolbarRightImage' and method 'onClick'");
    target.toolbarRightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    viewToolbarRightImage = view;
    // The debouncing listener drops rapid repeated clicks before doClick forwards one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.taxparerNo = Utils.findRequiredViewAsType(source, R.id.taxpayer_no_values, "field 'taxparerNo'", TextView.class);
    target.taxparerName = Utils.findRequiredViewAsType(source, R.id.taxpayer_name_values, "field 'taxparerName'", TextView.class);
    target.legalName = Utils.findRequiredViewAsType(source, R.id.legal_name_values, "field 'legalName'", TextView.class);
    target.taxpayerIdNumber = Utils.findRequiredViewAsType(source, R.id.taxpayer_id_number_values, "field 'taxpayerIdNumber'", TextView.class);
    target.owingTaxType = Utils.findRequiredViewAsType(source, R.id.owing_tax_type_values, "field 'owingTaxType'", TextView.class);
    target.owingAmount = Utils.findRequiredViewAsType(source, R.id.owing_amount_values, "field 'owingAmount'", TextView.class);
    target.currentOwingAmount = Utils.findRequiredViewAsType(source, R.id.current_owing_amount_values, "field 'currentOwingAmount'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address_values, "field 'address'", TextView.class);
    target.publicNo = Utils.findRequiredViewAsType(source, R.id.public_no_values, "field 'publicNo'", TextView.class);
    target.agency = Utils.findRequiredViewAsType(source, R.id.agency_values, "field 'agency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxDecActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightImage = null;
    target.taxparerNo = null;
    target.taxparerName = null;
    target.legalName = null;
    target.taxpayerIdNumber = null;
    target.owingTaxType = null;
    target.owingAmount = null;
    target.currentOwingAmount = null;
    target.address = null;
    target.publicNo = null;
    target.agency = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    viewToolbarRightImage.setOnClickListener(null);
    viewToolbarRightImage = null;
  }
}
