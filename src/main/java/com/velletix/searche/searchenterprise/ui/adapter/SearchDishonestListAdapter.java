/*
 * Shows dishonest-person search results in a RecyclerView as one header row followed by one row
 * per list entry. Adapter position 0 is always the header, so the item count is list size plus one
 * and each row reads list index position - 1. refreshList replaces the list and header text and
 * redraws everything; until it runs, the list is empty and only the header exists. Each holder
 * receives this adapter as its AdapterItemListener, and onItemClick opens a detail screen using
 * the clicked entry's service gid.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.basic.baselibs.utils.LogUtils;
import com.basic.baselibs.utils.StringUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.DishonestSearchListBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchDishonestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterItemListener {
    private LayoutInflater layoutInflater;
    /**
     * View type for position 0; every other position gets the superclass default type, which
     * onCreateViewHolder treats as a row.
     */
    private int TYPE_HEADER = 1001;
    /**
     * Starts empty, so getItemCount returns 1 (header only) before the first refreshList.
     * refreshList stores the caller's list object itself.
     */
    private List<DishonestSearchListBean.ListBean> list = new ArrayList<>();
    /**
     * HTML markup, rendered through Html.fromHtml in the header.
     */
    private String headerText = "";

    public SearchDishonestListAdapter(Context context, String headerText) {
        layoutInflater = LayoutInflater.from(context);
        this.headerText = headerText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Header and rows use different layouts and holder classes; onBindViewHolder depends on
        // this split when it casts the holder by position.
        if (viewType == TYPE_HEADER) {
            itemView = layoutInflater.inflate(R.layout.header_search_list_layout, parent, false);
            return new CurrHearderViewHold(itemView, this);
        } else {
            itemView = layoutInflater.inflate(R.layout.item_search_dishones_list_layout, parent, false);
            return new CurrViewHold(itemView, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        LogUtils.d(position + "");
        // The header text is hidden when there are no results: list size 0 gives count 1 and GONE,
        // size 3 gives VISIBLE.
        if (position == 0) {
            CurrHearderViewHold currHearderViewHold = (CurrHearderViewHold) holder;
            currHearderViewHold.textView.setText(Html.fromHtml(headerText));
            if (list.size() >= 1) {
                currHearderViewHold.textView.setVisibility(View.VISIBLE);
            } else {
                currHearderViewHold.textView.setVisibility(View.GONE);
            }
        } else {
            CurrViewHold currViewHold = (CurrViewHold) holder;
            // Tags the clickable layout with the list index, e.g. adapter position 4 maps to entry
            // 3.
            currViewHold.itemLayout.setTag(position - 1);
            if (list.size() >= position - 1) {
                DishonestSearchListBean.ListBean listBean = list.get(position - 1);
                if (listBean != null) {
                    // The row shows the executor id, executor name, public time and case number,
                    // each passed through StringUtils.getValues.
                    currViewHold.codeTextView.setText(StringUtils.getValues(listBean.getExecutor_id()));
                    currViewHold.executorNameTextView.setText(StringUtils.getValues(listBean.getExecutor_name()));
                    currViewHold.filingTimeTextView.setText(StringUtils.getValues(listBean.getPublic_time()));
                    currViewHold.executorUnitCode.setText(StringUtils.getValues(listBean.getCase_no()));
                }
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header. list must be non-null, because size() is called on it.
        return list.size() + 1;
    }


    /**
     * position is used directly as an index into list, so it has to be a list index, the same
     * position - 1 value tagged on itemLayout, not an adapter position.
     */
    @Override
    public void onItemClick(View view, int position) {
        Context context = view.getContext();
        // Only clicks from the item_search layout are handled; other view ids do nothing.
        switch (view.getId()) {
            case R.id.item_search:
                DishonestSearchListBean.ListBean listBean = list.get(position);
                if (listBean != null) {
                    IntentUtil.gotoDishonestPersonActivity(context, listBean.getService_gid(), view);
                }
                break;
        }
    }

    /**
     * Replaces data and header together and redraws every row including the header, so header
     * visibility is checked again against the new size.
     */
    public void refreshList(List<DishonestSearchListBean.ListBean> list, String headerText) {
        this.list = list;
        this.headerText = headerText;
        notifyDataSetChanged();
    }

    /**
     * Header holder; its textView is assigned by the matching ViewBinding class.
     */
    public class CurrHearderViewHold extends BaseViewHold {
        @BindView(R.id.header_search_list_text)
        TextView textView;

        public CurrHearderViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
        }
    }

    public class CurrViewHold extends BaseViewHold {
        @BindView(R.id.business_unified_social_credit_code_values)
        TextView codeTextView;
        @BindView(R.id.business_legal_representative_values)
        TextView executorUnitCode;
        @BindView(R.id.business_investment_registration_capital_values)
        TextView filingTimeTextView;
        @BindView(R.id.executor_name)
        TextView executorNameTextView;
        @BindView(R.id.item_search)
        LinearLayout itemLayout;

        public CurrViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
            // itemLayout must already be bound when super returns. The holder itself is the click
            // listener and was given this adapter as its AdapterItemListener.
            itemLayout.setOnClickListener(this);
        }
    }
}
