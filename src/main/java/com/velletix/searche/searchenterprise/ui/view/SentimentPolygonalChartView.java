/*
 * Draws a small chart: a y axis with arrow, title and numeric labels, an x axis with date labels,
 * green dots for the data points and a smooth black curve through them. The constructor builds
 * everything once: five points at fixed x and random height, their midpoints, the midpoints of
 * those, and two control points per interior point for the curve. onDraw shifts the origin so
 * values above the x axis have negative y, and the draw steps share one Paint and Path.
 */
package com.velletix.searche.searchenterprise.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.basic.baselibs.utils.LogUtils;
import com.velletix.searche.searchenterprise.R;

import java.util.ArrayList;
import java.util.List;

public class SentimentPolygonalChartView extends View {
    private final String TAG = "BIZIER";

    // 线宽与画点(关键点和控制点)的宽度
    private final int LINEWIDTH = 5;
    /**
     * drawPoints strokes radius-2 circles with this width, giving solid dots about 14px across.
     */
    private final int POINTWIDTH = 10;

    // 画坐标轴、点和曲线的画笔
    private Paint mPaint;

    // 画文字的画笔
    private Paint textPaint;

    // 最小高度
    private int minHeight = 400;

    // 画线的路径
    private Path mPath;

    // 绘制直角坐标系
    private final int XYAxisWidth = 1;
    private final int XYAxisPadding = 100;

    // 关键点(data point)
    private List<Point> mPoints = new ArrayList<>();

    // 关键点之间的中点(mid point)
    private List<Point> mMidPoints = new ArrayList<>();

    // 中点的中点，也就是mid point的mid point
    // 用来平移中点来得到控制点
    private List<Point> mMidMidPoints = new ArrayList<>();

    // 控制点
    private List<Point> mControlPoints = new ArrayList<>();

    // 数据
    private List<String> Xdata = new ArrayList<>();
    private List<String> Ydata = new ArrayList<>();

