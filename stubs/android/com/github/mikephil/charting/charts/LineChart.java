// Stand-in for part of MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart; no registry serves it), written
// from the app's callers (TopicHeatChart, SentimentTopicHeatChartView), not from the library: a view that draws its
// LineData on its canvas: each data set as a cubic line with its circles (and values, when a set asks), the left
// y axis with its labels and (dashed) grid lines, the x axis with labels underneath from its value formatter, and
// the legend, centred, under that. The right y axis is never drawn (the callers turn it off). A tap near a point of
// a set with highlighting on selects it: dashed cross-hairs through it and
// OnChartValueSelectedListener.onValueSelected; a tap elsewhere clears the selection (onNothingSelected). It does
// no pinch or double-tap zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    private final float dp;
    private final int touchSlop;
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private boolean touchEnabled = true;
    /**
     * Defaults to true here, whereas the library's charts default to no grid background.
     */
    private boolean drawGridBackground = true;
    private OnChartValueSelectedListener selectedListener;
    private Entry highlighted;
    private int highlightedSet;
    private float downX;
    private float downY;
    // Geometry of the plot, worked out by layoutPlot() from the size, the data and the settings.
    private final RectF plot = new RectF();
    private float xMin;
    private float xMax;
    private final float[] leftRange = new float[2];
    private final float[] rightRange = new float[2];
    private final List<List<Integer>> legendRows = new ArrayList<>();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Kept for the callers: this chart doesn't zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Kept for the callers: this chart doesn't zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Shows the whole data; as this chart doesn't zoom, it only redraws. */
    public void fitScreen() {
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setData(LineData lineData) {
        data = lineData;
        highlighted = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private boolean hasData() {
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                if (set.getValues() != null && !set.getValues().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        // There is no drag or pan here, unlike the library: only a tap that stays within the touch
        // slop does anything.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < touchSlop) {
            select(event.getX(), event.getY());
        }
        return true;
    }

    /** Selects the point nearest the tap within 20dp, or, tapped again or away, none. */
    private void select(float x, float y) {
        layoutPlot();
        Entry nearest = null;
        int nearestSet = -1;
        double best = 20 * dp;
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (!sets.get(i).isHighlightEnabled() || sets.get(i).getValues() == null) {
                continue;
            }
            for (Entry e : sets.get(i).getValues()) {
                PointF p = point(e, sets.get(i));
                double distance = Math.hypot(p.x - x, p.y - y);
                if (distance <= best) {
                    best = distance;
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        if (nearest == null || nearest == highlighted) {
            highlighted = null;
            invalidate();
            if (selectedListener != null) {
                selectedListener.onNothingSelected();
            }
        } else {
            highlighted = nearest;
            highlightedSet = nearestSet;
            invalidate();
            if (selectedListener != null) {
                selectedListener.onValueSelected(nearest, new Highlight(nearestSet));
            }
        }
    }

    private float[] range(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? leftRange : rightRange;
    }

    private PointF point(Entry e, ILineDataSet set) {
        float[] y = range(set.getAxisDependency());
        return new PointF(plot.left + (e.getX() - xMin) / (xMax - xMin) * plot.width(),
                plot.bottom - (e.getY() - y[0]) / (y[1] - y[0]) * plot.height());
    }

    private void layoutPlot() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues() == null ? new ArrayList<Entry>() : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        xMin -= xAxis.getSpaceMin();
        xMax += xAxis.getSpaceMax();
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax = xMin + 1;
        }
        yRange(axisLeft, YAxis.AxisDependency.LEFT, leftRange);
        yRange(axisRight, YAxis.AxisDependency.RIGHT, rightRange);

        float left = 10 * dp, top = 10 * dp, right = 10 * dp, bottom = 10 * dp;
        paint.setTextSize(10 * dp);
        if (axisLeft.isEnabled()) {
            left += labelWidth(axisLeft, leftRange) + 6 * dp;
        }
        if (xAxis.isEnabled()) {
            bottom += paint.getFontSpacing() + 4 * dp;
        }
        layoutLegend(getWidth() - 20 * dp);
        paint.setTextSize(11 * dp);
        bottom += legendRows.size() * paint.getFontSpacing();
        plot.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    private void yRange(YAxis axis, YAxis.AxisDependency dependency, float[] out) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() == dependency && set.getValues() != null) {
                for (Entry e : set.getValues()) {
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                }
            }
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        out[0] = axis.getAxisMinimum() != null ? axis.getAxisMinimum() : min;
        out[1] = axis.getAxisMaximum() != null ? axis.getAxisMaximum() : max;
        if (out[1] <= out[0]) {
            out[1] = out[0] + 1;
        }
    }

    /** Label values of a y axis: multiples of a round step (1, 2 or 5 times a power of ten), about five. */
    private static List<Float> yLabels(float[] range) {
        double raw = (range[1] - range[0]) / 5.0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw <= magnitude ? magnitude : raw <= 2 * magnitude ? 2 * magnitude
                : raw <= 5 * magnitude ? 5 * magnitude : 10 * magnitude;
        List<Float> values = new ArrayList<>();
        for (double v = Math.ceil(range[0] / step) * step; v <= range[1] + step / 1000; v += step) {
            values.add((float) v);
        }
        return values;
    }

    private float labelWidth(YAxis axis, float[] range) {
        float width = 0;
        for (float v : yLabels(range)) {
            width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width;
    }

    private float legendEntryWidth(ILineDataSet set) {
        return 12 * dp + paint.measureText(set.getLabel());
    }

    private void layoutLegend(float available) {
        legendRows.clear();
        paint.setTextSize(11 * dp);
        List<ILineDataSet> sets = data.getDataSets();
        float rowWidth = 0;
        for (int i = 0; i < sets.size(); i++) {
            if (sets.get(i).getLabel() == null) {
                continue;
            }
            float width = legendEntryWidth(sets.get(i));
            boolean wrap = legend.isWordWrapEnabled() && rowWidth > 0
                    && rowWidth + legend.getXEntrySpace() * dp + width > available;
            if (legendRows.isEmpty() || wrap) {
                legendRows.add(new ArrayList<Integer>());
                rowWidth = width;
            } else {
                rowWidth += legend.getXEntrySpace() * dp + width;
            }
            legendRows.get(legendRows.size() - 1).add(i);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            // The message is fixed here, whereas the library draws its configurable no-data text.
            canvas.drawText("暂无图表数据", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        layoutPlot();
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(plot.left - 5 * dp, plot.top - 5 * dp, plot.right + 5 * dp, plot.bottom + 5 * dp);
        List<ILineDataSet> sets = data.getDataSets();
        for (ILineDataSet set : sets) {
            drawSet(canvas, set);
        }
        if (highlighted != null && highlightedSet < sets.size()) {
            ILineDataSet set = sets.get(highlightedSet);
            PointF p = point(highlighted, set);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp);
            paint.setColor(set.getHighLightColor());
            paint.setPathEffect(set.getDashPathEffectHighlight());
            line(canvas, p.x, plot.top, p.x, plot.bottom);
            line(canvas, plot.left, p.y, plot.right, p.y);
            paint.setPathEffect(null);
        }
        canvas.restore();
        // The description is never drawn, unlike the library, which draws its text in a bottom
        // corner when it is enabled.
        drawLegend(canvas);
    }

    /** A straight line through a path, so that dash effects apply. */
    private void line(Canvas canvas, float x1, float y1, float x2, float y2) {
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, paint);
    }

    /**
     * Only the left axis is drawn; the library also draws the right axis whenever it is enabled.
     */
    private void drawYAxis(Canvas canvas) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        paint.setTextSize(10 * dp);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (float v : yLabels(leftRange)) {
            float y = plot.bottom - (v - leftRange[0]) / (leftRange[1] - leftRange[0]) * plot.height();
            if (axisLeft.isDrawGridLinesEnabled()) {
                gridPaint(axisLeft);
                line(canvas, plot.left, y, plot.right, y);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v, axisLeft),
                    plot.left - 6 * dp, y + paint.getTextSize() / 3, paint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            axisPaint(axisLeft);
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setTextSize(10 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        float step = Math.max(xAxis.getGranularity(), (xMax - xMin) / 100);
        float widest = 0;
        for (double v = Math.ceil(xMin / step) * step; v <= xMax; v += step) {
            widest = Math.max(widest, paint.measureText(xAxis.getValueFormatter().getFormattedValue((float) v, xAxis)));
        }
        // Fewer labels until they fit side by side.
        while ((xMax - xMin) / step * (widest + 4 * dp) > plot.width() && step < xMax - xMin) {
            step *= 2;
        }
        for (double v = Math.ceil(xMin / step) * step; v <= xMax; v += step) {
            float x = plot.left + ((float) v - xMin) / (xMax - xMin) * plot.width();
            if (xAxis.isDrawGridLinesEnabled()) {
                gridPaint(xAxis);
                line(canvas, x, plot.top, x, plot.bottom);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue((float) v, xAxis), x,
                    plot.bottom + 4 * dp + paint.getTextSize(), paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            axisPaint(xAxis);
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        }
    }

    private void gridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(axis.getGridColor());
        paint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void axisPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(axis.getAxisLineColor());
        paint.setPathEffect(null);
    }

    private void drawSet(Canvas canvas, ILineDataSet set) {
        List<Entry> values = set.getValues();
        if (values == null || values.isEmpty()) {
            return;
        }
        List<PointF> points = new ArrayList<>();
        for (Entry e : values) {
            points.add(point(e, set));
        }
        // Every set is drawn as a smooth curve whatever its mode, whereas the library draws
        // straight segments for its default linear mode.
        path.reset();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            PointF p = points.get(i);
            // Control points along the neighbours' direction, a fifth of the way.
            PointF before = points.get(Math.max(i - 2, 0)), prev = points.get(i - 1);
            PointF next = points.get(Math.min(i + 1, points.size() - 1));
            path.cubicTo(prev.x + (p.x - before.x) * 0.2f, prev.y + (p.y - before.y) * 0.2f,
                    p.x - (next.x - prev.x) * 0.2f, p.y - (next.y - prev.y) * 0.2f, p.x, p.y);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * dp);
        paint.setColor(set.getColor());
        paint.setPathEffect(null);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(set.getValueTextSize() * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        float radius = set.getCircleRadius() * dp;
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(p.x, p.y, radius, paint);
            // The hole is always white and half the circle's radius here, not the set's own hole
            // colour and radius as in the library.
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(p.x, p.y, radius / 2, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                float v = values.get(i).getY();
                // Values are printed here as a whole number or with one decimal; the set's value
                // formatter, which the library uses, is ignored.
                canvas.drawText(v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v),
                        p.x, p.y - radius - 3 * dp, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        paint.setTextSize(11 * dp);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        float lineHeight = paint.getFontSpacing();
        float y = getHeight() - 10 * dp - (legendRows.size() - 1) * lineHeight;
        List<ILineDataSet> sets = data.getDataSets();
        for (List<Integer> row : legendRows) {
            float width = (row.size() - 1) * legend.getXEntrySpace() * dp;
            for (int i : row) {
                width += legendEntryWidth(sets.get(i));
            }
            // Each row is centred whatever the legend's alignment settings are; the library aligns
            // by those settings, bottom left by default.
            float x = (getWidth() - width) / 2;
            for (int i : row) {
                ILineDataSet set = sets.get(i);
                paint.setColor(set.getColor());
                float middle = y - paint.getTextSize() / 3;
                canvas.drawCircle(x + 4 * dp, middle, 4 * dp, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(set.getLabel(), x + 12 * dp, y, paint);
                x += legendEntryWidth(set) + legend.getXEntrySpace() * dp;
            }
            y += lineHeight;
        }
    }
}
