package com.velletix.push.agrement.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.RequiresApi;

import com.velletix.push.agrement.utils.ScreenUtils;

/**
 * ScrollView that replaces an AT_MOST height spec with an unspecified one,
 * hinting at 500dp when the screen is taller than that.
 */

public class FixedHeightScrooView extends ScrollView {

    private int screenHeight;
    private Context ctx;
    private int sizeHeight;
    private int modeHeight;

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

    private void init(Context context) {

        this.ctx = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The screen height and the 500dp cap are read again on every measure.
        screenHeight = ScreenUtils.getScreenHeight(ctx);
        int maxHeight = ScreenUtils.dp2px(ctx, 500);

        // An AT_MOST width is measured as an exact width.
        if (width_mode == MeasureSpec.AT_MOST) width_mode = MeasureSpec.EXACTLY;
        // Only an AT_MOST height is rewritten. EXACTLY and UNSPECIFIED heights pass through
        // unchanged.
        if (modeHeight == MeasureSpec.AT_MOST) {
            // On a screen no taller than 500dp the size becomes 0. On a taller one it becomes
            // 500dp; for example, at density 3 that is 1500px.
            if (screenHeight <= maxHeight) {
                sizeHeight = 0 * screenHeight;
            } else {
                sizeHeight = maxHeight;
            }

            // A 500dp size caps the height (AT_MOST); a size of 0 leaves it UNSPECIFIED, so the
            // content decides the height.
            modeHeight = sizeHeight > 0 ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED;
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(sizeWidth, width_mode), MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight));
    }
}
