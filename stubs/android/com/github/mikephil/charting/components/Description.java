// Stand-in for part of MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart; no registry serves it), written
// from the app's callers (TopicHeatChart, SentimentTopicHeatChartView), not from the library.
package com.github.mikephil.charting.components;

/** The chart's caption. The app only turns it off and sets no text, so nothing of it is ever drawn. */
public class Description {
    /** Kept for the callers: no caption is drawn either way. */
    public void setEnabled(boolean enabled) {
    }
}
