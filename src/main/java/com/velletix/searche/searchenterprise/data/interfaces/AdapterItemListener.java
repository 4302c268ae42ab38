/*
 * Callback for a click on a list item, giving only the clicked view and its position.
 */
package com.velletix.searche.searchenterprise.data.interfaces;

import android.view.View;

public interface AdapterItemListener {
    void onItemClick(View v, int position);
}
