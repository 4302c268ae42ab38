package com.velletix.searche.searchenterprise.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemBindHoldListener;

import butterknife.ButterKnife;

/**
 * Binds the row's views; a click on a view the holder listens to goes to the adapter with this
 * holder and its adapter position.
 */
public class BaseViewBindHold extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final AdapterItemBindHoldListener bindHoldListener;

    public BaseViewBindHold(@NonNull View itemView, AdapterItemBindHoldListener bindHoldListener) {
        super(itemView);
        this.bindHoldListener = bindHoldListener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {
        if (bindHoldListener != null) {
            bindHoldListener.onItemClick(this, v, getAdapterPosition());
        }
    }
}
