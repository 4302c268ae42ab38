// Stand-in for part of MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart; no registry serves it), written
// from the app's callers (TopicHeatChart, SentimentTopicHeatChartView), not from the library.
package com.github.mikephil.charting.components;

/** The horizontal axis: the room left before the first and after the last x. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private float spaceMin;
    private float spaceMax;

    /** Kept for the callers: the labels are always underneath. */
    public void setPosition(XAxisPosition position) {
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public float getSpaceMax() {
        return spaceMax;
    }
}
