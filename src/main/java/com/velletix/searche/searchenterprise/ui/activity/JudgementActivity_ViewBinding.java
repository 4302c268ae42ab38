/*
 * Binds three views of a JudgementActivity layout into the activity's fields and sends clicks on
 * the toolbar's right image to the activity's onClick, then undoes both on unbind. The constructor
 * looks each view up under a source view and fails at once if a required id is missing. unbind
 * clears the fields and the click listener and may be called only once.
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

public class JudgementActivity_ViewBinding implements Unbinder {
  private JudgementActivity target;

  private View toolbarRightImageView;

  @UiThread
  public JudgementActivity_ViewBinding(JudgementActivity target) {
    // With no source given, the window's decor view is used, so the lookup covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JudgementActivity_ViewBinding(final JudgementActivity target,
                                       View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'toolbarRightImage' and method 'onClick'");
    target.toolbarRightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    // The view is also kept here because unbind clears the target's field before it detaches the
    // click listener.
    toolbarRightImageView = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding a click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dishonestPersonListView = Utils.findRequiredViewAsType(source, R.id.dishonest_person_list, "field 'dishonestPersonListView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_ayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JudgementActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightImage = null;
    target.dishonestPersonListView = null;
    target.loadingLayout = null;

    toolbarRightImageView.setOnClickListener(null);
    toolbarRightImageView = null;
  }
}
