/*
 * Connects the seven views of IndustryNewsAdapter.CurrViewHold to an inflated news row and clears
 * them on unbind. The seven are one ConstraintLayout, four TextViews, an ImageView and a
 * LinearLayout. Each lookup is by id under source and must find a view of the stated type,
 * otherwise it throws with the quoted field name. unbind nulls the target before the fields, so
 * calling it twice throws.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class IndustryNewsAdapter$CurrViewHold_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private IndustryNewsAdapter.CurrViewHold target;

  @UiThread
  public IndustryNewsAdapter$CurrViewHold_ViewBinding(IndustryNewsAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    target.itemNews = Utils.findRequiredViewAsType(source, R.id.item_news, "field 'itemNews'", ConstraintLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'time'", TextView.class);
    target.contents = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'contents'", TextView.class);
    target.newIco = Utils.findRequiredViewAsType(source, R.id.news_ico, "field 'newIco'", ImageView.class);
    // imageLayout is the container that IndustryNewsAdapter empties and refills with thumbnail
    // ImageViews on each bind.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.home_industry_news_image_layout, "field 'imageLayout'", LinearLayout.class);
    target.relevantNterprises = Utils.findRequiredViewAsType(source, R.id.home_industry_news_relevant_nterprises, "field 'relevantNterprises'", TextView.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.news_organization, "field 'organization'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryNewsAdapter.CurrViewHold target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNews = null;
    target.time = null;
    target.contents = null;
    target.newIco = null;
    target.imageLayout = null;
    target.relevantNterprises = null;
    target.organization = null;
  }
}
