/*
 * Lists court-enforcement records in a RecyclerView, one DishonestDesBean per row. Every row is
 * inflated from item_executor_layout into a CurrViewHold. onBindViewHolder fills its TextViews
 * from the bean at that position. refreshList swaps the whole backing list and redraws every row,
 * and getItemCount reads that same list, so the count always follows the latest refresh.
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
import com.velletix.searche.searchenterprise.data.bean.DishonestDesBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;

import java.util.ArrayList;
import java.util.List;

/**
 * 被执行人
 */
public class ExecutorAdapter extends RecyclerView.Adapter<ExecutorAdapter.CurrViewHold> implements AdapterItemListener {

    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so getItemCount returns 0 before the first refreshList; afterwards it holds
     * whatever list the caller passed in.
     */
    private List<DishonestDesBean> list = new ArrayList<>();

    public ExecutorAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ExecutorAdapter.CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = layoutInflater.inflate(R.layout.item_executor_layout, parent, false);
        // The adapter itself is handed to the holder as its AdapterItemListener.
        return new ExecutorAdapter.CurrViewHold(contentView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ExecutorAdapter.CurrViewHold holder, int position) {
        // Skips binding when list is null or position is greater than its size. A null bean at the
        // position also returns early, which leaves a recycled holder showing its previous text.
        if (list == null || !(list.size() >= position)) {
            return;
        }
        DishonestDesBean dishonesItem = list.get(position);
        if (dishonesItem == null) {
            return;
        }
        // 被执行人姓名 / 名称
        holder.name.setText(StringUtils.getValues(dishonesItem.getExecutor_name()));
        // 组织机构代码
        holder.unitCode.setText(StringUtils.getValues(dishonesItem.getExecutor_id()));
        // 执行法院
        holder.unitCourt.setText(StringUtils.getValues(dishonesItem.getExecutive_court()));
        // 立案时间
        holder.filingTime.setText(StringUtils.getValues(dishonesItem.getRegister_time()));
        // 执行法院
        holder.unitCourt.setText(StringUtils.getValues(dishonesItem.getExecutive_court()));
        // 执行案号
        holder.executorCode.setText(StringUtils.getValues(dishonesItem.getCase_no()));
        // 执行标的
        holder.executorTarget.setText(StringUtils.getValues(dishonesItem.getExecutive_amount()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Row clicks do nothing here; CurrViewHold registers no click target in its constructor.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show after the
     * next notify; a null argument is stored as given.
     */
    public void refreshList(List<DishonestDesBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so that ExecutorAdapter$CurrViewHold_ViewBinding, in the same
     * package, can assign and clear them.
     */
    public class CurrViewHold extends BaseViewHold {

        // 被执行人姓名 / 名称
        @BindView(R.id.executor_name_values)
        TextView name;
        // 组织机构代码
        @BindView(R.id.executor_unit_code_values)
        TextView unitCode;
        // 执行法院
        @BindView(R.id.executor_unit_court_values)
        TextView unitCourt;
        // 立案时间
        @BindView(R.id.executor_filing_time_values)
        TextView filingTime;
        // 执行案号
        @BindView(R.id.executor_code_values)
        TextView executorCode;
        // 执行标的
        @BindView(R.id.executor_target_values)
        TextView executorTarget;

        public CurrViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);
        }
    }

}
