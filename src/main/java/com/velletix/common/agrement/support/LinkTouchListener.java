/*
 * Maps a touch point to a character offset in the TextView's layout and fires the first
 * ClickableSpan there on ACTION_UP. Any event that lands on a span is consumed, so the view does
 * not also handle it. One shared, stateless instance serves all views.
 */
package com.velletix.common.agrement.support;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Sends a tap on a TextView to the ClickableSpan under the finger; touches elsewhere are left to
 * the view.
 */
public class LinkTouchListener implements View.OnTouchListener {
    private static final LinkTouchListener INSTANCE = new LinkTouchListener();

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) {
            return false;
        }
        TextView tv = (TextView) v;
        Layout layout = tv.getLayout();
        if (layout == null) {
            return false;
        }
        // Converts view coordinates to layout coordinates: a tap at x 50 with 16 px total left
        // padding and no scroll lands at layout x 34.
        int x = (int) event.getX() - tv.getTotalPaddingLeft() + tv.getScrollX();
        int y = (int) event.getY() - tv.getTotalPaddingTop() + tv.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = ((Spanned) tv.getText()).getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        // Down and move events are consumed without a click, so the span fires once, on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            spans[0].onClick(tv);
        }
        return true;
    }
}
