/*
 * A ScrollView that rewrites its measure specs before ScrollView measures with them. A width the
 * parent bounds with AT_MOST becomes an exact 80% of the screen width, and an AT_MOST height is
 * capped at 500dp. Screen size is read from ScreenUtils on every measure pass, using the context
 * the constructors store.
 */
package com.velletix.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.velletix.common.utils.ScreenUtils;

/**
 *
 * Description: 控制页面高度不超过500dp，宽度为屏幕宽度的80%
 */
public class FixedHeightScrooView extends ScrollView {

    private int sizeWidth;
    private int sizeHeight;
    private int modeHeight;
    private int modeWidth;
    private int screenWidth;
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

    private void init(Context context) {
        this.ctx = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        screenHeight = ScreenUtils.getScreenHeight(ctx);
        screenWidth = ScreenUtils.getScreenWidth(ctx);
        int tagetHeight = ScreenUtils.dp2px(ctx,500);// 目标高度
        // Only AT_MOST is rewritten, and EXACTLY or UNSPECIFIED widths pass through unchanged.
        // Example: a 1080px-wide screen gives an EXACTLY width of 864, whatever size the parent
        // offered.
        if (modeWidth == MeasureSpec.AT_MOST) {
            sizeWidth = (int) (screenWidth * 0.8);
            modeWidth = MeasureSpec.EXACTLY;
        }
        // The mode stays AT_MOST, so shorter content still measures smaller. If dp2px yields
        // 1500px, an offered 1800 becomes 1500 and an offered 1200 is kept.
        if (modeHeight == MeasureSpec.AT_MOST) {
            if (sizeHeight>=tagetHeight){
                sizeHeight = tagetHeight;
            }
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(sizeWidth,modeWidth), MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight));

    }
}
