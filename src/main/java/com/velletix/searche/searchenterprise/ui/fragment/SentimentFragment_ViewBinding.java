/*
 * Wires a SentimentFragment to its layout through ButterKnife. The constructor finds the refresh
 * layout, toolbar, header image, scroll view and list by id and stores them in the fragment's
 * fields. It also sends clicks on the toolbar's right image to the fragment's onClick. unbind
 * reverses both steps and may run only once.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.widget.BaseScRecyClerView;

public class SentimentFragment_ViewBinding implements Unbinder {
  private SentimentFragment target;

  /**
   * Held only so unbind can detach the click listener, since the fragment keeps no field for this
   * image.
   */
  private View viewToolbarRightImage;

  @UiThread
  public SentimentFragment_ViewBinding(final SentimentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view is of another class, so a
    // layout missing one of these ids fails at binding time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.bgHeaderImage = Utils.findRequiredViewAsType(source, R.id.header_bg_image, "field 'bgHeaderImage'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.mSentimentList = Utils.findRequiredViewAsType(source, R.id.sentiment_list, "field 'mSentimentList'", BaseScRecyClerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "method 'onClick'");
    viewToolbarRightImage = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has handled the first one, so a double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SentimentFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mToolbar = null;
    target.bgHeaderImage = null;
    target.nestedScrollView = null;
    target.mSentimentList = null;

    viewToolbarRightImage.setOnClickListener(null);
    viewToolbarRightImage = null;
  }
}
