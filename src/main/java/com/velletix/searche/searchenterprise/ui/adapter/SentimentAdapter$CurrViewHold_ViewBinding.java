/*
 * Wires a SentimentAdapter.CurrViewHold to the views of its inflated row. The constructor looks up
 * thirteen views by resource id inside the given root view and stores each one in the matching
 * holder field. unbind later sets those same fields to null. The two methods form a pair, so a
 * field added to the holder needs both a lookup line in the constructor and a clearing line in
 * unbind.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.ui.view.SentimentChartPlusMinusHistogramView;
import com.velletix.searche.searchenterprise.ui.view.SentimentChartRingView;

public class SentimentAdapter$CurrViewHold_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set back to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SentimentAdapter.CurrViewHold target;

  /**
   * Must run on the UI thread, and source is the row's root view. The quoted string passed with
   * each lookup only names the field in the error raised when a view is missing or has another
   * type, so one absent id in the layout stops construction.
   */
  @UiThread
  public SentimentAdapter$CurrViewHold_ViewBinding(SentimentAdapter.CurrViewHold target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item_header_layout, "field 'item'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ring_one, "field 'linearLayout'", LinearLayout.class);
    target.histogramOneView = Utils.findRequiredViewAsType(source, R.id.histogram_one_view, "field 'histogramOneView'", SentimentChartPlusMinusHistogramView.class);
    target.ringThreeView = Utils.findRequiredViewAsType(source, R.id.ring_three_view, "field 'ringThreeView'", SentimentChartRingView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.item_horizontal_scrollview, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.fourLayout = Utils.findRequiredViewAsType(source, R.id.one_row_layout, "field 'fourLayout'", LinearLayout.class);
    target.fourLayoutTwo = Utils.findRequiredViewAsType(source, R.id.two_row_layout, "field 'fourLayoutTwo'", LinearLayout.class);
    target.horizontalLayout = Utils.findRequiredViewAsType(source, R.id.item_horizontal_layout, "field 'horizontalLayout'", LinearLayout.class);
    target.tonality = Utils.findRequiredViewAsType(source, R.id.sentiment_tonality, "field 'tonality'", TextView.class);
    target.lifeValue = Utils.findRequiredViewAsType(source, R.id.sentiment_life_value, "field 'lifeValue'", TextView.class);
    target.oundVolume = Utils.findRequiredViewAsType(source, R.id.sentiment_ound_volume, "field 'oundVolume'", TextView.class);
  }

  /**
   * Subclasses that override this must call it. The stored reference is cleared before the fields,
   * so a second call fails at the null check instead of running again. Afterwards the holder's
   * view fields are all null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SentimentAdapter.CurrViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.title = null;
    target.flexboxLayout = null;
    target.linearLayout = null;
    target.histogramOneView = null;
    target.ringThreeView = null;
    target.horizontalScrollView = null;
    target.fourLayout = null;
    target.fourLayoutTwo = null;
    target.horizontalLayout = null;
    target.tonality = null;
    target.lifeValue = null;
    target.oundVolume = null;
  }
}
