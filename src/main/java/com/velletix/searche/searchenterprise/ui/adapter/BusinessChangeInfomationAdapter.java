/*
 * A RecyclerView adapter for company change records. Each row shows the change date and item, then
 * the content before and after the change. refreshList sorts the given list in place with
 * SortClass, newest date first, then stores it and redraws. SortClass parses yyyy-MM-dd dates and
 * places entries whose date is missing or cannot be read after all dated ones.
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class BusinessChangeInfomationAdapter extends RecyclerView.Adapter<BusinessChangeInfomationAdapter.CurrViewHold>
        implements AdapterItemListener{

    /**
     * Starts empty. refreshList replaces it with the caller's own list object, already sorted in
     * place.
     */
    private List<EnterpriseDecBean.ChangeInfoBean> list = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public BusinessChangeInfomationAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_business_change_information_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrViewHold holder, int position) {
        // For a null entry, or a position past the list, the row is not set and keeps whatever
        // text the holder already had.
        if (list.size() > position && list.get(position)!= null) {
            // The date and the item share one line, separated by a fixed run of spaces.
            holder.changeTime.setText(StringUtils.getValues(list.get(position).getChange_date()) + "           "
                    + StringUtils.getValues(list.get(position).getChange_item()));
            // The content before the change is shown in the view bound as personnelName, and the
            // content after the change in personnelPosition.
            holder.personnelName.setText(StringUtils.getValues(list.get(position).getPre_change_content()));
            holder.personnelPosition.setText(StringUtils.getValues(list.get(position).getPost_change_content()));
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

        @BindView(R.id.business_change_time)
        TextView changeTime;
        @BindView(R.id.business_personnel_name_values)
        TextView personnelName;
        @BindView(R.id.business_personnel_position_values)
        TextView personnelPosition;


        public CurrViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);
        }
    }

    public void refreshList(List<EnterpriseDecBean.ChangeInfoBean> list) {
        // The sort reorders the caller's list itself, since that same object is kept. A null list
        // throws here.
        Collections.sort(list, new SortClass());//对时间进行排序
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 时间进行降序处理
     */
    public class SortClass implements Comparator{

        /**
         * SimpleDateFormat is lenient by default, so 2020-13-01 parses and rolls over into the
         * next year instead of failing. Trailing text is ignored, so "2020-01-05 10:00" parses as
         * 2020-01-05.
         */
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        @Override
        public int compare(Object o1, Object o2) {
            EnterpriseDecBean.ChangeInfoBean c1 = (EnterpriseDecBean.ChangeInfoBean)o1;
            EnterpriseDecBean.ChangeInfoBean c2 = (EnterpriseDecBean.ChangeInfoBean)o2;
            int compare = 0;
            //降序
            // A date that is missing or fails to parse sorts after all parsed dates; two such
            // dates count as equal.
            Date d1 = parseDate(c1.getChange_date());
            Date d2 = parseDate(c2.getChange_date());
            if (d1 != null && d2 != null) {
                // Comparing in reverse puts the newest first. For c1 on 2021-03-01 and c2 on
                // 2020-07-15, d2.compareTo(d1) is negative, so c1 comes first.
                compare = d2.compareTo(d1);
            } else if (d1 != null || d2 != null) {
                // Only one date is present. The side without a date gets the positive result and
                // sorts after the dated one.
                compare = d1 == null ? 1 : -1;
            }
            return compare;
        }

        /**
         * Returns null for a null value or a failed parse; compare treats both the same.
         */
        private Date parseDate(String value) {
            if (value == null) {
                return null;
            }
            try {
                return dateFormat.parse(value);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
