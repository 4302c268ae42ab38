/*
 * Switches a FrameLayout between its inflated children and a built-in empty view of an image over
 * grey text. The empty view is built in the constructor but added only after inflation, as the
 * last child, and show sets every child's visibility so that only one side is visible.
 */
package com.basic.baselibs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows either its content (the children from the layout) or an empty view (image and text).
 */
public class LoadingLayout extends FrameLayout {
    private final LinearLayout emptyView;
    private final ImageView emptyImage;
    private final TextView emptyText;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyImage = new ImageView(context);
        emptyText = new TextView(context);
        emptyText.setTextColor(Color.GRAY);
        emptyText.setGravity(Gravity.CENTER);
        emptyView.addView(emptyImage);
        emptyView.addView(emptyText);
        emptyView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the layout's own children, so it draws on top of them and is reached by
        // show's loop; before this runs, show cannot see it.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        show(false);
    }

    public void showEmpty() {
        show(true);
    }

    public void setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    private void show(boolean empty) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child is visible when "is the empty view" matches the request: with showEmpty the
            // empty view becomes VISIBLE and every content child GONE, and with showContent the
            // reverse.
            child.setVisibility((child == emptyView) == empty ? VISIBLE : GONE);
        }
    }
}
