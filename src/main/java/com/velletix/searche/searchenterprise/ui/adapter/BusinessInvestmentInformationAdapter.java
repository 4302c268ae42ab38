/*
 * Shows a company's foreign investments as a RecyclerView list, one row per ForeignInvestmentBean.
 * refreshList swaps in a new list and asks for a full redraw. RecyclerView then calls
 * onCreateViewHolder to inflate row layouts into CurrViewHold objects, and onBindViewHolder to
 * copy five bean values into the holder's TextViews, each passed through StringUtils.getValues.
 * The adapter hands itself to each holder as its item listener, and its onItemClick does nothing.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.basic.baselibs.utils.StringUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseDecBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;

import java.util.ArrayList;
import java.util.List;

public class BusinessInvestmentInformationAdapter extends RecyclerView.Adapter<BusinessInvestmentInformationAdapter.CurrViewHold> implements AdapterItemListener {
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so the list shows zero rows before the first refreshList; after that it is the
     * caller's list itself, not a copy.
     */
    private List<EnterpriseDecBean.ForeignInvestmentBean> list = new ArrayList<>();

    public BusinessInvestmentInformationAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets its layout params.
        View view = layoutInflater.inflate(R.layout.item_business_investment_office_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrViewHold holder, int position) {
        // A position past the list or a null element skips binding, so a recycled holder keeps the
        // text of the row it showed before.
        if (list.size() > position && list.get(position) != null) {
            holder.investmentInformationName.setText(StringUtils.getValues(list.get(position).getForeign_investment_name()));
            holder.investmentInformationCode.setText(StringUtils.getValues(list.get(position).getRegistration_number()));
            holder.investmentRegCapital.setText(StringUtils.getValues(list.get(position).getRegistered_funds()));
            holder.investmentRegCapitalType.setText(StringUtils.getValues(list.get(position).getRegistered_funds_kind()));
            // The view named investmentType receives the business state.
            holder.investmentType.setText(StringUtils.getValues(list.get(position).getBusiness_state()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Keeps the given reference, so later edits by the caller reach the rows only after another
     * notify call. The whole list is redrawn each time.
     */
    public void refreshList(List<EnterpriseDecBean.ForeignInvestmentBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them; they stay
     * null until a binding fills them.
     */
    public class CurrViewHold extends BaseViewHold {
        @BindView(R.id.business_investment_information_name_values)
        TextView investmentInformationName;
        @BindView(R.id.business_investment_registration_code_values)
        TextView investmentInformationCode;
        @BindView(R.id.business_investment_registration_capital_values)
        TextView investmentRegCapital;
        @BindView(R.id.business_investment_registration_capital_type_values)
        TextView investmentRegCapitalType;
        @BindView(R.id.business_investment_state_values)
        TextView investmentType;


        public CurrViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
        }
    }
}
