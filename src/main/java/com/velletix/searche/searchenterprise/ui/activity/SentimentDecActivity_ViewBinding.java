/*
 * Connects SentimentDecActivity's annotated fields to the views of its layout and sends clicks on
 * the two arrow controls to its onClick. The constructor looks up each view by id under the given
 * root, or under the window's decor view if no root is given. A view that is missing or has the
 * wrong type stops binding with an exception from Utils. unbind reverses this once: it clears
 * every bound field on the target and removes both click listeners, and a second call throws.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.ui.view.SentimentChartHistogramView;
import com.velletix.searche.searchenterprise.ui.view.SentimentChartPlusMinusHistogramView;
import com.velletix.searche.searchenterprise.ui.view.SentimentChartRingView;
import com.velletix.searche.searchenterprise.widget.BaseScRecyClerView;

public class SentimentDecActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private SentimentDecActivity target;

  /**
   * These hold the up and down controls so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View view2131231002;
  private View view2131231001;

  @UiThread
  public SentimentDecActivity_ViewBinding(SentimentDecActivity target) {
    // With no root given, the activity's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SentimentDecActivity_ViewBinding(final SentimentDecActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarRightImage = Utils.findRequiredViewAsType(source, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    target.chartItem = Utils.findRequiredViewAsType(source, R.id.item_news, "field 'chartItem'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ring_one, "field 'linearLayout'", LinearLayout.class);
    target.histogramOneView = Utils.findRequiredViewAsType(source, R.id.histogram_one_view, "field 'histogramOneView'", SentimentChartPlusMinusHistogramView.class);
    target.histogramTwoView = Utils.findRequiredViewAsType(source, R.id.histogram_two_view, "field 'histogramTwoView'", SentimentChartHistogramView.class);
    target.ringThreeView = Utils.findRequiredViewAsType(source, R.id.ring_three_view, "field 'ringThreeView'", SentimentChartRingView.class);
    // The untyped lookup and then castView keep the plain View for the listener and for the stored
    // reference, and also fill the typed field.
    view = Utils.findRequiredView(source, R.id.ico_sentiment_click_up, "field 'sentimentClickUp' and method 'onClick'");
    target.sentimentClickUp = Utils.castView(view, R.id.ico_sentiment_click_up, "field 'sentimentClickUp'", TextView.class);
    view2131231002 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to doClick, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the up control: the typed field, the stored reference and a debounced
    // forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.ico_sentiment_click_down, "field 'sentimentClickDown' and method 'onClick'");
    target.sentimentClickDown = Utils.castView(view, R.id.ico_sentiment_click_down, "field 'sentimentClickDown'", ImageView.class);
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sentimentTonalityDec = Utils.findRequiredViewAsType(source, R.id.sentiment_tonality_dec, "field 'sentimentTonalityDec'", TextView.class);
    target.sentimentOundVolumeDec = Utils.findRequiredViewAsType(source, R.id.sentiment_ound_volume_dec, "field 'sentimentOundVolumeDec'", TextView.class);
    target.relevantTopicsList = Utils.findRequiredViewAsType(source, R.id.relevant_topics_list, "field 'relevantTopicsList'", BaseScRecyClerView.class);
    target.topicsTopTenList = Utils.findRequiredViewAsType(source, R.id.topics_top_ten_list, "field 'topicsTopTenList'", BaseScRecyClerView.class);
    target.mediaRankingList = Utils.findRequiredViewAsType(source, R.id.sentiment_dec_media_ranking_list, "field 'mediaRankingList'", BaseScRecyClerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentimentDecActivity target = this.target;
    // Guards against a second unbind. target is nulled right after this check, so a repeated call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightImage = null;
    target.chartItem = null;
    target.title = null;
    target.flexboxLayout = null;
    target.linearLayout = null;
    target.histogramOneView = null;
    target.histogramTwoView = null;
    target.ringThreeView = null;
    target.sentimentClickUp = null;
    target.sentimentClickDown = null;
    target.sentimentTonalityDec = null;
    target.sentimentOundVolumeDec = null;
    target.relevantTopicsList = null;
    target.topicsTopTenList = null;
    target.mediaRankingList = null;

    // Removing the listeners releases the anonymous listener objects, which reference the activity
    // through target.
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
  }
}
