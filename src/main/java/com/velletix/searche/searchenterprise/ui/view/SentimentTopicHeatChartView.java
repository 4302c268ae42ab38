/*
 * A FrameLayout that inflates layout_topic_heat_chart, styles its LineChart (axes, legend, touch)
 * and draws one colored curve per topic over a row of date labels. init runs the styling steps
 * first and then loads five random series through setData, so the chart shows that sample until a
 * caller passes its own data. setData turns each ChartData into a LineDataSet in list order. The x
 * formatter uses each entry's x as an index into mXLabels. The selection listener shows point
 * values only for the touched line, and the touch listener stops a NestedScrollView grandparent
 * from taking drags that start on the chart.
 */
package com.velletix.searche.searchenterprise.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.basic.baselibs.utils.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.velletix.searche.searchenterprise.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 舆情专题报告——各个话题在不同日期下的热度趋势数据
 *
 */
public class SentimentTopicHeatChartView extends FrameLayout {

    private static final String TAG = "TopicHeatChart";
    private LineChart mLineChart;

    /**
     * Five default labels, one for each x index 0 to 4 that the sample entries in setTestData use.
     */
    private static final List<String> X_LABELS = new ArrayList<String>() {
        {
            add("09/20");
            add("09/21");
            add("09/22");
            add("09/23");
            add("09/24");
        }
    };

    /**
     * Starts as the shared default list and is replaced by whatever setData receives. The x
     * formatter reads this field each time it draws, so a new list takes effect on the next
     * redraw.
     */
    private List<String> mXLabels = X_LABELS;

    public SentimentTopicHeatChartView(@NonNull Context context) {
        this(context, null);
    }

    public SentimentTopicHeatChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SentimentTopicHeatChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout must hold a LineChart with id topic_chart; it is looked up right after
        // inflating, and every setup call below uses it.
        LayoutInflater.from(context).inflate(R.layout.layout_topic_heat_chart, this, true);
        mLineChart = findViewById(R.id.topic_chart);

        initLineChart();
        setXAxis();
        setYAxis();
        setLegend();

