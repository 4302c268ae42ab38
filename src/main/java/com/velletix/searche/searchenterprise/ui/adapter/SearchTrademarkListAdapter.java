/*
 * Shows trademark search results as a header row at position 0 followed by one row per
 * TrademarkBean.ListBean. Each row loads a brand logo and five text fields. Tapping a row opens
 * the trademark detail screen for that entry's row key and passes the tapped view along.
 * refreshList replaces both the data and the header text, then rebinds every row.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.basic.baselibs.glide.GlideUtils;
import com.basic.baselibs.utils.LogUtils;
import com.basic.baselibs.utils.StringUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.TrademarkBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchTrademarkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterItemListener {

    private List<TrademarkBean.ListBean> list = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * View type for the header. All other positions use the superclass default type, so
     * onBindViewHolder can choose its cast by position alone.
     */
    private int TYPE_HEADER = 1001;

    private String headerText = "";

    public SearchTrademarkListAdapter(Context context,String headerText) {
        this.layoutInflater = LayoutInflater.from(context);
        this.headerText = headerText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        if (viewType ==  TYPE_HEADER ) {
            view = layoutInflater.inflate(R.layout.header_search_list_layout, parent, false);
            return new CurrHearderViewHold(view,this);
        }
        view = layoutInflater.inflate(R.layout.item_search_trademark_list_layout, parent, false);
        return new CurrViewHold(view,this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogUtils.d(""+position);

        if (position == 0){
            CurrHearderViewHold hearderViewHold = (CurrHearderViewHold) holder;
            // The header text is parsed as HTML. The header is shown only when at least one result
            // exists.
            hearderViewHold.textView.setText(Html.fromHtml(headerText));
            if (list.size()>=1){
                hearderViewHold.textView.setVisibility(View.VISIBLE);
            }else {
                hearderViewHold.textView.setVisibility(View.GONE);
            }
        }else {
            CurrViewHold cHolder = (CurrViewHold) holder;
            ConstraintLayout itemLayout = cHolder.itemLayout;
            // The tag is the list index, which is the adapter position minus one. For example,
            // position 1 is tagged 0, the first trademark.
            itemLayout.setTag(position - 1);
            if(list == null || list.size() < (position - 1))return;

            TrademarkBean.ListBean bean = list.get(position - 1);
            // Loads the brand logo into the icon using the icon's own context, and passes the
            // ico_trademark_empty drawable along with it.
            GlideUtils.loadImage(cHolder.trademarkIco.getContext(),cHolder.trademarkIco,bean.getBrand_logo(),R.drawable.ico_trademark_empty);
            cHolder.trademarkName.setText(StringUtils.getValues(bean.getBrand_name()));
            // receipt shows the application state, regCode the application number and regTime the
            // application time, whatever the field names suggest.
            cHolder.receipt.setText(StringUtils.getValues(bean.getApply_state()));
            cHolder.regCode.setText(StringUtils.getValues(bean.getApply_no()));
            cHolder.regTime.setText(StringUtils.getValues(bean.getApply_time()));
            cHolder.type.setText(StringUtils.getValues(bean.getCategory()));
            cHolder.applyPeople.setText(StringUtils.getValues(bean.getCompany_name()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) return TYPE_HEADER;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Counts the header slot plus the data rows, so an empty list gives a count of 1.
        return list.size() + 1;
    }

    @Override
    public void onItemClick(View view, int position) {

        Context context = view.getContext();

        switch (view.getId()) {

            case R.id.item_search://item部分
                // Here position is used directly as a list index, the same index scheme as the row
                // tag.
                if (list != null && list.get(position) != null) {
                    if(list.size()>0){
                        // Both the entry's row key and the tapped view are handed to the
                        // detail-screen helper.
                        IntentUtil.gotoTrademarkDecActivity(context, list.get(position).getRowKey(),view);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void refreshList(List<TrademarkBean.ListBean> list, String headerText){
        // Stores the caller's list itself, without copying. notifyDataSetChanged then redraws the
        // header and all rows, with no per-item diff.
        this.list = list;
        this.headerText = headerText;
        notifyDataSetChanged();
    }

    /****** list缓存item数据******/
    public class CurrViewHold extends BaseViewHold {

        @BindView(R.id.item_search)
        ConstraintLayout itemLayout;
        /** 商标图标 */
        @BindView(R.id.trademark_list_ico)
        ImageView trademarkIco;
        /** 商标名字 */
        @BindView(R.id.trademark_list_name)
        TextView trademarkName;
        /** 状态 */
        @BindView(R.id.trademark_list_application_receipt)
        TextView receipt;
        /** 注册号 */
        @BindView(R.id.trademark_list_reg_code_values)
        TextView regCode;
        /** 申请时间 */
        @BindView(R.id.trademark_list_reg_time_values)
        TextView regTime;
        /** 类型 */
        @BindView(R.id.trademark_list_type_values)
        TextView type;
        /** 申请人 */
        @BindView(R.id.trademark_list_apply_people_values)
        TextView applyPeople;

        public CurrViewHold(@NonNull View itemView,AdapterItemListener listener) {
            super(itemView,listener);
            // Only the row root gets a click listener. CurrHearderViewHold registers none in its
            // constructor.
            itemLayout.setOnClickListener(this);
        }
    }

    public class CurrHearderViewHold extends BaseViewHold {
        @BindView(R.id.header_search_list_text)
        TextView textView;

        public CurrHearderViewHold(@NonNull View itemView,AdapterItemListener listener) {
            super(itemView,listener);
        }
    }

}
