/*
 * Draws three animated rounded bars with value labels over the shadowed circle from the parent
 * class. Every size is given in a 180-unit design grid and scaled by the view's width or height at
 * draw time. setProgress starts three one-second animators that each write one bar's label value
 * and top edge, then request a redraw. onDraw reads those fields and treats a top of zero as an
 * empty bar on the baseline.
 */
package com.velletix.searche.searchenterprise.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.velletix.searche.searchenterprise.R;

/**
自定义view, 带动画的三柱状图
 */
public class SentimentChartHistogramView extends SentimentChartBgView {

    private Paint histogramRedPaint,histogramBluePaint,textPaint;
    /**
     * Pixel top edges of the three bars; zero means unset and draws a flat bar at the baseline.
     */
    private int cOneHeight,cTwoHeight, cThreeHeight;
    /**
     * Numbers printed above each bar, the current animated values rather than pixel sizes.
     */
    private int originalOneHeight,originalTwoHeight,originalThreeHeight;
    /**
     * Design-grid size used as the divisor for scaling in both directions.
     */
    private int uiWidth = 180;
    private int maxHeight = 100;

    public SentimentChartHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This private initPaint is separate from the parent's, so both run: first the circle
        // paint, then the bar and text paints.
        initPaint();
    }

    private void initPaint() {

        histogramRedPaint = new Paint();
        histogramRedPaint.setAntiAlias(true);
        histogramRedPaint.setColor(getResources().getColor(R.color.colorFE5578));
        histogramBluePaint = new Paint();
        histogramBluePaint.setAntiAlias(true);
        histogramBluePaint.setColor(getResources().getColor(R.color.color59BCFB));

        textPaint = new Paint();
        textPaint.setTextSize(15);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.color404040));

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制矩形
        int histogramWidth = getWidth()*20/uiWidth;
        int histogrammPadding = getWidth()*24/uiWidth;
        int initLeftPadding = getWidth()*36/uiWidth;
        // Baseline at 136/180 of the height, 136 px on a 180 px tall view; top and bottom share it
        // so an unset bar has zero height.
        int initTop = getHeight()*136/uiWidth;
        int initBottom = getHeight()*136/uiWidth;
        int textTop = getHeight()*2/uiWidth;
        // Bars start 36 grid units in, each 20 wide with 24 between; on a 360 px wide view they
        // span 72-112, 160-200 and 248-288 px.
        RectF rect1 = new RectF(initLeftPadding,cOneHeight>0?cOneHeight:initTop,initLeftPadding + histogramWidth,initBottom);
        RectF rect2 = new RectF(initLeftPadding+histogrammPadding+histogramWidth,cTwoHeight>0?cTwoHeight:initTop,initLeftPadding+histogrammPadding+histogramWidth*2,initBottom);
        RectF rect3 = new RectF(initLeftPadding+histogrammPadding*2+histogramWidth*2,cThreeHeight>0?cThreeHeight:initTop,initLeftPadding+histogrammPadding*2+histogramWidth*3,initBottom);

        canvas.drawRoundRect(rect1,uiWidth/2,uiWidth/2,histogramBluePaint);
        canvas.drawRoundRect(rect2,uiWidth/2,uiWidth/2,histogramRedPaint);
        canvas.drawRoundRect(rect3,uiWidth/2,uiWidth/2,histogramBluePaint);
        //绘制文字

        float textx1 = (float) (initLeftPadding + histogramWidth / 3);
        // Labels sit textTop above the bar's top, or above the baseline when unset; with center
        // alignment the x is a third of the way into each bar.
        float texty1 =  cOneHeight>0?cOneHeight-textTop:initTop-textTop;
        String item1Text = originalOneHeight+"";
        canvas.drawText(item1Text,textx1,texty1,textPaint);

        float textx2 = (float) (initLeftPadding+histogramWidth+histogrammPadding + histogramWidth / 3);
        float texty2 = cTwoHeight>0?cTwoHeight-textTop:initTop-textTop;
        String item2Text = originalTwoHeight+"";
        canvas.drawText(item2Text,textx2,texty2,textPaint);

        float textx3 = (float) (initLeftPadding+histogramWidth*2+histogrammPadding*2 + histogramWidth / 3);
        float texty3 = cThreeHeight>0?cThreeHeight-textTop:initTop-textTop;
        String item3Text = originalThreeHeight+"";
        canvas.drawText(item3Text,textx3,texty3,textPaint);
    }

    public void setProgress(int hight1, int hight2, int hight3) {

        //设置结果
        ValueAnimator progressAnimator1 = ValueAnimator.ofInt(0, hight1);
        progressAnimator1.setDuration(1000);
        progressAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {


            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int target = (int) valueAnimator.getAnimatedValue();
                originalOneHeight = target;
                // At zero or above maxHeight the label still updates and redraws, but the bar
                // keeps its last top, so values over 100 stop the bar at its previous height.
                if(target==0||target>maxHeight){postInvalidate();return;}
                // Value 100 reaches grid row 36 and value 0 sits on the baseline at 136; on a 180
                // px tall view, value 50 puts the top at 86 px, a 50 px bar.
                cOneHeight = ((100-target)+36)*getHeight()/uiWidth;
                postInvalidate();

            }

        });
        progressAnimator1.start();

        // Runs at the same time as the first animator and writes only the second bar's fields.
        ValueAnimator progressAnimator2 = ValueAnimator.ofInt(0, hight2);
        progressAnimator2.setDuration(1000);
        progressAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {


            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int target = (int) valueAnimator.getAnimatedValue();
                originalTwoHeight = target;
                if(target==0||target>maxHeight){postInvalidate();return;}
                cTwoHeight = ((100-target)+36)*getHeight()/uiWidth;
                postInvalidate();
            }
        });
        progressAnimator2.start();

        ValueAnimator progressAnimator3 = ValueAnimator.ofInt(0, hight3);
        progressAnimator3.setDuration(1000);
        progressAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {


            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int target = (int) valueAnimator.getAnimatedValue();
                originalThreeHeight = target;
                if(target==0||target>maxHeight){postInvalidate();return;}
                cThreeHeight = ((100-target)+36)*getHeight()/uiWidth;
                postInvalidate();

            }
        });
        progressAnimator3.start();
    }

}
