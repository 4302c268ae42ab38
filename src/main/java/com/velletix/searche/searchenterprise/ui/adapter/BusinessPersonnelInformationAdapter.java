/*
 * Lists a company's main personnel, one row per MainPersonnelInfoBean, showing name and position.
 * After refreshList supplies the data and requests a full redraw, RecyclerView inflates rows
 * through onCreateViewHolder and fills them in onBindViewHolder. Each holder receives this adapter
 * as its item listener, and its onItemClick is empty.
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

public class BusinessPersonnelInformationAdapter extends RecyclerView.Adapter<BusinessPersonnelInformationAdapter.CurrViewHold> implements AdapterItemListener {
    /**
     * Empty until refreshList, giving zero rows; after that it holds the caller's list object
     * itself.
     */
    private List<EnterpriseDecBean.MainPersonnelInfoBean> list = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public BusinessPersonnelInformationAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView attaches each row itself.
        View view = layoutInflater.inflate(R.layout.item_business_personnel_position_values_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrViewHold holder, int position) {
        // Out-of-range positions and null elements are skipped, so a reused holder keeps showing
        // its earlier person.
        if (list.size() > position && list.get(position) != null) {
            holder.personnelName.setText(StringUtils.getValues(list.get(position).getPersonnel_name()));
            holder.personnelPosition.setText(StringUtils.getValues(list.get(position).getPersonnel_position()));
        }
    }

    /**
     * Replaces the data wholesale and redraws every row; no item-level change events are sent.
     */
    public void refreshList(List<EnterpriseDecBean.MainPersonnelInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Fields are package-private so the binding class in this package can assign them; they stay
     * null until a binding fills them.
     */
    public class CurrViewHold extends BaseViewHold {
        @BindView(R.id.business_personnel_name_values)
        TextView personnelName;
        @BindView(R.id.business_personnel_position_values)
        TextView personnelPosition;

        public CurrViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
        }


    }
}