        // Runs last so the sample data is drawn with the axis, legend and formatter settings
        // already in place; it also overwrites the y maximum of 200 that setYAxis set.
        setTestData();
    }

    private void initLineChart() {

        mLineChart.setBackgroundColor(Color.WHITE);
        mLineChart.getDescription().setEnabled(false);
        // enable touch gestures
        mLineChart.setTouchEnabled(true);
        // 禁用双击缩放
        mLineChart.setDoubleTapToZoomEnabled(false);
        // Pinch and drag scaling stay on even though double-tap zoom is off, and fitScreen then
        // resets the view to no zoom.
        mLineChart.setScaleEnabled(true);

        mLineChart.fitScreen();
        mLineChart.setDrawGridBackground(false);

        // 关闭右侧Y轴
        mLineChart.getAxisRight().setEnabled(false);

        // 数据点选中监听
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LogUtils.i(TAG, "onValueSelected: index=" + h.getDataSetIndex());
                // 点击某个点时，只显示该线的点值其他不显示
                try {
                    // The highlight's dataset index is the line's position in the LineData, which
                    // is its position in the list given to setData. For example, touching a point
                    // on the third topic turns values on for index 2 and off for the others;
                    // notifyDataSetChanged makes the chart pick up the change.
                    int index = h.getDataSetIndex();
                    LineData lineData = (LineData) mLineChart.getData();
                    List<ILineDataSet> dataList = lineData.getDataSets();
                    for (int i = 0; i < dataList.size(); i++)
                        dataList.get(i).setDrawValues(i == index);
                    mLineChart.notifyDataSetChanged();
                } catch (Exception ex) {
                    LogUtils.e(TAG, "onValueSelected: e=" + ex.getMessage());
                }
            }

            @Override
            public void onNothingSelected() {
                // Only logs, so the value labels of the last selected line stay visible after the
                // selection clears.
                LogUtils.i(TAG, "onNothingSelected");
            }
        });
        // 拦截chart事件响应范围,使拖动时在整个chart范围内有效
        mLineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_DOWN the chart's grandparent, if it is a NestedScrollView, is told not
                // to intercept, so horizontal and vertical drags stay with the chart. ACTION_UP or
                // ACTION_CANCEL gives control back. Returning false lets the chart still handle
                // the event itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        try {
                            if (v != null && v.getParent() != null) {
                                // 禁止ScrollView触摸事件
                                if (v.getParent().getParent() != null && v.getParent().getParent() instanceof NestedScrollView) {
                                    v.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        try {
                            if (v != null && v.getParent() != null) {
                                // 允许ScrollView触摸事件
                                if (v.getParent().getParent() != null && v.getParent().getParent() instanceof NestedScrollView) {
                                    v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                return false;
            }
        });

    }

    private void setXAxis() {
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 绘制X轴线
        xAxis.setDrawAxisLine(true);
        // 方格纵线
        xAxis.setDrawGridLines(false);
        // X轴点值间隔
        xAxis.setGranularity(1f);
        // 两端空出一段距离
        xAxis.setSpaceMin(0.5f);
        xAxis.setSpaceMax(0.5f);
        xAxis.setAxisLineColor(Color.parseColor("#EAEDF1"));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            /**
             * 对X轴下面的每个值赋值
             * @param value X轴Entry.x
             */
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The float x is truncated to an index: 2.0 gives the third label, "09/22"
                    // with the defaults. An index out of range, or a null list, throws; the catch
                    // then returns the first label (x = 7 with five labels gives "09/20"), or an
                    // empty string when the list is null or empty.
                    return mXLabels.get((int) value);
                } catch (Exception e){
                    return mXLabels != null && !mXLabels.isEmpty() ? mXLabels.get(0) : "";
                }
            }
        });
    }

    private void setYAxis() {
        YAxis leftAxis = mLineChart.getAxisLeft();
        // 显示方格横线
        leftAxis.setDrawGridLines(true);
        // 绘制y轴线
        leftAxis.setDrawAxisLine(true);
        // 方格设置虚线，（lineL:绘制长度；lineS:空白长度；phase:相位）
        leftAxis.enableGridDashedLine(5f, 0f, 5f);
        leftAxis.setGridColor(Color.parseColor("#EAEDF1"));
        // y轴显示最大值 不能比数据最大值小，否则会显示空白数据
        leftAxis.setAxisMaximum(200);
        // y轴显示最小值
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisLineColor(Color.parseColor("#EAEDF1"));
    }

    private void setLegend() {
        Legend legend = mLineChart.getLegend();

        // modify the legend ...
        legend.setForm(Legend.LegendForm.CIRCLE);

        // 水平居中
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // 允许换行
        legend.setWordWrapEnabled(true);
        // 减小 X 坐标的间距
        legend.setXEntrySpace(20f);
    }

    /**
     * 设置点数据 （x轴的顺序按照日期升序 00/00 -> 00/00 ）
     * @param chartDataList x轴点的数据，及颜色
     * @param labels x轴标签
     * @param maxY y轴最大值
     */
    public void setData(List<ChartData> chartDataList, List<String> labels, int maxY) {
        // Labels are stored before the empty check, so an empty or null chartDataList still
        // changes the labels while the chart keeps its previous lines.
        mXLabels = labels;
        if (chartDataList == null || chartDataList.isEmpty()) {
            return;
        }
        // 计算Y轴最大值最小值
        calculateMaxAndMinY(chartDataList);
        // 设置 Y轴的最大值与最小值
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        // Ten units of headroom above the caller's maximum: maxY = 60 gives an axis from 0 to 70.
        // Values above maxY + 10 are drawn past the top of the axis range.
        leftAxis.setAxisMaximum(maxY + 10);

        // A fresh LineData each call, so earlier series are dropped rather than merged. The order
        // of addDataSet fixes the dataset indexes that the selection listener compares against.
        LineData data = new LineData();

        for (ChartData chartData : chartDataList) {
            data.addDataSet(getLineDataSet(chartData));
        }

        // 使用设置的数据
        mLineChart.setData(data);
    }

    @SuppressWarnings("unchecked")
    private Pair<Float, Float> calculateMaxAndMinY(List<ChartData> chartDataList) {
        Pair<Float, Float> maxAndMin = new Pair(0f, 0f);
        if (chartDataList == null || chartDataList.isEmpty()) {
            return maxAndMin;
        }
        float max = Float.MIN_VALUE;
        float min = Float.MAX_VALUE;
        for (ChartData chartData : chartDataList) {
            List<Entry> yDataList = chartData.values;
            if (yDataList != null && !yDataList.isEmpty()) {
                for (Entry entry : yDataList) {
                    if (entry == null) continue;
                    float yNum = entry.getY();
                    if (yNum < min) {
                        min = yNum;
                    } else if (yNum > max) {
                        max = yNum;
                    }
                }
            }
        }
        return new Pair<>(min, max);
    }

    /**
     * Builds five series of five entries each. x runs 0 to 4 to match the five default labels, and
     * y is Math.random() * 60, so values fall in [0, 60) under an axis top of 70.
     */
    private void setTestData() {
        List<ChartData> dataList = new ArrayList<>();
        List<Entry> yDataList1 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            yDataList1.add(new Entry(i, (float) (Math.random() * 60), null));
        }
        List<Entry> yDataList2 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            yDataList2.add(new Entry(i, (float) (Math.random() * 60), null));
        }
        List<Entry> yDataList3 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            yDataList3.add(new Entry(i, (float) (Math.random() * 60), null));
        }
        List<Entry> yDataList4 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            yDataList4.add(new Entry(i, (float) (Math.random() * 60), null));
        }
        List<Entry> yDataList5 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            yDataList5.add(new Entry(i, (float) (Math.random() * 60), null));
        }
        dataList.add(new ChartData("话题1", 0xFFFE5578, yDataList1));
        dataList.add(new ChartData("话题2", 0xFF1CD1A1, yDataList2));
        dataList.add(new ChartData("话题3", 0xFF59BCFB, yDataList3));
        dataList.add(new ChartData("话题4", 0xFF5945FB, yDataList4));
        dataList.add(new ChartData("话题5", 0xFF59BCA0, yDataList5));

        setData(dataList, mXLabels, 60);
    }

    /**
     * 设置折线样式
     *
     * @param chartData     x轴的数据
     * @return              折线样式
     */
    public static LineDataSet getLineDataSet(ChartData chartData) {
        // The same color is used for the line, the circles, the value text and the highlight
        // lines, so a selected point's guides match its curve.
        LineDataSet set = new LineDataSet(chartData.getValues(), chartData.getLabel());
        set.setDrawIcons(false);

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        // 设置折线颜色
        set.setColor(chartData.getColor());
        // 设置折线线宽
        set.setLineWidth(2f);
        // Cubic Bezier mode draws a smoothed curve through the points instead of straight
        // segments.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // 设置点点的颜色
        set.setCircleColor(chartData.getColor());
        set.setCircleRadius(3f);
        // 不绘制空心点
        set.setDrawCircleHole(false);
        // 设置不绘制点值
        set.setDrawValues(false);
        // 设置绘制点值的字体大小
        set.setValueTextSize(10f);
        set.setValueTextColor(chartData.getColor());

        // 点选时允许绘制对应X轴、Y轴的虚线
        set.setHighlightEnabled(true);
        // 设置虚线颜色
        set.setHighLightColor(chartData.getColor());

        // draw selection line as dashed
        set.enableDashedHighlightLine(10f, 5f, 0f);

        return set;
    }

    /**
     * 图表数据
     */
    class ChartData {
        // 折线名称
        String  label;
        /**
         * An ARGB color int applied as-is by getLineDataSet.
         */
        @ColorInt
        // 折线颜色
        int     color;
        // 点数据
        List<Entry> values;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public List<Entry> getValues() {
            return values;
        }

        public void setValues(List<Entry> values) {
            this.values = values;
        }

        /**
         * ChartData is a non-static inner class, so each instance needs an enclosing chart view;
         * outside this class it is created as view.new ChartData(label, color, values).
         */
        public ChartData(String label, int color, List<Entry> values) {
            this.label = label;
            this.color = color;
            this.values = values;
        }
    }


}
