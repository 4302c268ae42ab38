/*
 * Binds NewsDetailsActivity's title, time, share icon and content views from its layout, and
 * routes debounced share-icon clicks to target.onClick. The one-argument constructor resolves
 * views from the window's decor view. unbind clears the target's view fields and the click
 * listener, and may run only once.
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

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind, which throws if it is already null.
   */
  private NewsDetailsActivity target;

  private View toolbarRightImageView;

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'vTitle'", TextView.class);
    target.vTime = Utils.findRequiredViewAsType(source, R.id.info_time, "field 'vTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'toolbarRightImage' and method 'onClick'");
    target.toolbarRightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    // Kept so unbind can remove the click listener attached below.
    toolbarRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.new_details_content, "field 'newsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vTime = null;
    target.toolbarRightImage = null;
    target.newsContent = null;

    // Detaching the listener drops the last reference from the view back to the activity.
    toolbarRightImageView.setOnClickListener(null);
    toolbarRightImageView = null;
  }
}
