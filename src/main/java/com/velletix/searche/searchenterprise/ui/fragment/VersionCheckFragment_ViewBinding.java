/*
 * Binds VersionCheckFragment through ButterKnife. The constructor fills the two version text
 * views. It then routes clicks on the server agreement, update and privacy policy rows to the
 * fragment's one onClick, which tells them apart by view id. unbind clears the fields and
 * listeners and throws if it is called a second time.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class VersionCheckFragment_ViewBinding implements Unbinder {
  private VersionCheckFragment target;

  /**
   * The three row views are held only so unbind can remove their listeners, since the fragment
   * stores none of them.
   */
  private View viewVersionServerAgreement;

  private View viewVersionUpdataItem;

  private View viewVersionPrivacyPolicy;

  @UiThread
  public VersionCheckFragment_ViewBinding(final VersionCheckFragment target, View source) {
    this.target = target;

    View view;
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    target.updataView = Utils.findRequiredViewAsType(source, R.id.is_updata, "field 'updataView'", TextView.class);
    // The description string names the handler in the exception thrown when source lacks this id,
    // so a removed row fails at binding time.
    view = Utils.findRequiredView(source, R.id.version_server_agreement, "method 'onClick'");
    viewVersionServerAgreement = view;
    // Each row gets its own debouncing listener, but a rapid click on any debounced view is
    // ignored until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_updata_item, "method 'onClick'");
    viewVersionUpdataItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_privacy_policy, "method 'onClick'");
    viewVersionPrivacyPolicy = view;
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
    VersionCheckFragment target = this.target;
    // A null target means unbind already ran and the row fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionCode = null;
    target.updataView = null;

    viewVersionServerAgreement.setOnClickListener(null);
    viewVersionServerAgreement = null;
    viewVersionUpdataItem.setOnClickListener(null);
    viewVersionUpdataItem = null;
    viewVersionPrivacyPolicy.setOnClickListener(null);
    viewVersionPrivacyPolicy = null;
  }
}
