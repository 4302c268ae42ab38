// Stand-in for part of MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart; no registry serves it), written
// from the app's callers (TopicHeatChart, SentimentTopicHeatChartView), not from the library.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The lines a LineChart draws, in order. */
public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();

    public void addDataSet(ILineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
