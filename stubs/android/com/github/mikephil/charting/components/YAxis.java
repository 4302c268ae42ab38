// Stand-in for part of MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart; no registry serves it), written
// from the app's callers (TopicHeatChart, SentimentTopicHeatChartView), not from the library.
package com.github.mikephil.charting.components;

/** A vertical axis, the left or the right one; each data set is measured against one of them. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
