/*
 * Feeds a RecyclerView with one header row followed by one row per TaxBean.ListBean, so adapter
 * position 0 is the header and position n shows list index n-1. onCreateViewHolder picks the
 * layout from the view type, and onBindViewHolder fills either the header text or a row's fields.
 * Row taps arrive in onItemClick, which opens the tax detail screen for that entry's tax id.
 * refreshList swaps both the list and the header text, then redraws everything.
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

import com.basic.baselibs.utils.StringUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.TaxBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchTaxListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterItemListener {

    private LayoutInflater layoutInflater;
    /**
     * View type for position 0. Every other position keeps RecyclerView's default type, so only
     * two holder kinds are ever created.
     */
    private int TYPE_HEADER = 1001;

    private String headerText = "";

    private List<TaxBean.ListBean> list = new ArrayList<>();

    public SearchTaxListAdapter(Context context, String headerText) {
        this.layoutInflater = LayoutInflater.from(context);
        this.headerText = headerText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        if (viewType == TYPE_HEADER) {
            view = layoutInflater.inflate(R.layout.header_search_list_layout, parent, false);
            return new CurrHearderViewHold(view, this);
        }
        view = layoutInflater.inflate(R.layout.item_search_tax_list_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The casts here rely on getItemViewType returning TYPE_HEADER for exactly this position.
        if (position == 0) {
            CurrHearderViewHold hearderViewHold = (CurrHearderViewHold) holder;
            // headerText is rendered as HTML. The header is hidden while the list is empty, so an
            // empty result shows nothing at all.
            hearderViewHold.textView.setText(Html.fromHtml(headerText));
            if (list.size() >= 1) {
                hearderViewHold.textView.setVisibility(View.VISIBLE);
            } else {
                hearderViewHold.textView.setVisibility(View.GONE);
            }
        } else {
            CurrViewHold viewHold = (CurrViewHold) holder;
            LinearLayout linearLayout = viewHold.itemLayout;
            // The tag stores the list index, which is the adapter position minus the header row.
            // For example, position 3 is tagged 2. The tag is set before the guards, so even a row
            // that is left unfilled carries it.
            linearLayout.setTag(position - 1);
            // With a list of size 2, position 3 maps to index 2 and returns early, so the recycled
            // row keeps its previous text.
            if (list == null || (position - 1) >= list.size()) return;
            TaxBean.ListBean listBean = list.get(position - 1);
            if (listBean == null) return;

            viewHold.executorName.setText(StringUtils.getValues(listBean.getTaxpayer_name()));
            // The amount line is hidden only when the value equals the empty string. A null amount
            // does not match this check, so the line stays visible.
            if (!"".equals(listBean.getCurrent_owing_amount())) {
                viewHold.currentOwingAmount.setVisibility(View.VISIBLE);
                viewHold.currentOwingAmount.setText("当期欠税金额：" + StringUtils.getValues(listBean.getCurrent_owing_amount()));
            } else {
                viewHold.currentOwingAmount.setVisibility(View.GONE);
            }
            viewHold.taxpayerNo.setText(StringUtils.getValues(listBean.getTaxpayer_no()));
            viewHold.owingTaxType.setText(StringUtils.getValues(listBean.getOwing_tax_type()));
            viewHold.taxPublicTime.setText(StringUtils.getValues(listBean.getPublic_time()));
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so an empty list still reports one row.
        return list.size() + 1;
    }

    @Override
    public void onItemClick(View view, int position) {

        switch (view.getId()) {
            case R.id.item_search://item部分
                // Here position is used directly as a list index. Navigation happens only when it
                // is in range and the entry and its tax id are non-null.
                if (list != null && position < list.size()) {
                    if (list.get(position) != null && list.get(position).getTax_id() != null) {
                        IntentUtil.gotoTaxDecActivity(view.getContext(), list.get(position).getTax_id());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the caller's list reference rather than copying it. The full refresh also rebinds the
     * header with the new text.
     */
    public void refreshList(List<TaxBean.ListBean> list, String headerText) {
        this.list = list;
        this.headerText = headerText;
        notifyDataSetChanged();
    }


    /******list缓存item数据******/
    public class CurrViewHold extends BaseViewHold {

        @BindView(R.id.item_search)
        LinearLayout itemLayout;
        /**
         * 纳税人名称
         */
        @BindView(R.id.executor_name)
        TextView executorName;
        /**
         * 当期欠税金额
         */
        @BindView(R.id.search_current_owing_amount)
        TextView currentOwingAmount;
        /**
         * 纳税人识别号
         */
        @BindView(R.id.search_taxpayer_no_values)
        TextView taxpayerNo;
        /**
         * 欠税税种
         */
        @BindView(R.id.search_owing_tax_type_values)
        TextView owingTaxType;
        /**
         * 发布时间
         */
        @BindView(R.id.search_tax_public_time_values)
        TextView taxPublicTime;

        public CurrViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);
            // Only the row root is made clickable here. The header holder registers no listener in
            // its constructor.
            itemLayout.setOnClickListener(this);
        }
    }

    public class CurrHearderViewHold extends BaseViewHold {
        @BindView(R.id.header_search_list_text)
        TextView textView;

        public CurrHearderViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);

        }
    }
}
