/*
 * Binds one stretch of text to a position: a tap calls the listener with the tapped view and the
 * index given at construction, so one listener can serve every link in a text.
 */
package com.velletix.common.agrement.support;

import android.text.style.ClickableSpan;
import android.view.View;

import com.velletix.common.agrement.listener.ItemClickListener;

/**
 * A tappable agreement name: reports its index to the listener.
 */
public class LinkClickSpan extends ClickableSpan {
    private final ItemClickListener listener;
    private final int index;

    public LinkClickSpan(ItemClickListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget, index);
        }
    }
}
