/*
 * Connects the six TextView fields of ExecutorAdapter.CurrViewHold to the views of an inflated row
 * and disconnects them on unbind. The constructor finds each view by id under source and assigns
 * it into the holder. unbind clears the stored target first and then nulls every field, so a
 * second unbind throws.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class ExecutorAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private ExecutorAdapter.CurrViewHold target;

  @UiThread
  public ExecutorAdapter$CurrViewHold_ViewBinding(ExecutorAdapter.CurrViewHold target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the row has no view with that
    // id, or when the view there is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.executor_name_values, "field 'name'", TextView.class);
    target.unitCode = Utils.findRequiredViewAsType(source, R.id.executor_unit_code_values, "field 'unitCode'", TextView.class);
    target.unitCourt = Utils.findRequiredViewAsType(source, R.id.executor_unit_court_values, "field 'unitCourt'", TextView.class);
    target.filingTime = Utils.findRequiredViewAsType(source, R.id.executor_filing_time_values, "field 'filingTime'", TextView.class);
    target.executorCode = Utils.findRequiredViewAsType(source, R.id.executor_code_values, "field 'executorCode'", TextView.class);
    target.executorTarget = Utils.findRequiredViewAsType(source, R.id.executor_target_values, "field 'executorTarget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExecutorAdapter.CurrViewHold target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.unitCode = null;
    target.unitCourt = null;
    target.filingTime = null;
    target.executorCode = null;
    target.executorTarget = null;
  }
}
