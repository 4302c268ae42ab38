/*
 * Binds NewsFragment's layout views into its fields and sends clicks on the toolbar's right image
 * to the fragment's onClick, and unbind undoes both. The constructor runs on the UI thread against
 * the inflated root. unbind may run once per binding: a second call finds target null and throws.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velletix.searche.searchenterprise.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the click listener after that
   * field has been cleared.
   */
  private View viewRightImage;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails at bind time instead of later.
    target.mNewsListView = Utils.findRequiredViewAsType(source, R.id.home_news_list, "field 'mNewsListView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'rightImage' and method 'onClick'");
    target.rightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'rightImage'", ImageView.class);
    viewRightImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsListView = null;
    target.mToolbar = null;
    target.mSubtitle = null;
    target.rightImage = null;
    target.refreshLayout = null;

    viewRightImage.setOnClickListener(null);
    viewRightImage = null;
  }
}
