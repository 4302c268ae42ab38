/*
 * Connects DishonestPersonActivity's annotated fields to views found under a root view and sends
 * clicks on the toolbar share image to the activity's onClick; unbind undoes both.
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

public class DishonestPersonActivity_ViewBinding implements Unbinder {
  private DishonestPersonActivity target;

  /**
   * Kept so unbind can detach the click listener installed on it.
   */
  private View view2131231291;

  @UiThread
  public DishonestPersonActivity_ViewBinding(DishonestPersonActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DishonestPersonActivity_ViewBinding(final DishonestPersonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'toolbarRightImage' and method 'onClick'");
    target.toolbarRightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    view2131231291 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dishonestPersonListView = Utils.findRequiredViewAsType(source, R.id.dishonest_person_list, "field 'dishonestPersonListView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_ayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishonestPersonActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightImage = null;
    target.dishonestPersonListView = null;
    target.loadingLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
