/*
 * Callback for a tap on a RecyclerView item that hands over the item's ViewHolder, the clicked
 * view and its adapter position.
 */
package com.velletix.searche.searchenterprise.data.interfaces;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface AdapterItemBindHoldListener {
    void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position);
}
