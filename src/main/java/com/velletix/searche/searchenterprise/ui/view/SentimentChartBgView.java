/*
 * Draws a white circle with a grey drop shadow, used as the backdrop for the chart view that
 * extends it.
 */
package com.velletix.searche.searchenterprise.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velletix.searche.searchenterprise.R;

public class SentimentChartBgView extends View {

    private Paint bgRingPaint;

    /**
     * Pixel margin kept for the shadow; a 200 px wide view gets radius 90 and a center 5 px above
     * the middle.
     */
    public int shadow = 10;

    public SentimentChartBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {

        bgRingPaint = new Paint();
        bgRingPaint.setColor(Color.WHITE);

        // A software layer is set so the paint's shadow layer is rendered around the circle.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        //阴影
        bgRingPaint.setShadowLayer(6, 0, 8, getResources().getColor(R.color.colorD5D5D5));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景
        canvas.drawCircle(getWidth() / 2, getHeight() / 2 - shadow / 2, getWidth() / 2 - shadow, bgRingPaint);
    }
}
