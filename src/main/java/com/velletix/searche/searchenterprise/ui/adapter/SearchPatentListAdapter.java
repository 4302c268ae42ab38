/*
 * Shows patent search results in a RecyclerView, with one header row above the result rows.
 * Adapter position 0 is always the header, inflated from header_search_list_layout and showing the
 * search text rendered as HTML. Every later position p shows list entry p - 1 in an item row.
 * refreshList swaps in a new result list and header text and redraws everything. Row holders
 * receive this adapter as their AdapterItemListener, and its onItemClick opens the patent detail
 * screen for a tapped entry.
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
import com.velletix.searche.searchenterprise.data.bean.PatentSearchListBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 专利查询的adapter
 */

public class SearchPatentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterItemListener {

    private LayoutInflater layoutInflater;

    /**
     * View type returned for position 0. Other positions get the adapter's default type, 0, so the
     * two never collide.
     */
    private int TYPE_HEADER = 1001;

    private String headerText = "";
    /**
     * Starts empty, so the adapter reports only the header row until refreshList is called.
     */
    private List<PatentSearchListBean.ListBean> list = new ArrayList<>();


    public SearchPatentListAdapter(Context context, String searchText) {
        layoutInflater = LayoutInflater.from(context);
        headerText = searchText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout: 1001 gets the header layout, and
        // any other value gets a result row.
        if (viewType == TYPE_HEADER) {
            View headerView = layoutInflater.inflate(R.layout.header_search_list_layout, parent, false);
            return new CurrHearderViewHold(headerView, this);
        }
        View view = layoutInflater.inflate(R.layout.item_search_patent_list_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogUtils.d(position + "");
        if (position == 0) {
            CurrHearderViewHold hold = (CurrHearderViewHold) holder;
            hold.textView.setText(Html.fromHtml(headerText));
            // The header text is hidden while the result list is empty and shown once the list has
            // at least one entry.
            if (list.size() >= 1) {
                hold.textView.setVisibility(View.VISIBLE);
            } else {
                hold.textView.setVisibility(View.GONE);
            }
        } else {
            // Any position above 0 holds a result row. With the one-row shift, position 3 stores
            // tag 2 and shows list.get(2).
            CurrViewHold hold = (CurrViewHold) holder;
            // the header takes position 0, so list items are shifted by one
            hold.itemLayout.setTag(position - 1);
            if (list != null
                    && list.size() >= position - 1) {
                PatentSearchListBean.ListBean bean = list.get(position - 1);
                if (bean != null) {
                    hold.executorName.setText(StringUtils.getValues(bean.getName()));
                    hold.patentApplyCode.setText(StringUtils.getValues(bean.getApply_no()));

                    // IPC codes are joined with a full-width comma and no trailing separator, so
                    // [A01B, C07D] becomes "A01B，C07D". A null list leaves the text empty.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (bean.getIpc_no() != null) {
                        for (int i = 0; i < bean.getIpc_no().size(); i++) {
                            if (i == bean.getIpc_no().size() - 1) {
                                stringBuilder.append(bean.getIpc_no().get(i));
                            } else {
                                stringBuilder.append(bean.getIpc_no().get(i) + "，");
                            }
                        }
                    }

                    hold.patentIPCCode.setText(StringUtils.getValues(stringBuilder.toString()));
                    hold.patentPublishCode.setText(StringUtils.getValues(bean.getPublic_no()));
                    hold.patentPublishDate.setText(StringUtils.getValues(bean.getPublic_time()));

                    // Applicants are joined the same way as the IPC codes.
                    StringBuilder stringPeopleBuilder = new StringBuilder();
                    if (bean.getApplyer() != null) {
                        for (int i = 0; i < bean.getApplyer().size(); i++) {
                            if (i == bean.getApplyer().size() - 1) {
                                stringPeopleBuilder.append(bean.getApplyer().get(i));
                            } else {
                                stringPeopleBuilder.append(bean.getApplyer().get(i) + "，");
                            }
                        }
                    }

                    hold.patentApplyPeople.setText(StringUtils.getValues(stringPeopleBuilder.toString()));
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
        // The count includes one extra row for the header, so an empty list still gives 1 row and
        // 5 results give 6 rows.
        return list.size() + 1;
    }

    @Override
    public void onItemClick(View v, int pos) {
        // The clicked view's id selects the action. pos indexes list directly, so it must be a
        // list index rather than an adapter position.
        Context context = v.getContext();
        switch (v.getId()) {
            case R.id.item_search: {
                if (list.get(pos) == null || list.size() <= 0)
                    return;
                IntentUtil.gotoPatentDecActivity(context, list.get(pos).getPatent_id(), v);
            }
            break;
            case R.id.header_search_list_text:
                break;
        }
    }

    /**
     * Keeps the caller's list object rather than a copy. notifyDataSetChanged then rebinds the
     * header and every row.
     */
    public void refreshList(List<PatentSearchListBean.ListBean> list, String text) {
        this.list = list;
        headerText = text;
        notifyDataSetChanged();
    }


    /**
     * Holder for one result row. Its constructor makes the holder the click listener of
     * itemLayout, and the holder is given this adapter as its AdapterItemListener.
     */
    public class CurrViewHold extends BaseViewHold {

        @BindView(R.id.item_search)
        LinearLayout itemLayout;
        @BindView(R.id.executor_name)
        TextView executorName;
        @BindView(R.id.patent_apply_code_values)
        TextView patentApplyCode;
        @BindView(R.id.patent_ipc_code_values)
        TextView patentIPCCode;
        @BindView(R.id.patent_apply_publish_code_values)
        TextView patentPublishCode;
        @BindView(R.id.patent_apply_publish_date_values)
        TextView patentPublishDate;
        @BindView(R.id.patent_apply_people_values)
        TextView patentApplyPeople;


        public CurrViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
            itemLayout.setOnClickListener(this);
        }
    }

    /**
     * Holder for the header row. Unlike the result holder, it registers no click listener of its
     * own.
     */
    public class CurrHearderViewHold extends BaseViewHold {

        @BindView(R.id.header_search_list_text)
        TextView textView;

        public CurrHearderViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
        }
    }

}
