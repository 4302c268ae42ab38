// Stand-in for part of MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart; no registry serves it), written
// from the app's callers (TopicHeatChart, SentimentTopicHeatChartView), not from the library.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** One line of a LineChart: the setter the app calls through it and what the chart reads to draw it. */
public interface ILineDataSet {
    void setDrawValues(boolean enabled);

    List<Entry> getValues();

    String getLabel();

    int getColor();

    float getLineWidth();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    int getValueTextColor();

    boolean isHighlightEnabled();

    int getHighLightColor();

    DashPathEffect getDashPathEffectHighlight();

    YAxis.AxisDependency getAxisDependency();
}
