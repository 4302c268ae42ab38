/*
 * Connects MyFollowActivity's annotated fields and handlers to the views in its layout, and undoes
 * that on unbind. The one-argument constructor looks up views from the activity window's decor
 * view. Each required view must exist with the expected type, or the Utils lookup fails with the
 * quoted field names in its message. The search box forwards editor actions to
 * target.onEditorAction, and the back button forwards clicks to target.onClick through a
 * debouncing listener. Both views that carry listeners are kept in fields so unbind can detach
 * them after nulling the target's view fields.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.basic.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velletix.searche.searchenterprise.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first so a second call is detected.
   */
  private MyFollowActivity target;

  private View searchBoxEditView;
  private View backButtonView;

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerLayout'", LinearLayout.class);
    target.followList = Utils.findRequiredViewAsType(source, R.id.follow_list, "field 'followList'", RecyclerView.class);
    target.searcheCount = Utils.findRequiredViewAsType(source, R.id.searche_count, "field 'searcheCount'", TextView.class);
    // Looked up as a plain View first, so one reference can be cast into the field and can also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.search_box_edit, "field 'searchBox' and method 'onEditorAction'");
    target.searchBox = Utils.castView(view, R.id.search_box_edit, "field 'searchBox'", EditText.class);
    searchBoxEditView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_ayout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowActivity target = this.target;
    // A second unbind throws instead of detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.followList = null;
    target.searcheCount = null;
    target.searchBox = null;
    target.smartRefreshLayout = null;
    target.loadingLayout = null;

    ((TextView) searchBoxEditView).setOnEditorActionListener(null);
    searchBoxEditView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
