/*
 * Binds ExecutorActivity's annotated fields to views under a root view and forwards clicks on the
 * toolbar share image to its onClick; unbind clears both.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.basic.baselibs.widget.LoadingLayout;
import com.velletix.searche.searchenterprise.R;

public class ExecutorActivity_ViewBinding implements Unbinder {
  private ExecutorActivity target;

  /**
   * Held so unbind can remove the click listener set on it.
   */
  private View view2131231291;

  @UiThread
  public ExecutorActivity_ViewBinding(ExecutorActivity target) {
    // Binds from the window's decor view, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExecutorActivity_ViewBinding(final ExecutorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'toolbarRightImage' and method 'onClick'");
    target.toolbarRightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    view2131231291 = view;
    // Rapid repeat clicks are dropped by the debouncing listener before onClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.excutorListView = Utils.findRequiredViewAsType(source, R.id.executor_list, "field 'excutorListView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_ayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExecutorActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightImage = null;
    target.excutorListView = null;
    target.loadingLayout = null;

    // Clearing the listener releases the anonymous listener's hold on the activity.
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
