/*
 * A card that inflates a MPAndroidChart line chart, styles its axes and legend, and fills it with
 * five random test series as soon as it is built. setData later swaps in real series and x labels;
 * the x formatter turns each whole-number x value into a label by list index. Tapping a point
 * shows value labels for only that point's line. While a finger is down, a NestedScrollView two
 * levels above the chart is asked not to steal the gesture, so dragging and pinch zoom stay with
 * the chart.
 */
package com.velletix.searche.searchenterprise.widget;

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

public class TopicHeatChart extends FrameLayout {
    private static final String TAG = "TopicHeatChart";

    private LineChart mLineChart;

    /**
     * Labels read by the x-axis formatter by index; it starts as the shared static default list
     * and is replaced by each setData call.
     */
    private List<String> mXLabels;
    private static final List<String> X_LABELS = new ArrayList<String>() {{
        add("09/20");
        add("09/21");
        add("09/22");
        add("09/23");
        add("09/24");
        add("09/25");
    }};

    public TopicHeatChart(@NonNull Context context) {
        this(context, null);
    }

    public TopicHeatChart(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicHeatChart(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before init, because init ends with setTestData, which passes mXLabels back
        // into setData.
        mXLabels = X_LABELS;
        init(context);
    }

    /**
     * Order matters: the layout is inflated before the chart is looked up, and the test data comes
     * last, so its setData call overrides the 0 to 200 range set by setYAxis with 0 to 70.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_topic_heat_chart, this, true);
        mLineChart = findViewById(R.id.topic_chart);
        initLineChart();
        setXAxis();
        setYAxis();
        setLegend();
        setTestData();
    }

    private void initLineChart() {
        // 背景颜色
        mLineChart.setBackgroundColor(Color.WHITE);
        // 不显示图表的说明 默认是显示的
        mLineChart.getDescription().setEnabled(false);
        // 可触摸
        mLineChart.setTouchEnabled(true);
        // 无法双击缩放
        mLineChart.setDoubleTapToZoomEnabled(false);
        // 可跟随双指缩放视图大小
        mLineChart.setScaleEnabled(true);
        // 适应屏幕 避免宽高比率失衡
        mLineChart.fitScreen();
        // 禁止 以矩形的形式显示折线区域背景的颜色
        mLineChart.setDrawGridBackground(false);
        // 不显示右边的Y轴
        mLineChart.getAxisRight().setEnabled(false);
        // 设置选中折线点之后的的回调
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LogUtils.i("TopicHeatChart", "onValueSelected: index=" + h.getDataSetIndex());
                try {
                    // The data set index is the position of the tapped line in the order setData
                    // added them; for example, a tap on the third line gives 2, so only set 2
                    // draws its values.
                    int index = h.getDataSetIndex();
                    List<ILineDataSet> dataSets = mLineChart.getData().getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        ILineDataSet iLineDataSet = dataSets.get(i);
                        iLineDataSet.setDrawValues(i == index);
                    }
                    // Changing setDrawValues alone does not redraw the chart; notifyDataSetChanged
                    // makes the change visible.
                    mLineChart.notifyDataSetChanged();
                } catch (Exception ex) {
                    // Any failure here, for example a chart with no data yet, is only logged and
                    // the selection leaves the value labels as they were.
                    LogUtils.e(TAG, "onValueSelected: e=" + ex.getMessage());
                }
            }

            @Override
            public void onNothingSelected() {
                LogUtils.i("TopicHeatChart", "onNothingSelected");
            }
        });
        // 设置滑动事件
        mLineChart.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    // Asks the chart's grandparent, when it is a NestedScrollView, not to
                    // intercept later events of this gesture, so it cannot scroll while the user
                    // drags or zooms the chart.
                    case MotionEvent.ACTION_DOWN:
                        try {
                            if (view != null && view.getParent() != null && view.getParent().getParent() != null) {
                                if (view.getParent().getParent() instanceof NestedScrollView) {
                                    view.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    // The lock is released on both up and cancel; without the cancel case, an
                    // interrupted gesture would leave the scroll view unable to intercept touches.
                    case MotionEvent.ACTION_CANCEL:
                        try {
                            if (view != null && view.getParent() != null && view.getParent().getParent() != null) {
                                if (view.getParent().getParent() instanceof NestedScrollView) {
                                    view.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the chart's own touch handling
                // for highlighting, dragging and zooming still runs.
                return false;
            }
        });
    }

    private void setXAxis() {
        XAxis xAxis = mLineChart.getXAxis();
        // 设置图表的轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //  设置每个轴线是否需要绘制轴线
        xAxis.setDrawAxisLine(true);
        // 设置是否需要绘制网格线
        xAxis.setDrawGridLines(false);
        // 设置两个刻度之间的最小间距
        xAxis.setGranularity(1);
        // 设置X轴两端的留白
        xAxis.setSpaceMin(.5f);
        // Half a step of padding on each end keeps the first and last points and their labels off
        // the chart's edges.
        xAxis.setSpaceMax(.5f);
        // 设置轴线的颜色
        xAxis.setAxisLineColor(Color.parseColor("#EAEDF1"));
        // 设置刻度的格式化类
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The float x value is cut to an int index; for example, 2.0 gives the third
                    // label, "09/22" with the default list. An index past the end of the list
                    // throws and falls through to the first label.
                    return mXLabels.get((int) value);
                } catch (Exception e) {
                    return mXLabels.get(0);
                }
            }
        });
    }


    /**
     * The fixed 0 to 200 range only applies until setData runs with a non-empty list and sets the
     * maximum from its yLabMax argument.
     */
    private void setYAxis() {
        // 获取左边的Y轴
        YAxis yAxis = mLineChart.getAxisLeft();
        // 设置是否应该绘制网格线
        yAxis.setDrawGridLines(true);
        // 设置是否应该绘制轴线
        yAxis.setDrawAxisLine(true);
        // 设置虚线方式
        yAxis.enableGridDashedLine(5f, 0, 5);
        // 设置网格颜色
        yAxis.setGridColor(Color.parseColor("#EAEDF1"));
        // 设置y轴的最大值
        yAxis.setAxisMaximum(200);
        // 设置Y轴的最小值
        yAxis.setAxisMinimum(0);
        // 设置轴线的颜色
        yAxis.setAxisLineColor(Color.parseColor("#EAEDF1"));
    }

    private void setLegend() {
        // 获取图表的图例 并设置其形式
        Legend l = mLineChart.getLegend();
        // indicate its form
        l.setForm(Legend.LegendForm.CIRCLE);
        // 选择水平居中
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // 是否在图例里自动换行
        l.setWordWrapEnabled(true);
        // 图例之间的间隔
        l.setXEntrySpace(20f);
    }

    /**
     * set data to the chartView
     *
     * @param dataList 图表数据
     * @param xLables  名字
     * @param yLabMax  最大值
     */
    public void setData(List<ChartData> dataList, List<String> xLables, int yLabMax) {
        // 设置X轴的显示名称
        mXLabels = xLables;
        // The labels are stored before this check, so an empty or null list still changes the x
        // labels but keeps the chart's old lines and y range.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        // 计算数据的最小值和最大值
        calculateMaxAndMinY(dataList);

        // 获得图表的Y轴
        YAxis yAxis = mLineChart.getAxisLeft();
        // 设置Y轴的最小值
        yAxis.setAxisMinimum(0f);
        // 设置Y轴的最大值
        yAxis.setAxisMaximum(yLabMax + 10);

        // Each ChartData becomes one line in list order, and that order is what the selection
        // listener later sees as the data set index.
        LineData lineData = new LineData();
        for (ChartData chartData : dataList) {
            LineDataSet lineDataSet = TopicHeatChart.getLineDataSet(chartData);
            lineData.addDataSet(lineDataSet);
        }
        // 设置数据
        mLineChart.setData(lineData);
    }


    /**
     * 计算Y轴的最大值和最小值
     *
     * @param dataList 数据集合
     * @return pair 前：最小值，后：最大值
     */
    @NonNull
    private Pair<Float, Float> calculateMaxAndMinY(List<ChartData> dataList) {
        // Null or empty input gives (0, 0); series with no values and null entries are skipped.
        Pair<Float, Float> pair = new Pair<>(0f, 0f);
        if (dataList == null || dataList.isEmpty()) {
            return pair;
        }

        float max = Float.MIN_VALUE;
        // Min starts at the largest float so the first value read is lower than it; if no entry is
        // read at all, the pair returned is the two start values unchanged.
        float min = Float.MAX_VALUE;

        for (ChartData chartData : dataList) {
            List<Entry> values = chartData.getValues();
            if (values == null || values.isEmpty()) {
                continue;
            }

            for (Entry entry : values) {
                if (entry == null) {
                    continue;
                }
                float y = entry.getY();
                if (y < min) {
                    min = y;
                } else if (y > max) {
                    max = y;
                }
            }
        }

        return new Pair<>(min, max);
    }

    /**
     * 添加测试数据
     */
    private void setTestData() {
        // Builds five series of six points each, with x from 0 to 5 and y drawn from Math.random()
        // times 60, so each y falls in [0, 60).
        List<ChartData> dataList = new ArrayList<>();
        ArrayList<Entry> value1 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            value1.add(new Entry(i, (float) (Math.random() * (int) 60), null));
        }
        ArrayList<Entry> value2 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            value2.add(new Entry(i, (float) (Math.random() * (int) 60), null));
        }
        ArrayList<Entry> value3 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            value3.add(new Entry(i, (float) (Math.random() * (int) 60), null));
        }
        ArrayList<Entry> value4 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            value4.add(new Entry(i, (float) (Math.random() * (int) 60), null));
        }
        ArrayList<Entry> value5 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            value5.add(new Entry(i, (float) (Math.random() * (int) 60), null));
        }
        dataList.add(new ChartData("话题1", -109192, value1));
        dataList.add(new ChartData("话题2", -14888543, value2));
        dataList.add(new ChartData("话题3", -10896133, value3));
        dataList.add(new ChartData("话题4", -10926597, value4));
        dataList.add(new ChartData("话题5", -10896224, value5));

        // Passing 60 as yLabMax gives a y axis from 0 to 70, which leaves headroom above the
        // largest possible random value.
        setData(dataList, mXLabels, 60);
    }


    /**
     * 初始化LineDataSet
     * 一个LineDataSet就是一条线
     *
     * @param chartData 图表数据
     * @return LineDataSet
     */
    public static LineDataSet getLineDataSet(ChartData chartData) {
        // Builds one styled line whose line, point, value-label and highlight colors all come from
        // the ChartData color; its values stay hidden until the selection listener turns them on
        // for this line.
        LineDataSet set = new LineDataSet(chartData.getValues(), chartData.getLabel());
        set.setDrawIcons(false);
        // 设置Y轴的方向 左边或者右边
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        // 设置折线的颜色
        set.setColor(chartData.getColor());
        // 设置折线的宽度
        set.setLineWidth(2f);
        // 设置折线的模式 贝塞尔曲线
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // 设置折线图圆点的颜色
        set.setCircleColor(chartData.getColor());
        // 设置折线图点的半径
        set.setCircleRadius(3f);
        // 设置折线图圆点是否是空心
        set.setDrawCircleHole(false);
        // 不显示点的标签
        set.setDrawValues(false);
        // 设置点的标签的大小
        set.setValueTextSize(10f);
        // 设置点的标签的颜色
        set.setValueTextColor(chartData.getColor());
        // 设置曲线高亮提示
        set.setHighlightEnabled(true);
        // 设置点高亮时线的颜色
        set.setHighLightColor(chartData.getColor());
        // 设置选中后虚线显示
        set.enableDashedHighlightLine(10f, 5f, 0f);
        return set;
    }

    /**
     * Holds one line's legend label, color and points; as an inner class, each instance is tied to
     * a TopicHeatChart.
     */
    class ChartData {
        /**
         * label 名称
         */
        String label;

        /**
         * color 颜色
         */
        @ColorInt
        int color;

        /**
         * 点坐标值
         */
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


        public ChartData(String label, int color, List<Entry> values) {
            this.label = label;
            this.color = color;
            this.values = values;
        }
    }


}
