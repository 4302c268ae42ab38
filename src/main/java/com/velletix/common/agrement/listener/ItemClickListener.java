/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package com.velletix.common.agrement.listener;

import android.view.View;

public interface ItemClickListener {
    /**
     * item点击回调
     */
    void onClick(View v, int position);
}
