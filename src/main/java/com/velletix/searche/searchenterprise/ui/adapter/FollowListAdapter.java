/*
 * Shows the user's followed companies as a tappable list of names. Each row is a CurrViewHold over
 * item_search_follow_list_layout. onBindViewHolder writes the company's attention name and tags
 * the row container with its position. Taps on that container reach onItemClick, which opens the
 * business enquiry screen using the attention code and name at that position. refreshList replaces
 * the backing list and redraws all rows.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.basic.baselibs.utils.StringUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.MyFollowBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注企业列表
 */
public class FollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterItemListener {

    private LayoutInflater layoutInflater;
    private List<MyFollowBean.ListBean> list = new ArrayList<>();

    public FollowListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = layoutInflater.inflate(R.layout.item_search_follow_list_layout, parent, false);
        return new CurrViewHold(contentView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CurrViewHold.
        CurrViewHold currViewHold = (CurrViewHold) holder;
        // The position is stored on the clickable container; onItemClick indexes list directly
        // with the position it receives.
        currViewHold.itemSearch.setTag(position);
        currViewHold.executorName.setText(StringUtils.getValues(list.get(position).getAttentionName()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {
        Context context = view.getContext();
        switch (view.getId()) {
            // Only the row container is handled; any other view id falls through with no action.
            // The third argument is passed as an empty string.
            case R.id.item_search:
                IntentUtil.gotoBusinessEnquiryActivity(context,
                        list.get(position).getAttentionCode(),
                        list.get(position).getAttentionName(), "", view);
                break;
        }
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void refreshList(List<MyFollowBean.ListBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }


    public class CurrViewHold extends BaseViewHold {

        // 公司名称
        @BindView(R.id.executor_name)
        TextView executorName;
        // 列表条目
        @BindView(R.id.item_search)
        LinearLayout itemSearch;

        public CurrViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);
            // Taps on the row container go to this holder, acting as its View.OnClickListener.
            itemSearch.setOnClickListener(this);
        }
    }

}
