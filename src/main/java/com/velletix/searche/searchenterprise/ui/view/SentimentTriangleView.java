/*
 * A View that fills a triangle from its own height h: apex at (h, 0), base from (0, h) to (2h, h).
 * For h = 10 the points are (10,0), (0,10) and (20,10).
 */
package com.velletix.searche.searchenterprise.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 三角形
 */

public class SentimentTriangleView extends View {
    private Paint paint;
    private Path path;

    public SentimentTriangleView(Context context) {
        super(context);
        paint = new Paint();
        path = new Path();
    }

    public SentimentTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#872A2424"));
        final int viewHeight = getHeight();
        // Resetting clears the previous frame's path, so the three points are not added again on
        // each redraw.
        path.reset();
        path.moveTo(viewHeight,0);
        path.lineTo(0,viewHeight);
        path.lineTo(viewHeight*2,viewHeight);
        path.close();
        canvas.drawPath(path, paint);
    }
}
