package com.velletix.searche.searchenterprise.ui.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;

import butterknife.ButterKnife;

/**
 * Binds the row's views; a click on a view the holder listens to goes to the adapter with the
 * list index the adapter put in that view's tag.
 */
public class BaseViewHold extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final AdapterItemListener itemListener;

    public BaseViewHold(@NonNull View itemView, AdapterItemListener itemListener) {
        super(itemView);
        this.itemListener = itemListener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {
        if (itemListener != null) {
            itemListener.onItemClick(v, (Integer) v.getTag());
        }
    }
}
