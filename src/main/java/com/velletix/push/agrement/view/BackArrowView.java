/*
 * Draws a left-pointing chevron with a 1dp black anti-aliased stroke. onMeasure records the width
 * and height from the incoming specs before the normal measure pass, and onDraw uses them to place
 * the chevron's three points as fractions of that area.
 */
package com.velletix.push.agrement.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.velletix.push.agrement.utils.ScreenUtils;

public class BackArrowView extends View {

    private Context ctx;
    private int sizeHeight;
    private int sizeWidth;

    public BackArrowView(Context context) {
        super(context);
        init(context);
    }

    public BackArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BackArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BackArrowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        this.ctx = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These are the spec sizes offered by the parent, not the final measured size; under an
        // UNSPECIFIED spec they may be 0, which collapses the arrow to a point.
        sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArrow(canvas);
    }

    private Paint getDefaultPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // A new Paint is built on every draw.
        paint.setColor(Color.parseColor("#000000"));
        paint.setStrokeWidth(ScreenUtils.dp2px(ctx, 1));
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    private void drawArrow(Canvas canvas) {
        Path path = new Path();
        // Integer division throughout. Example for 100 by 100: (50,30) to (25,50) to (50,70), an
        // arrow pointing left, filling the left half of the view.
        path.moveTo(sizeWidth / 2, sizeHeight * 3 / 10);
        path.lineTo(sizeWidth / 4, sizeHeight / 2);
        path.lineTo(sizeWidth / 2, sizeHeight * 7 / 10);
        canvas.drawPath(path, getDefaultPaint());
    }
}
