/*
 * A RecyclerView that ignores the parent's height limit and measures itself against a very large
 * AT_MOST bound, so it grows to the full height its items need instead of being capped.
 */
package com.velletix.searche.searchenterprise.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class BaseScRecyClerView extends RecyclerView {

    public BaseScRecyClerView(Context context) {
        this(context, null);
    }

    public BaseScRecyClerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseScRecyClerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in the lower 30;
        // Integer.MAX_VALUE >> 2 is 536870911 and fits, giving an effectively unlimited height
        // bound.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, measureSpec);
    }
}
