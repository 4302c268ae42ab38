/*
 * Lists newly registered enterprises in a RecyclerView and opens a company detail screen on tap.
 * refreshList installs the list, and onBindViewHolder writes each company's name, unique code and
 * registered capital into a row and tags the row container with its position. Each holder
 * registers itself as the container's click listener, with this adapter as its item listener.
 * onItemClick then reads the bean at the given position and starts BusinessEnquiryActivity with
 * that company's identifiers.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.basic.baselibs.utils.StringUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.NewEnterprisesBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.activity.BusinessEnquiryActivity;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;

import java.util.ArrayList;
import java.util.List;

public class MenterprisesAdapter extends RecyclerView.Adapter<MenterprisesAdapter.CurrViewHold> implements AdapterItemListener {

    private List<NewEnterprisesBean.ListBean> list = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public MenterprisesAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_home_menterprises_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrViewHold holder, int position) {
        // The tag is set before the data checks, so it stays current even when the item or its
        // license info is null. Holders are recycled across positions and would otherwise keep an
        // older position.
        holder.itemMenterprises.setTag(position);
        if (list != null && list.size() >= position) {
            NewEnterprisesBean.ListBean item = list.get(position);
            // When the item or its license info is null the TextViews are not written, so they
            // keep whatever this holder last showed.
            if (item != null && item.getBusiness_license_info() != null) {
                holder.executorName.setText(StringUtils.getValues(item.getBusiness_license_info().getCompany_name()));
                holder.companyUniqueCode.setText(StringUtils.getValues(item.getBusiness_license_info().getCompany_unique_code()));
                String capital = "";
                // Capital is the amount followed directly by its unit; for example, amount "500"
                // with unit "W" gives "500W". A null or empty amount leaves capital as the empty
                // string and ignores the unit.
                if (item.getBusiness_license_info().getRegistered_capital() != null && !"".equals(item.getBusiness_license_info().getRegistered_capital())) {
                    capital = item.getBusiness_license_info().getRegistered_capital() + item.getBusiness_license_info().getRegistered_capital_unit();
                }
                holder.registeredCapital.setText(StringUtils.getValues(capital));
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemClick(View view, int position) {

        // Only clicks on the row container open details. position must be a valid index into list,
        // and each check below re-reads the bean at that index.
        if (view.getId() == R.id.item_home_menterprises) {
            if (list.get(position) != null && list.get(position).getBusiness_license_info() != null) {
                // Nothing starts without a unique code. Company name and registration status are
                // passed as they are, even when null.
                if (list.get(position).getBusiness_license_info().getCompany_unique_code() != null) {
                    Intent intent = new Intent(view.getContext(), BusinessEnquiryActivity.class);
                    intent.putExtra("UNIQUECODE", list.get(position).getBusiness_license_info().getCompany_unique_code());
                    intent.putExtra("COMPANYNAME", list.get(position).getBusiness_license_info().getCompany_name());
                    intent.putExtra("STATE", list.get(position).getBusiness_license_info().getRegistration_status());
                    view.getContext().startActivity(intent);
                }
            }
        }
    }

    /**
     * 刷新列表数据
     */
    public void refreshList(List<NewEnterprisesBean.ListBean> newList) {
        this.list = newList;
        notifyDataSetChanged();
    }

    public class CurrViewHold extends BaseViewHold {

        @BindView(R.id.item_home_menterprises)
        LinearLayout itemMenterprises;
        @BindView(R.id.executor_name)
        TextView executorName;
        @BindView(R.id.company_unique_code)
        TextView companyUniqueCode;
        @BindView(R.id.registered_capital)
        TextView registeredCapital;


        public CurrViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);
            // This line relies on the super constructor having already bound itemMenterprises. The
            // holder itself acts as the click listener.
            itemMenterprises.setOnClickListener(this);
        }
    }

}
