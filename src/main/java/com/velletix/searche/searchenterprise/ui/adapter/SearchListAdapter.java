/*
 * Shows enterprise search results in a RecyclerView as a header at position 0 followed by one row
 * per company. Rows read list index position - 1 and the count is list size plus one. Binding and
 * clicking both check the index and the business license info before reading company fields.
 * refreshList replaces the data and header and redraws all rows, and onItemClick opens a business
 * enquiry screen with the company's unique code, name and registration status.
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
import com.velletix.searche.searchenterprise.data.bean.EnterpriseListBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterItemListener {
    private LayoutInflater layoutInflater;
    /**
     * Returned only for position 0; all other positions use the superclass default type.
     */
    private int TYPE_HEADER = 1001;
    /**
     * Empty until refreshList, which stores the caller's list directly.
     */
    private List<EnterpriseListBean.ListBean> list = new ArrayList<>();
    /**
     * HTML markup, rendered with Html.fromHtml in the header.
     */
    private String headerText = "";

    public SearchListAdapter(Context context, String headerText) {
        layoutInflater = LayoutInflater.from(context);
        this.headerText = headerText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//创建新View，被LayoutManager所调用
        View itemView;
        if (viewType == TYPE_HEADER) {
            itemView = layoutInflater.inflate(R.layout.header_search_list_layout, parent, false);
            return new CurrHearderViewHold(itemView, this);
        } else {
            itemView = layoutInflater.inflate(R.layout.item_search_list_layout, parent, false);
            return new CurrViewHold(itemView, this);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {//将数据与界面进行绑定的操作


        // The header is hidden when there are no results: size 0 gives GONE, any size of 1 or more
        // gives VISIBLE.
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
            // Tags the row with its list index, e.g. adapter position 2 maps to entry 1.
            currViewHold.itemLayout.setTag(position - 1);
            // With 3 entries, positions 1 to 3 map to indexes 0 to 2, and any higher position is
            // skipped.
            if (list != null && position - 1 < list.size()) {
                EnterpriseListBean.ListBean listBean = list.get(position - 1);
                // Rows without business license info are left unfilled.
                if (listBean != null && listBean.getBusiness_license_info() != null) {

                    currViewHold.executorName.setText(StringUtils.getValues(listBean.getBusiness_license_info().getCompany_name()));
                    currViewHold.state.setText(StringUtils.getValues(listBean.getBusiness_license_info().getRegistration_status()));
                    currViewHold.unifiedSocialCreditCode.setText(StringUtils.getValues(listBean.getBusiness_license_info().getCompany_unique_code()));
                    // Joins the legal representatives with a space after each name, e.g. two names
                    // A and B become "A B ". getLegal_representative() must be non-null here.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < listBean.getBusiness_license_info().getLegal_representative().size(); i++) {
                        builder.append(listBean.getBusiness_license_info().getLegal_representative().get(i) + " ");
                    }
                    currViewHold.legalRepresentative.setText(StringUtils.getValues(builder.toString()));
                    // Capital and unit are concatenated with no separator before getValues, e.g. a
                    // capital of 500 followed directly by the unit text.
                    currViewHold.investmentRegistrationCapital.setText(StringUtils.getValues(listBean.getBusiness_license_info().getRegistered_capital() + listBean.getBusiness_license_info().getRegistered_capital_unit()));
                }
            }

        }
    }

    /**
     * 重写改方法，根据position返回view的类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;//listView 自身需要的数量+1
    }


    /**
     * item 中控件的点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        Context context = view.getContext();
        switch (view.getId()) {
            case R.id.item_search:
                // The same checks as in binding, applied with position as a list index, guard each
                // read before the enterprise details are passed on.
                if (list != null && position < list.size() && list.get(position) != null && list.get(position).getBusiness_license_info() != null) {
                    IntentUtil.gotoBusinessEnquiryActivity(context, list.get(position).getBusiness_license_info().getCompany_unique_code(), list.get(position).getBusiness_license_info().getCompany_name(), list.get(position).getBusiness_license_info().getRegistration_status(), view);
                }
                break;
        }
    }

    /**
     * list must be non-null, because getItemCount calls size() on it. The redraw also updates the
     * header text and its visibility.
     */
    public void refreshList(List<EnterpriseListBean.ListBean> list, String headerText) {
        this.list = list;
        this.headerText = headerText;
        notifyDataSetChanged();
    }

    /**
     * header item 的 viewhold
     */
    public class CurrHearderViewHold extends BaseViewHold {
        @BindView(R.id.header_search_list_text)
        TextView textView;


        public CurrHearderViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
        }
    }

    /**
     * 列表 item 的 viewhold
     */
    public class CurrViewHold extends BaseViewHold {

        @BindView(R.id.executor_name)
        TextView executorName;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.business_unified_social_credit_code_values)
        TextView unifiedSocialCreditCode;
        @BindView(R.id.business_legal_representative_values)
        TextView legalRepresentative;
        @BindView(R.id.business_investment_registration_capital_values)
        TextView investmentRegistrationCapital;
        @BindView(R.id.item_search)
        LinearLayout itemLayout;


        public CurrViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
            // itemLayout must be bound once super returns; the holder is the click listener and
            // carries this adapter as its AdapterItemListener.
            itemLayout.setOnClickListener(this);
        }
    }
}
