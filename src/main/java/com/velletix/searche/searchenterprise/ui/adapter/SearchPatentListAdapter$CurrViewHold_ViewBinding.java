/*
 * Fills the seven view fields of a patent result-row holder from its inflated row layout, and
 * clears them again in unbind. The constructor runs when the adapter creates the holder, so every
 * field is set before any bind call reads it. unbind drops the holder reference first and then
 * nulls each field.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;

public class SearchPatentListAdapter$CurrViewHold_ViewBinding implements Unbinder {
  private SearchPatentListAdapter.CurrViewHold target;

  @UiThread
  public SearchPatentListAdapter$CurrViewHold_ViewBinding(SearchPatentListAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name goes into the error raised when the id is absent, so the row layout must contain
    // all seven ids.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemLayout'", LinearLayout.class);
    target.executorName = Utils.findRequiredViewAsType(source, R.id.executor_name, "field 'executorName'", TextView.class);
    target.patentApplyCode = Utils.findRequiredViewAsType(source, R.id.patent_apply_code_values, "field 'patentApplyCode'", TextView.class);
    target.patentIPCCode = Utils.findRequiredViewAsType(source, R.id.patent_ipc_code_values, "field 'patentIPCCode'", TextView.class);
    target.patentPublishCode = Utils.findRequiredViewAsType(source, R.id.patent_apply_publish_code_values, "field 'patentPublishCode'", TextView.class);
    target.patentPublishDate = Utils.findRequiredViewAsType(source, R.id.patent_apply_publish_date_values, "field 'patentPublishDate'", TextView.class);
    target.patentApplyPeople = Utils.findRequiredViewAsType(source, R.id.patent_apply_people_values, "field 'patentApplyPeople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPatentListAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail at the check above instead of
    // touching the holder again.
    this.target = null;

    target.itemLayout = null;
    target.executorName = null;
    target.patentApplyCode = null;
    target.patentIPCCode = null;
    target.patentPublishCode = null;
    target.patentPublishDate = null;
    target.patentApplyPeople = null;
  }
}
