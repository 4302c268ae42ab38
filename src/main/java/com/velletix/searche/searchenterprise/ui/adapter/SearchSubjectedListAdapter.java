/*
 * Lists DishonestSearchListBean entries under one header row in a RecyclerView. Position 0 is the
 * header, with the search text rendered as HTML. Each later position p shows the case number,
 * register time and executor name of list entry p - 1. refreshList replaces the list and header
 * text and redraws all rows. Row holders get this adapter as their AdapterItemListener, and its
 * onItemClick opens the executor screen for the tapped entry's service gid.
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

/**
 * 被执行人适配器
 */

public class SearchSubjectedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterItemListener {

    private LayoutInflater layoutInflater;

    /**
     * Header view type. Positions other than 0 use the default type, 0, so onCreateViewHolder can
     * tell the two apart.
     */
    private int TYPE_HEADER = 1001;

    private String headerText = "";
    /**
     * Starts empty, so only the header row exists before refreshList is called.
     */
    private List<DishonestSearchListBean.ListBean> list = new ArrayList<>();


    public SearchSubjectedListAdapter(Context context, String searchText) {
        layoutInflater = LayoutInflater.from(context);
        headerText = searchText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View headerView = layoutInflater.inflate(R.layout.header_search_list_layout, parent, false);
            return new CurrHearderViewHold(headerView, this);
        }
        View view = layoutInflater.inflate(R.layout.item_search_subjected_list_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogUtils.d(position + "");
        if (position == 0) {
            CurrHearderViewHold hold = (CurrHearderViewHold) holder;
            hold.textView.setText(Html.fromHtml(headerText));
            // The header shows only while there is at least one result.
            if (list.size() >= 1) {
                hold.textView.setVisibility(View.VISIBLE);
            } else {
                hold.textView.setVisibility(View.GONE);
            }
        } else {
            // Result rows are bound with a one-position shift, so position 1 shows list.get(0) and
            // stores tag 0.
            CurrViewHold hold = (CurrViewHold) holder;
            // the header takes position 0, so list items are shifted by one
            hold.itemLayout.setTag(position - 1);
            // list is read without a null check here and in getItemCount, so refreshList needs a
            // non-null list.
            if (list.size() >= position - 1) {
                DishonestSearchListBean.ListBean bean = list.get(position - 1);
                if (bean != null) {
                    hold.codeTextView.setText(StringUtils.getValues(bean.getCase_no()));
                    hold.filingTimeTextView.setText(StringUtils.getValues(bean.getRegister_time()));
                    hold.executorNameTextView.setText(StringUtils.getValues(bean.getExecutor_name()));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEADER;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The count is the number of results plus the header row, so 0 results still give 1 row.
        return list.size() + 1;
    }

    @Override
    public void onItemClick(View v, int pos) {
        Context context = v.getContext();
        // pos indexes list directly, so the caller must pass a list index rather than the adapter
        // position.
        switch (v.getId()) {
            case R.id.item_search: {
                if (list.get(pos) == null || list.size() <= 0)
                    return;
                // Opens the executor screen keyed by the entry's service gid, passing the clicked
                // view along.
                IntentUtil.gotoExecutorActivity(context, list.get(pos).getService_gid(), v);
            }
            break;
            case R.id.header_search_list_text:
                break;
        }
    }

    /**
     * Keeps the caller's list object itself rather than a copy. notifyDataSetChanged then rebinds
     * the header and every row.
     */
    public void refreshList(List<DishonestSearchListBean.ListBean> list, String text) {
        this.list = list;
        headerText = text;
        notifyDataSetChanged();
    }


    /**
     * Result-row holder. Its constructor sets the holder as the click listener of itemLayout, and
     * the holder carries this adapter as its AdapterItemListener.
     */
    public class CurrViewHold extends BaseViewHold {

        @BindView(R.id.item_search)
        LinearLayout itemLayout;
        @BindView(R.id.executor_code_values)
        TextView codeTextView;
        @BindView(R.id.executor_filing_time_values)
        TextView filingTimeTextView;
        @BindView(R.id.executor_name)
        TextView executorNameTextView;

        public CurrViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
            itemLayout.setOnClickListener(this);
        }
    }

    /**
     * Header holder. It registers no click listener of its own.
     */
    public class CurrHearderViewHold extends BaseViewHold {

        @BindView(R.id.header_search_list_text)
        TextView textView;

        public CurrHearderViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
        }
    }

}
