/*
 * Keeps a scrolling view's bottom padding equal to how far the AppBarLayout can still move up.
 * Each dependent-view change first runs the base behavior, then recomputes the padding from the
 * cached bar.
 */
package com.velletix.searche.searchenterprise.ui.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 根据AppBarLayout的剩余滚动范围调整滚动视图的底部内边距
 */
public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        // The first dependency is cached and reused on all later calls.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean changed = super.onDependentViewChanged(parent, child, dependency);
        int newPadding = calculateBottomPadding(appBarLayout);
        boolean paddingChange = newPadding != child.getPaddingBottom();
        if (paddingChange) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), newPadding);
            child.requestLayout();
        }

        return paddingChange || changed;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // Top is 0 when expanded and reaches minus the scroll range when collapsed: with range
        // 200, top 0 gives 200 and top -200 gives 0.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

}
