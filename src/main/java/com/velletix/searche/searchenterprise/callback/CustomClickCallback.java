package com.velletix.searche.searchenterprise.callback;

import android.view.View;

/**
 * A tap on a CustomClickSpan: the text view and the span's position flag.
 */
public interface CustomClickCallback {
    void onClick(View widget, int position);
}
