/*
 * Lists judgement search results in a RecyclerView with one header at position 0 and one row per
 * entry after it. Entries are DishonestSearchListBean items, so row index = adapter position - 1
 * and the count is list size plus one. refreshList swaps in new data and header text and redraws
 * all rows. Each holder receives this adapter as its AdapterItemListener, and onItemClick opens a
 * judgement detail screen for the entry's case id.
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

public class SearchJudgementListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterItemListener {
    private LayoutInflater layoutInflater;
    /**
     * Type reserved for position 0; every other position uses the superclass default and is
     * inflated as a row.
     */
    private int TYPE_HEADER = 1001;
    /**
     * Empty at first, so only the header is counted before refreshList runs; refreshList stores
     * the caller's list object, not a copy.
     */
    private List<DishonestSearchListBean.ListBean> list = new ArrayList<>();
    /**
     * HTML markup, rendered through Html.fromHtml.
     */
    private String headerText = "";

    public SearchJudgementListAdapter(Context context, String headerText) {
        layoutInflater = LayoutInflater.from(context);
        this.headerText = headerText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_HEADER) {
            itemView = layoutInflater.inflate(R.layout.header_search_list_layout, parent, false);
            return new CurrHearderViewHold(itemView, this);
        } else {
            // Rows use the judgement layout; the holder type chosen here must match the cast made
            // in onBindViewHolder.
            itemView = layoutInflater.inflate(R.layout.item_search_judgement_list_layout, parent, false);
            return new CurrViewHold(itemView, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        LogUtils.d(position + "");
        // Header text is shown only when results exist, e.g. size 0 gives GONE and size 2 gives
        // VISIBLE.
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
            // Stores the list index on the row, e.g. adapter position 1 maps to entry 0.
            currViewHold.itemLayout.setTag(position - 1);
            if (list.size() >= position - 1) {
                DishonestSearchListBean.ListBean listBean = list.get(position - 1);
                if (listBean != null) {
                    // The row shows the case number, public time and case name; codeTextView
                    // receives the case number here.
                    currViewHold.codeTextView.setText(StringUtils.getValues(listBean.getCase_no()));
                    currViewHold.filingTimeTextView.setText(StringUtils.getValues(listBean.getPublic_time()));
                    currViewHold.executorNameTextView.setText(StringUtils.getValues(listBean.getCase_name()));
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
        // Adds one slot for the header; list must be non-null.
        return list.size() + 1;
    }


    @Override
    public void onItemClick(View view, int position) {
        Context context = view.getContext();
        switch (view.getId()) {
            case R.id.item_search:
                DishonestSearchListBean.ListBean listBean = list.get(position);
                if (listBean != null) {
                    // The judgement screen is keyed by case id, not by the service gid that the
                    // dishonest adapter uses.
                    IntentUtil.gotoJudgementActivity(context, listBean.getCase_id(), view);
                }
                break;
        }
    }

    /**
     * Header visibility is re-evaluated because the full redraw includes position 0.
     */
    public void refreshList(List<DishonestSearchListBean.ListBean> list, String headerText) {
        this.list = list;
        this.headerText = headerText;
        notifyDataSetChanged();
    }

    public class CurrHearderViewHold extends BaseViewHold {
        @BindView(R.id.header_search_list_text)
        TextView textView;

        public CurrHearderViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
        }
    }

    public class CurrViewHold extends BaseViewHold {
        @BindView(R.id.executor_code_values)
        TextView codeTextView;
        @BindView(R.id.executor_filing_time_values)
        TextView filingTimeTextView;
        @BindView(R.id.executor_name)
        TextView executorNameTextView;
        @BindView(R.id.item_search)
        LinearLayout itemLayout;

        public CurrViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
            // itemLayout must be bound by the time super returns; clicks go to the holder, which
            // holds this adapter as its AdapterItemListener.
            itemLayout.setOnClickListener(this);
        }
    }
}
