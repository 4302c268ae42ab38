/*
 * Lists shareholder funding records, one row per ShareholdersFundingInfoBean, showing the
 * shareholder plus the subscribed and actual paid amounts with their units. Data arrives through
 * refreshList, which replaces the list and requests a full redraw. RecyclerView then inflates rows
 * in onCreateViewHolder and copies values into the holder's TextViews in onBindViewHolder, each
 * through StringUtils.getValues. Each holder gets this adapter as its item listener, and the
 * adapter's onItemClick has no body.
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

public class BusinessShareholdersContributionsInfomationAdapter extends RecyclerView.Adapter<BusinessShareholdersContributionsInfomationAdapter.CurrViewHold> implements AdapterItemListener {
    private LayoutInflater layoutInflater;
    /**
     * Begins empty, so getItemCount reports 0 before any refresh; refreshList then stores the
     * caller's list object itself.
     */
    private List<EnterpriseDecBean.ShareholdersFundingInfoBean> list = new ArrayList<>();

    public BusinessShareholdersContributionsInfomationAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row; parent only
        // supplies the layout params.
        View view = layoutInflater.inflate(R.layout.item_business_shareholders_contributions_information_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrViewHold holder, int position) {
        // Rows whose position lies beyond the list, or whose element is null, are left unbound, so
        // a reused holder keeps its previous shareholder's text.
        if (list.size() > position && list.get(position) != null) {
            holder.shareholders.setText(StringUtils.getValues(list.get(position).getShareholder()));
            // The subscription fields take the pay amount and its unit, while the actual fields
            // below take the actual pay amount and unit.
            holder.shareholderSubscriptionAmount.setText(StringUtils.getValues(list.get(position).getPay_amount()));
            holder.shareholderSubscriptionUnit.setText(StringUtils.getValues(list.get(position).getPay_amount_unit()));
            holder.shareholderActualSubscriptionAmount.setText(StringUtils.getValues(list.get(position).getActual_pay_amount()));
            holder.shareholderActualSubscriptionUnit.setText(StringUtils.getValues(list.get(position).getActual_pay_unit()));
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
     * Swaps in the new list by reference and redraws all rows with notifyDataSetChanged.
     */
    public void refreshList(List<EnterpriseDecBean.ShareholdersFundingInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the binding class can assign them from the same package.
     */
    public class CurrViewHold extends BaseViewHold {
        @BindView(R.id.business_shareholders_values)
        TextView shareholders;
        @BindView(R.id.business_shareholders_subscription_amount_values)
        TextView shareholderSubscriptionAmount;
        @BindView(R.id.business_shareholders_subscription_unit_values)
        TextView shareholderSubscriptionUnit;
        @BindView(R.id.business_shareholders_actual_subscription_amount_values)
        TextView shareholderActualSubscriptionAmount;
        @BindView(R.id.business_shareholders_actual_subscription_unit_values)
        TextView shareholderActualSubscriptionUnit;

        public CurrViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
        }


    }
}
