/*
 * Draws a horizontal center line with one bar hanging below it and one rising above, each capped
 * by a half circle, plus two legend dots with percentage labels. Sizes use a 148-unit design grid
 * scaled by the view's width or height. setProgress animates both values over one second. Each
 * update stores a label value and bar length, then requests the redraw that onDraw turns into
 * shapes.
 */
package com.velletix.searche.searchenterprise.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velletix.searche.searchenterprise.R;

/**
 *自定义view, 带动画的正负面柱状图
 */
public class SentimentChartPlusMinusHistogramView extends View {

    private Paint histogramRedPaint,histogramBluePaint,textPaint,linePaint;
    /**
     * Bar lengths in pixels from the center line; zero hides that bar and its cap.
     */
    private int cOneHeight,cTwoHeight;
    private int originalOneHeight,originalTwoHeight;
    private int uiWidth = 148;
    /**
     * Left edges, in grid units, of the lower bar (8) and the upper bar (102).
     */
    private int initLeftPadding = 8;
    private int initTwoLeftPadding = 102;
    /**
     * Zero, so the center line spans the full width.
     */
    private int initLineX = 0;
    private int initHistogramWidth = 20;
    private int maxHeight = 100;

    public SentimentChartPlusMinusHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(getResources().getColor(R.color.colorF1F1F1));

        histogramRedPaint = new Paint();
        // A SOLID blur keeps the shape opaque and adds a 3 px soft halo outside it.
        histogramRedPaint.setMaskFilter(new BlurMaskFilter(3,BlurMaskFilter.Blur.SOLID));
        histogramRedPaint.setAntiAlias(true);
        histogramRedPaint.setColor(getResources().getColor(R.color.colorFE5578));
        histogramBluePaint = new Paint();
        histogramBluePaint.setMaskFilter(new BlurMaskFilter(3,BlurMaskFilter.Blur.SOLID));
        histogramBluePaint.setAntiAlias(true);
        histogramBluePaint.setColor(getResources().getColor(R.color.color59BCFB));

        textPaint = new Paint();
        textPaint.setTextSize(16);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.color404040));

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制线
        int lineX = initLineX*getWidth()/uiWidth;
        int lineY = getHeight()/2;
        int histogramWidth = initHistogramWidth*getWidth()/uiWidth;
        int initLeftPaddingW = initLeftPadding*getWidth()/uiWidth;
        int initTwoLeftPaddingW = initTwoLeftPadding*getWidth()/uiWidth;

        canvas.drawLine(lineX,lineY,getWidth()-lineX,lineY,linePaint);
        //绘制矩形
        if(cOneHeight>0)
        {
            //柱体
            RectF rect1 = new RectF(initLeftPaddingW,getHeight()/2,initLeftPaddingW + histogramWidth,getHeight()/2+ cOneHeight);
            //底部半圆
            RectF rect2 = new RectF(initLeftPaddingW,getHeight()/2+cOneHeight-histogramWidth/2,initLeftPaddingW + histogramWidth,getHeight()/2+cOneHeight +histogramWidth/2);
            // The lower cap uses a square as tall as the bar is wide, centred on the bar's end,
            // and sweeps 0 to 180 degrees, the lower half, so the bar ends rounded.
            canvas.drawRect(rect1,histogramBluePaint);
            canvas.drawArc(rect2,0,180,true,histogramBluePaint);
        }


        if(cTwoHeight>0) {
            // The upper bar rises from the center line by cTwoHeight; its cap oval is a fixed 20
            // px tall and sweeps -180 degrees, the upper half.
            RectF rect1 = new RectF(initTwoLeftPaddingW, getHeight() / 2, initTwoLeftPaddingW + histogramWidth, getHeight() / 2 - cTwoHeight);
            RectF rect2 = new RectF(initTwoLeftPaddingW, getHeight() / 2 - cTwoHeight - 10, initTwoLeftPaddingW + histogramWidth, getHeight() / 2 - cTwoHeight + 10);
            canvas.drawRect(rect1, histogramRedPaint);
            canvas.drawArc(rect2, 0, -180, true, histogramRedPaint);


        }

        //设置点
        int circleX = getWidth()*5/uiWidth;
        // Legend dots sit 20 grid units above and 30 below the line; on a 296 px wide view circleX
        // is 10 and circleR is 5, so the label starts at x 30.
        int cirleY = getHeight()/2 -getHeight()*20/uiWidth;
        int circleX1 = getWidth()*54/uiWidth;
        int cirleY1 = getHeight()/2 +getHeight()*30/uiWidth;
        int circleR = getWidth()*5/uiWidth/2;

        canvas.drawCircle(circleX,cirleY,circleR,histogramRedPaint);
        canvas.drawCircle(circleX1,cirleY1,circleR,histogramBluePaint);

        // The upper label shows the second value beside the red dot and the lower label shows the
        // first beside the blue dot, matching the bar colours.
        String item1Text = "正面("+originalTwoHeight+"%)";
        canvas.drawText(item1Text,circleX+circleR*4,cirleY,textPaint);

        String item2Text = "负面("+originalOneHeight+"%)";
        canvas.drawText(item2Text,circleX1+circleR*4,cirleY1,textPaint);


    }

    public void setProgress(int hight1, int hight2) {

        //设置结果
        ValueAnimator progressAnimator1 = ValueAnimator.ofInt(0, hight1);
        progressAnimator1.setDuration(1000);
        progressAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {


            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int target = (int) valueAnimator.getAnimatedValue();
                originalOneHeight = target;
                // At zero or above maxHeight the update returns before postInvalidate, so the new
                // label value shows only on a later redraw and the bar keeps its last length.
                if(target==0||target>maxHeight)return;
                // Halving first uses integer division, so odd values round down: 61 on a 148 px
                // tall view gives 30 px, the same as 60.
                cOneHeight = target/2*getHeight()/uiWidth;
                postInvalidate();

            }

        });
        progressAnimator1.start();

        // Runs alongside the first animator and writes only the upper bar's fields.
        ValueAnimator progressAnimator2 = ValueAnimator.ofInt(0, hight2);
        progressAnimator2.setDuration(1000);
        progressAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {


            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int target = (int) valueAnimator.getAnimatedValue();
                originalTwoHeight = target;
                if(target==0||target>maxHeight)return;
                cTwoHeight = target/2*getHeight()/uiWidth;
                postInvalidate();
            }
        });
        progressAnimator2.start();

    }

}
