// Stand-in for part of MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart; no registry serves it), written
// from the app's callers (TopicHeatChart, SentimentTopicHeatChartView), not from the library.
package com.github.mikephil.charting.components;

/** The key under the chart: per data set a mark of its colour and its label (space between entries in dp). */
public class Legend {
    public enum LegendForm { CIRCLE }

    public enum LegendHorizontalAlignment { CENTER }

    private boolean wordWrap;
    private float xEntrySpace = 6f;

    /** Kept for the callers: the marks are always circles, the rows centred. */
    public void setForm(LegendForm form) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    /** Whether entries that don't fit on a row start another row. */
    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrap;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }
}
