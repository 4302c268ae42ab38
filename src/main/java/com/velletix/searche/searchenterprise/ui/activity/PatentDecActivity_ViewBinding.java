/*
 * Connects PatentDecActivity's annotated fields to the views in its layout and routes taps on the
 * share icon to onClick. The constructor looks up each view by id under the source view and fails
 * with the quoted field name if a view is missing or of the wrong type. unbind reverses this by
 * nulling the fields and removing the click listener, and it may be called only once per binding.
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

public class PatentDecActivity_ViewBinding implements Unbinder {
  private PatentDecActivity target;

  private View toolbarRightImageView;

  @UiThread
  public PatentDecActivity_ViewBinding(PatentDecActivity target) {
    // With only an activity, lookups start from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentDecActivity_ViewBinding(final PatentDecActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'toolbarRightImage' and method 'onClick'");
    target.toolbarRightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    // Kept so unbind can detach the listener after the field is cleared.
    toolbarRightImageView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.patentName = Utils.findRequiredViewAsType(source, R.id.patent_dec_name_values, "field 'patentName'", TextView.class);
    target.applyCode = Utils.findRequiredViewAsType(source, R.id.patent_dec_code_values, "field 'applyCode'", TextView.class);
    target.applyDay = Utils.findRequiredViewAsType(source, R.id.patent_dec_day_values, "field 'applyDay'", TextView.class);
    target.applyPublicNo = Utils.findRequiredViewAsType(source, R.id.patent_dec_apply_public_no_values, "field 'applyPublicNo'", TextView.class);
    target.applyPublicTime = Utils.findRequiredViewAsType(source, R.id.patent_dec_apply_public_time_values, "field 'applyPublicTime'", TextView.class);
    target.applyer = Utils.findRequiredViewAsType(source, R.id.patent_dec_applyer_values, "field 'applyer'", TextView.class);
    target.inventer = Utils.findRequiredViewAsType(source, R.id.patent_dec_inventer_values, "field 'inventer'", TextView.class);
    target.icpNo = Utils.findRequiredViewAsType(source, R.id.patent_dec_ipc_no_values, "field 'icpNo'", TextView.class);
    target.agency = Utils.findRequiredViewAsType(source, R.id.patent_dec_agency_values, "field 'agency'", TextView.class);
    target.agent = Utils.findRequiredViewAsType(source, R.id.patent_dec_agent_values, "field 'agent'", TextView.class);
    target.abstracts = Utils.findRequiredViewAsType(source, R.id.patent_dec_abstracts_values, "field 'abstracts'", TextView.class);
    target.abstractPhoto = Utils.findRequiredViewAsType(source, R.id.patent_dec_abstract_photo_values, "field 'abstractPhoto'", ImageView.class);
    target.patentDecAbstractTitle = Utils.findRequiredViewAsType(source, R.id.patent_dec_abstract_photo, "field 'patentDecAbstractTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentDecActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightImage = null;
    target.patentName = null;
    target.applyCode = null;
    target.applyDay = null;
    target.applyPublicNo = null;
    target.applyPublicTime = null;
    target.applyer = null;
    target.inventer = null;
    target.icpNo = null;
    target.agency = null;
    target.agent = null;
    target.abstracts = null;
    target.abstractPhoto = null;
    target.patentDecAbstractTitle = null;

    // Removes the listener so the view no longer refers back to the activity.
    toolbarRightImageView.setOnClickListener(null);
    toolbarRightImageView = null;
  }
}