    public SentimentPolygonalChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 初始化画笔等
        mPaint = new Paint();
        mPath = new Path();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);

        // 拿到一些关键点
        initPoints(context);
        initMidPoints(mPoints);
        initMidMidPoints(mMidPoints);
        initControlPoints(mPoints, mMidPoints, mMidMidPoints);
        textPaint = new Paint();
        textPaint.setTextSize(32);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.color404040));
    }

    private void initPoints(Context context) {
        Xdata.add("4/26");
        Xdata.add("4/27");
        Xdata.add("4/28");
        Xdata.add("4/29");
        Xdata.add("4/30");
        Ydata.add("10");
        Ydata.add("50");
        Ydata.add("90");
        Ydata.add("130");
        Ydata.add("180");
        Ydata.add("220");
        for (int i = 0; i < Xdata.size(); i++) {
            LogUtils.d("------------", "" + (800 / Xdata.size() * i + 40));
            // For five labels x is 40, 200, 360, 520, 680; y is -399 to 0, above the axis after
            // translation, and stays fixed across redraws.
            mPoints.add(new Point(800 / Xdata.size() * i + 40, 0 - (int) (Math.random() *400*1d)));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * n points give n-1 midpoints; integer division truncates toward zero, so y values -100 and
     * -301 average to -200.
     */
    private void initMidPoints(List<Point> dataPoint) {
        for (int i = 0; i < dataPoint.size(); i++) {
            if (i != dataPoint.size() - 1) {
                Point midPoint = new Point(
                        (dataPoint.get(i).x + dataPoint.get(i + 1).x) / 2,
                        (dataPoint.get(i).y + dataPoint.get(i + 1).y) / 2);
                mMidPoints.add(midPoint);
            } else {
                break;
            }
        }
    }

    /**
     * Given the midpoints, entry i is the midpoint of midpoints i and i+1, so five data points
     * yield three.
     */
    private void initMidMidPoints(List<Point> dataPoint) {
        for (int i = 0; i < dataPoint.size(); i++) {
            if (i != dataPoint.size() - 1) {
                Point midPoint = new Point(
                        (dataPoint.get(i).x + dataPoint.get(i + 1).x) / 2,
                        (dataPoint.get(i).y + dataPoint.get(i + 1).y) / 2);
                mMidMidPoints.add(midPoint);
            } else {
                break;
            }
        }
    }

    private void initControlPoints(List<Point> dataPoint, List<Point> midPoint,
                                   List<Point> midMidPoint) {
        for (int i = 0; i < dataPoint.size(); i++) {
            // 首位两个点不需要控制点
            if (i != 0 && i != dataPoint.size() - 1) {
                Point firstControlPoint = new Point();
                Point secondControlPoint = new Point();

                // Each pair is the segment between midpoints i-1 and i, moved so its own centre
                // (midMid i-1) lands on data point i, which keeps the curve's tangent there
                // parallel to that segment. Example: midpoints (120,-50) and (280,-150) centre at
                // (200,-100); for point (200,-120) the controls are (120,-70) and (280,-170).
                firstControlPoint.x = dataPoint.get(i).x
                        - midMidPoint.get(i - 1).x + midPoint.get(i - 1).x;
                firstControlPoint.y = dataPoint.get(i).y
                        - midMidPoint.get(i - 1).y + midPoint.get(i - 1).y;

                secondControlPoint.x = dataPoint.get(i).x
                        - midMidPoint.get(i - 1).x + midPoint.get(i).x;
                secondControlPoint.y = dataPoint.get(i).y
                        - midMidPoint.get(i - 1).y + midPoint.get(i).y;

                // Stored in pairs, so indices 2k and 2k+1 belong to data point k+1; five points
                // give six controls.
                mControlPoints.add(firstControlPoint);
                mControlPoints.add(secondControlPoint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Origin moves 100px right and minHeight down, so the x axis is at y 0 and the y axis
        // spans 0 to -minHeight.
        canvas.translate(100, minHeight);
        // 绘制y轴
        drawYAxis(canvas);
        // 绘制关键点
        drawPoints(canvas);
        // 绘制贝塞尔曲线
        drawBezier(canvas);
    }

    // 画出数据点
    private void drawPoints(Canvas canvas) {
        mPaint.setStrokeWidth(POINTWIDTH);
        mPaint.setColor(Color.GREEN);
        for (int i = 0; i < mPoints.size(); i++) {
            canvas.drawCircle(mPoints.get(i).x, mPoints.get(i).y, 2, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas) {
        mPaint.setStrokeWidth(XYAxisWidth);
        mPaint.setColor(getResources().getColor(R.color.colorEAEDF1));
        canvas.drawLine(0, 0, 0, -minHeight, mPaint);
        // These two short lines form the arrowhead at the top of the y axis.
        canvas.drawLine(0, -minHeight, -10, -minHeight + 10, mPaint);
        canvas.drawLine(0, -minHeight, 10, -minHeight + 10, mPaint);
        canvas.drawText("热度", -50, -minHeight, textPaint);
        for (int i = 0; i < Ydata.size(); i++) {
            // Each label's baseline sits at its own value, so 220 is drawn 220px above the axis;
            // labels must parse as integers.
            canvas.drawText(Ydata.get(i),-50 , -Integer.valueOf(Ydata.get(i)), textPaint);
        }
        canvas.drawLine(0, 0, getWidth(), 0, mPaint);
        for (int i = 0; i < Xdata.size(); i++) {
            // Dates are centred under the data point with the same index, 40px below the axis, so
            // Xdata must not outnumber mPoints.
            canvas.drawText(Xdata.get(i), mPoints.get(i).x, 40, textPaint);
        }
    }

    /**
     * For five points: i=0 draws a quadratic to P1 via control 0; i=1 and i=2 draw cubics via
     * controls 1,2 and 3,4; i=3 draws a quadratic to P4 via the last control; i=4 adds nothing. At
     * least three points are needed for these indices.
     */
    private void drawBezier(Canvas canvas) {
        mPaint.setStrokeWidth(LINEWIDTH);
        mPaint.setColor(Color.BLACK);
        // Cleared first because the shared path keeps segments from earlier draws.
        mPath.reset();
        for (int i = 0; i < mPoints.size(); i++) {

            if (i == 0) {
                mPath.moveTo(mPoints.get(i).x, mPoints.get(i).y);
                mPath.quadTo(mControlPoints.get(i).x,mControlPoints.get(i).y,mPoints.get(i+1).x,mPoints.get(i+1).y);
            } else if (i < mPoints.size() - 2) {
                mPath.cubicTo(mControlPoints.get((i * 2) - 1).x,
                        mControlPoints.get((i * 2) - 1).y,
                        mControlPoints.get((i * 2)).x,
                        mControlPoints.get((i * 2)).y,
                        mPoints.get(i + 1).x, mPoints.get(i + 1).y);
            } else if (i == mPoints.size() - 2) {
                // P3 is where the last cubic ended, so starting a new contour here keeps the drawn
                // line continuous.
                mPath.moveTo(mPoints.get(i).x, mPoints.get(i).y);
                mPath.quadTo(mControlPoints.get(mControlPoints.size() - 1).x,mControlPoints.get(mControlPoints.size() - 1).y,mPoints.get(i+1).x,mPoints.get(i+1).y);
            }
        }
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Joins the data points with straight red lines on the shared path and paint.
     */
    private void drawCrossPointsBrokenLine(Canvas canvas) {
        mPaint.setStrokeWidth(LINEWIDTH);
        mPaint.setColor(Color.RED);
        mPath.reset();
        mPath.moveTo(mPoints.get(0).x, mPoints.get(0).y);
        for (int i = 0; i < mPoints.size(); i++) {
            mPath.lineTo(mPoints.get(i).x, mPoints.get(i).y);
        }
        canvas.drawPath(mPath, mPaint);
    }

    // 画出中间点
    private void drawMidPoints(Canvas canvas) {
        mPaint.setStrokeWidth(POINTWIDTH);
        mPaint.setColor(Color.BLUE);
        for (int i = 0; i < mMidPoints.size(); i++) {
            canvas.drawPoint(mMidPoints.get(i).x, mMidPoints.get(i).y, mPaint);
        }
    }

    // 画出中间点的中点
    private void drawMidMidPoints(Canvas canvas) {
        // Only the colour is set, so the stroke width is whatever the shared paint last held;
        // drawControlPoints works the same way.
        mPaint.setColor(Color.YELLOW);
        for (int i = 0; i < mMidMidPoints.size(); i++) {
            canvas.drawPoint(mMidMidPoints.get(i).x, mMidMidPoints.get(i).y,
                    mPaint);
        }
    }

    private void drawControlPoints(Canvas canvas) {
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < mControlPoints.size(); i++) {
            canvas.drawPoint(mControlPoints.get(i).x, mControlPoints.get(i).y,
                    mPaint);
        }
    }
}
