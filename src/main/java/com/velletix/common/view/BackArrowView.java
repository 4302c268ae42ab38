/*
 * Draws a left-pointing chevron as a black, 1dp, anti-aliased stroke, sized to the last measure
 * specs it was given. The constructors only store the context, which the paint needs for the dp
 * conversion, and onDraw builds a new path and paint on every pass.
 */
package com.velletix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.velletix.common.utils.ScreenUtils;

public class BackArrowView extends View {

	private Context ctx;
	private int sizeWidth;
	private int sizeHeight;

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

	/**
	 * The three points use integer pixels: for a 40x40 spec the stroke runs (20,12) to (10,20) to
	 * (20,28), so the tip sits at a quarter of the width and both arms end at the horizontal
	 * middle, 30% and 70% of the way down.
	 */
	private void drawArrow(Canvas canvas) {
		Path path = new Path();
		path.moveTo(sizeWidth / 2, sizeHeight * 3 / 10);
		path.lineTo(sizeWidth / 4, sizeHeight / 2);
		path.lineTo(sizeWidth / 2, sizeHeight * 7 / 10);
		canvas.drawPath(path, getDefaultPaint());
	}

	private Paint getDefaultPaint() {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#000000"));
		paint.setStrokeWidth(ScreenUtils.dp2px(ctx, 1));
		paint.setAntiAlias(true);
		paint.setDither(true);
		return paint;
	}

	private void init(Context context) {
		this.ctx = context;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawArrow(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The spec sizes are stored before super runs, so the arrow scales to what the parent
		// offered rather than to the measured dimensions super sets.
		sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
