/*
 * Connects a JudgementAdapter.CurrViewHold to its eight TextViews. The constructor looks up each
 * view by id inside the row view and stores it in the holder's matching field, and unbind later
 * clears them all. The holder is reached only through target, and unbind nulls target first, so a
 * binding can be undone exactly once.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class JudgementAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private JudgementAdapter.CurrViewHold target;

  @UiThread
  public JudgementAdapter$CurrViewHold_ViewBinding(JudgementAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field, such as 'name', when the id is missing
    // from source or the view is not a TextView, so every listed id must exist in the row layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.dishones_person_name_values, "field 'name'", TextView.class);
    target.unitCode = Utils.findRequiredViewAsType(source, R.id.dishones_person_unit_code_values, "field 'unitCode'", TextView.class);
    target.executorUnitCourt = Utils.findRequiredViewAsType(source, R.id.executor_unit_court_values, "field 'executorUnitCourt'", TextView.class);
    target.unitCourt = Utils.findRequiredViewAsType(source, R.id.dishones_person_unit_court_values, "field 'unitCourt'", TextView.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.dishones_person_province_values, "field 'province'", TextView.class);
    target.thing = Utils.findRequiredViewAsType(source, R.id.judgment_thing_values, "field 'thing'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.dishones_person_doc_obligation_values, "field 'reason'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.judgment_result_values, "field 'result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JudgementAdapter.CurrViewHold target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.unitCode = null;
    target.executorUnitCourt = null;
    target.unitCourt = null;
    target.province = null;
    target.thing = null;
    target.reason = null;
    target.result = null;
  }
}
