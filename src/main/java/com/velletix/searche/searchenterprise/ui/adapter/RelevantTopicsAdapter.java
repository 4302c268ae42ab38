/*
 * Supplies a RecyclerView with three rows inflated from item_relevant_topics_layout. No data is
 * held or bound: onBindViewHolder leaves each row as inflated, and refreshList only requests a
 * full rebind, so the rows show the layout's own content.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.DishonestDesBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;

import java.util.List;

public class RelevantTopicsAdapter extends RecyclerView.Adapter<RelevantTopicsAdapter.CurrViewHold> implements AdapterItemListener {

    private LayoutInflater layoutInflater;

    public RelevantTopicsAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onItemClick(View v, int p) {

    }

    @NonNull
    @Override
    public CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_relevant_topics_layout, parent, false);
        // Each holder receives this adapter as its AdapterItemListener, and onItemClick here takes
        // no action.
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrViewHold holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so three rows are laid out no matter what list refreshList received.
        return 3;
    }

    /**
     * 刷新列表数据
     */
    public void refreshList(List<DishonestDesBean> newList) {
        notifyDataSetChanged();
    }

    public class CurrViewHold extends BaseViewHold {

        public CurrViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);
        }
    }

}
