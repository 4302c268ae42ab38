/*
 * A touch listener for TextViews that turns a touch into a text offset and, when a ClickableSpan
 * covers that offset, claims the touch and fires the span on finger-up. getInstance lazily creates
 * one shared instance.
 */
package com.velletix.searche.searchenterprise.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

// 处理TextView的Link点击
public class ClickMovementMethod implements View.OnTouchListener {
    private static ClickMovementMethod sInstance;

    public static ClickMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new ClickMovementMethod();
        return sInstance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast means this listener may be set only on TextViews.
        TextView textView = (TextView) v;
        //获取文字
        CharSequence text = textView.getText();
        //转为Spannable类型文字
        Spannable stringBuilder = Spannable.Factory.getInstance().newSpannable(text);
        boolean ret = false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding is subtracted and scroll added so the touch point is in the Layout's
            // coordinates before the line and character offset are looked up.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            //通过x和y 获取
            ClickableSpan[] links = stringBuilder.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                // Returning true for a DOWN over a span consumes it, so the view stays the touch
                // target and the matching UP reaches this listener.
                ret = true;
                if (action == MotionEvent.ACTION_UP)//抬起
                {
                    // When spans overlap, only the first one returned is clicked.
                    links[0].onClick(textView);
                }
            }
        }
        return ret;
    }

}
