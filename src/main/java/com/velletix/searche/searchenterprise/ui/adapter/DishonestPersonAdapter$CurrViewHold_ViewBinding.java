/*
 * Connects eleven TextView fields of a dishonest-person record holder to the views with matching
 * ids in the row view, and nulls them again in unbind. Each lookup uses ButterKnife's helper,
 * which throws when an id is missing or the view is not a TextView, naming the field through the
 * quoted text. Ten ids share the dishones_person prefix; executorUnitCourt uses
 * executor_unit_court_values, so the row layout must define that id as well. unbind may be called
 * once per binding.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class DishonestPersonAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private DishonestPersonAdapter.CurrViewHold target;

  @UiThread
  public DishonestPersonAdapter$CurrViewHold_ViewBinding(DishonestPersonAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.dishones_person_name_values, "field 'name'", TextView.class);
    target.unitCode = Utils.findRequiredViewAsType(source, R.id.dishones_person_unit_code_values, "field 'unitCode'", TextView.class);
    target.executorUnitCourt = Utils.findRequiredViewAsType(source, R.id.executor_unit_court_values, "field 'executorUnitCourt'", TextView.class);
    target.unitCourt = Utils.findRequiredViewAsType(source, R.id.dishones_person_unit_court_values, "field 'unitCourt'", TextView.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.dishones_person_province_values, "field 'province'", TextView.class);
    target.docCode = Utils.findRequiredViewAsType(source, R.id.dishones_person_doc_code_values, "field 'docCode'", TextView.class);
    target.filingTime = Utils.findRequiredViewAsType(source, R.id.dishones_person_filing_time_values, "field 'filingTime'", TextView.class);
    target.obligation = Utils.findRequiredViewAsType(source, R.id.dishones_person_doc_obligation_values, "field 'obligation'", TextView.class);
    target.exceutorState = Utils.findRequiredViewAsType(source, R.id.dishones_person_execute_state_values, "field 'exceutorState'", TextView.class);
    target.executorSituation = Utils.findRequiredViewAsType(source, R.id.dishones_person_execute_situation_values, "field 'executorSituation'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.dishones_person_create_time_values, "field 'createTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishonestPersonAdapter.CurrViewHold target = this.target;
    // A null target means unbind already ran. target is cleared before the fields, so a second
    // call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping all eleven references lets the row's views be freed even if the holder object is
    // still referenced.
    target.name = null;
    target.unitCode = null;
    target.executorUnitCourt = null;
    target.unitCourt = null;
    target.province = null;
    target.docCode = null;
    target.filingTime = null;
    target.obligation = null;
    target.exceutorState = null;
    target.executorSituation = null;
    target.createTime = null;
  }
}
