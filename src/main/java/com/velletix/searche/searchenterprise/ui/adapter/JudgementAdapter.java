/*
 * Fills a RecyclerView with judgment records. refreshList swaps in a list of JudgmentDesBean and
 * requests a full rebind, and onCreateViewHolder inflates one row per holder. onBindViewHolder
 * then copies eight bean fields at that position into the holder's TextViews. The list is the only
 * data state, and getItemCount reads its size directly. The adapter hands itself to each holder as
 * the AdapterItemListener.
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
import com.velletix.searche.searchenterprise.data.bean.JudgmentDesBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;

import java.util.ArrayList;
import java.util.List;

public class JudgementAdapter extends RecyclerView.Adapter<JudgementAdapter.CurrViewHold> implements AdapterItemListener {

    /**
     * Starts empty, so getItemCount is 0 until refreshList supplies data. refreshList replaces
     * this reference rather than copying the list, so later changes the caller makes to that list
     * appear on the next bind.
     */
    private List<JudgmentDesBean> list = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public JudgementAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onItemClick(View v, int p) {

    }

    @NonNull
    @Override
    public CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so that the row's layout params are resolved against it.
        View view = layoutInflater.inflate(R.layout.item_judgment_dec_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrViewHold holder, int position) {

        if (list != null && list.size() >= position) {
            JudgmentDesBean item = list.get(position);
            if (item != null) {
                holder.name.setText(StringUtils.getValues(item.getCase_name()));
                holder.unitCode.setText(StringUtils.getValues(item.getCase_no()));
                // Despite their names, executorUnitCourt receives the publish time and province
                // receives the document type, so these calls and the layout's labels have to
                // change together.
                holder.executorUnitCourt.setText(StringUtils.getValues(item.getPublic_time()));
                holder.unitCourt.setText(StringUtils.getValues(item.getExecutive_court()));
                holder.province.setText(StringUtils.getValues(item.getDoc_type()));
                holder.thing.setText(StringUtils.getValues(item.getFact()));
                holder.reason.setText(StringUtils.getValues(item.getReason()));
                holder.result.setText(StringUtils.getValues(item.getJudgment_result()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 刷新列表数据
     */
    public void refreshList(List<JudgmentDesBean> newList) {
        // Replaces the whole data set and calls notifyDataSetChanged, which rebinds every visible
        // row without per-item animations.
        this.list = newList;
        notifyDataSetChanged();
    }

    public class CurrViewHold extends BaseViewHold {

        @BindView(R.id.dishones_person_name_values)
        TextView name;
        @BindView(R.id.dishones_person_unit_code_values)
        TextView unitCode;
        @BindView(R.id.executor_unit_court_values)
        TextView executorUnitCourt;
        @BindView(R.id.dishones_person_unit_court_values)
        TextView unitCourt;
        @BindView(R.id.dishones_person_province_values)
        TextView province;
        @BindView(R.id.judgment_thing_values)
        TextView thing;
        @BindView(R.id.dishones_person_doc_obligation_values)
        TextView reason;
        @BindView(R.id.judgment_result_values)
        TextView result;


        public CurrViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);
        }
    }

}
