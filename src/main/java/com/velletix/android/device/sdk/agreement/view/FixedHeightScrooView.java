/*
 * Limits a ScrollView's height when its parent lets it size itself. onMeasure rewrites an AT_MOST
 * height spec to at most 500dp on screens taller than that, or to an unbounded spec on shorter
 * screens. It also turns an AT_MOST width into an exact one before passing both specs to
 * ScrollView.
 */
package com.velletix.android.device.sdk.agreement.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.velletix.android.device.sdk.agreement.utils.ScreenUtils;

/**
 * 用于限制ScrollView的高度的
 */
public class FixedHeightScrooView extends ScrollView {

    private int modeHeight;
    private int sizeHeight;
	private int screenHeight;
    private Context ctx;

    public FixedHeightScrooView(Context context) {
        super(context);
        init(context);
    }

    public FixedHeightScrooView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FixedHeightScrooView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FixedHeightScrooView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        // Kept for the ScreenUtils lookups in onMeasure, which run again on every measure pass.
        ctx = context;
    }

    /**
     * 设置默认高度
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

		screenHeight = ScreenUtils.getScreenHeight(ctx);
		int dp500 = ScreenUtils.dp2px(ctx,500);

        // An AT_MOST width is widened to the full size the parent offers.
        if (modeWidth == MeasureSpec.AT_MOST) {
            modeWidth = MeasureSpec.EXACTLY;
        }

        // Only AT_MOST heights are rewritten; EXACTLY and UNSPECIFIED specs pass through
        // unchanged. Example: if dp500 comes to 1500 px and the screen is 1920 px, the height
        // becomes AT_MOST 1500. On a 1280 px screen sizeHeight is 0, so the mode switches to
        // UNSPECIFIED and the view measures to its content.
        if (modeHeight == MeasureSpec.AT_MOST) {
			// 屏幕高度不超过500dp时高度为0，否则限制为500dp
			if (screenHeight <= dp500 ){
				sizeHeight = screenHeight*0;
			}else {

				sizeHeight = dp500;
			}
			modeHeight = sizeHeight > 0 ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED;
        }

		// 根据测量规则的 模式和 高度 生成 新的规则
		super.onMeasure(MeasureSpec.makeMeasureSpec(
				sizeWidth,
				modeWidth),
				MeasureSpec.makeMeasureSpec(
				sizeHeight,
				modeHeight));

    }
}
