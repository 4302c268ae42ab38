/*
 * Supplies a RecyclerView with a fixed four rows, each inflated from item_media_ranking_layout.
 * The adapter keeps no data and onBindViewHolder writes nothing, so every row shows only what the
 * layout itself contains. Each holder receives this adapter as its AdapterItemListener, and
 * onItemClick here takes no action.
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

public class MediaRankingAdapter extends RecyclerView.Adapter<MediaRankingAdapter.CurrViewHold> implements AdapterItemListener {

    private LayoutInflater layoutInflater;

    public MediaRankingAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onItemClick(View v, int p) {

    }

    @NonNull
    @Override
    public CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can attach the row itself, while parent still
        // supplies its layout params.
        View view = layoutInflater.inflate(R.layout.item_media_ranking_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrViewHold holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so four rows are laid out regardless of any list passed to
        // refreshList.
        return 4;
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
