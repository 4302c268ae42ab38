/*
 * A RecyclerView adapter that lists branch offices, one row per EnterpriseDecBean.BranchInfoBean,
 * showing its name, unique code and registration authority. Rows do nothing when tapped:
 * onItemClick is empty and the holder sets no click listener. The list changes only through
 * refreshList.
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

public class BusinessBranchOfficeInformationAdapter extends RecyclerView.Adapter<BusinessBranchOfficeInformationAdapter.CurrViewHold>
        implements AdapterItemListener{

    /**
     * Starts empty, so no rows show until refreshList supplies data.
     */
    private List<EnterpriseDecBean.BranchInfoBean> list = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public BusinessBranchOfficeInformationAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_business_branch_office_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrViewHold holder, int position) {
        // For a null entry, or a position past the list, the row's views are not set. A recycled
        // holder then keeps the text of an earlier row.
        if (list.size() > position && list.get(position) != null) {
            holder.branchOfficeName.setText(StringUtils.getValues(list.get(position).getBranch_name()));
            holder.branchOfficeRegCode.setText(StringUtils.getValues(list.get(position).getBranch_unique_code()));
            // The registration authority is shown in the view bound as personnelPosition.
            holder.personnelPosition.setText(StringUtils.getValues(list.get(position).getRegistration_authority()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {

    }



    public class CurrViewHold extends BaseViewHold {

        @BindView(R.id.business_branch_office_information_name_values)
        TextView branchOfficeName;
        @BindView(R.id.business_branch_office_registration_code_values)
        TextView branchOfficeRegCode;
        @BindView(R.id.business_personnel_position_values)
        TextView personnelPosition;


        public CurrViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);
        }
    }

    /**
     * Replaces the list without notifying the adapter; the caller has to trigger the refresh for
     * new rows to show.
     */
    public void refreshList(List<EnterpriseDecBean.BranchInfoBean> list) {
        this.list = list;
    }
}
