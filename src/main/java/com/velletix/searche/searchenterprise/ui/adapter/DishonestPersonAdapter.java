/*
 * Lists dishonest-person execution records, one row per DishonestDesBean. refreshList supplies the
 * records and requests a full redraw. RecyclerView then inflates item_dishones_person_layout rows
 * into CurrViewHold objects, and onBindViewHolder copies the bean's fields into eleven TextViews,
 * each through StringUtils.getValues. Several views show a bean field under a different name, such
 * as the representative in executorUnitCourt and the publication time in createTime. The adapter
 * passes itself to each holder as item listener, and its onItemClick is empty.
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

public class DishonestPersonAdapter extends RecyclerView.Adapter<DishonestPersonAdapter.CurrViewHold> implements AdapterItemListener {
    private LayoutInflater layoutInflater;
    /**
     * Empty until refreshList, so no rows appear before data arrives; after that it is the
     * caller's list object, not a copy.
     */
    private List<DishonestDesBean> list = new ArrayList<>();

    public DishonestPersonAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches the row itself; parent provides the
        // layout params.
        View view = layoutInflater.inflate(R.layout.item_dishones_person_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrViewHold holder, int position) {
        if (list != null && list.size() >= position) {
            DishonestDesBean bean = list.get(position);
            // A null record skips every setText call, so a recycled holder keeps the previous
            // record's text.
            if (bean != null) {
                holder.name.setText(StringUtils.getValues(bean.getExecutor_name()));
                holder.unitCode.setText(StringUtils.getValues(bean.getExecutor_id()));
                // The representative, not an executor field, is shown in executorUnitCourt.
                holder.executorUnitCourt.setText(StringUtils.getValues(bean.getRepresentative()));
                holder.unitCourt.setText(StringUtils.getValues(bean.getExecutive_court()));
                holder.province.setText(StringUtils.getValues(bean.getProvince()));
                holder.docCode.setText(StringUtils.getValues(bean.getExecutive_file_no()));
                // filingTime shows register_time, while createTime at the end shows public_time.
                holder.filingTime.setText(StringUtils.getValues(bean.getRegister_time()));
                holder.unitCourt.setText(StringUtils.getValues(bean.getExecutive_court()));
                holder.obligation.setText(StringUtils.getValues(bean.getObligation()));
                holder.exceutorState.setText(StringUtils.getValues(bean.getExecutive_state()));
                // executorSituation shows the behavior field.
                holder.executorSituation.setText(StringUtils.getValues(bean.getBehavior()));
                holder.createTime.setText(StringUtils.getValues(bean.getPublic_time()));
            }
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
     * Takes the caller's list by reference and redraws every row; no per-item change events are
     * sent.
     */
    public void refreshList(List<DishonestDesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them, and they
     * stay null until it does.
     */
    public class CurrViewHold extends BaseViewHold {
        //                      姓名
        @BindView(R.id.dishones_person_name_values)
        TextView name;
        //                      单位代码
        @BindView(R.id.dishones_person_unit_code_values)
        TextView unitCode;
        /**
         * Shows the record's representative.
         */
        @BindView(R.id.executor_unit_court_values)
        TextView executorUnitCourt;
        //                      执行法院
        @BindView(R.id.dishones_person_unit_court_values)
        TextView unitCourt;
        //                      省份
        @BindView(R.id.dishones_person_province_values)
        TextView province;
        //                      对应文号
        @BindView(R.id.dishones_person_doc_code_values)
        TextView docCode;
        //                      立案时间
        @BindView(R.id.dishones_person_filing_time_values)
        TextView filingTime;
        /**
         * Shows the record's obligation text.
         */
        @BindView(R.id.dishones_person_doc_obligation_values)
        TextView obligation;
        //                      执行状态
        @BindView(R.id.dishones_person_execute_state_values)
        TextView exceutorState;
        //                      被执行人情况
        @BindView(R.id.dishones_person_execute_situation_values)
        TextView executorSituation;
        /**
         * Shows the record's public_time value.
         */
        @BindView(R.id.dishones_person_create_time_values)
        TextView createTime;


        public CurrViewHold(@NonNull View itemView, AdapterItemListener adapterItemListener) {
            super(itemView, adapterItemListener);
        }
    }
}
