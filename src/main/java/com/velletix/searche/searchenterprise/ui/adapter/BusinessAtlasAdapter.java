/*
 * A RecyclerView adapter for a fixed menu of graph entries. The constructor adds two items, each
 * an icon and a title. Binding shows them and tags each clickable row with its position. Only the
 * first row reacts in onItemClick: it opens a web page built from url and uniqueCode, which
 * callers set beforehand through the setters.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.basic.baselibs.glide.GlideUtils;
import com.basic.baselibs.utils.LogUtils;
import com.basic.baselibs.utils.ToastUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.AtlasDataBean;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessAtlasAdapter extends RecyclerView.Adapter<BusinessAtlasAdapter.CurrViewHold> implements AdapterItemListener{

    /**
     * Starts with the two entries the constructor adds; refreshList replaces this list object.
     */
    private List<AtlasDataBean> list = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private String url, uniqueCode;

    public BusinessAtlasAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        list.add(new AtlasDataBean(R.drawable.ico_relation_thum, "关联图谱"));
        list.add(new AtlasDataBean(R.drawable.stock_right_thum, "股权穿透图"));

    }

    @NonNull
    @Override
    public CurrViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_business_atlas_layout, parent, false);
        return new CurrViewHold(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrViewHold holder, int position) {
        holder.atalsTitle.setText(list.get(position).getTitle());
        // The same image path is passed twice to GlideUtils.loadImage.
        GlideUtils.loadImage(holder.atalsIco.getContext(),holder.atalsIco,
                list.get(position).getImagePath(), list.get(position).getImagePath());
        // Stores the row position on the clickable view.
        holder.item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CurrViewHold extends BaseViewHold {

        @BindView(R.id.item)
        LinearLayout item;

        @BindView(R.id.item_business_atals_ico)
        ImageView atalsIco;
        @BindView(R.id.item_business_atals_title)
        TextView atalsTitle;

        public CurrViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);
            // The holder itself listens for clicks on the row layout; it was built with this
            // adapter as its AdapterItemListener.
            item.setOnClickListener(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case 0: {
                // The page opens only when url is set. For url X and uniqueCode 91, the address
                // opened is X?company_unique_code=91. A null uniqueCode becomes the text "null".
                if (url == null || "".equals(url)) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                IntentUtil.gotoWebViewRelationAtalsActivity(view.getContext(), url + "?company_unique_code=" + uniqueCode);
                LogUtils.d("-------------------->" + url + "?company_unique_code=" + uniqueCode);
            }
                break;
            default:break;
        }
    }

    /**
     * Swaps the backing list without notifying the adapter, so the caller has to trigger a refresh
     * for the rows to change.
     */
    public void refreshList(List<AtlasDataBean> list) {
        this.list = list;
    }


    /**
     * Must be set before the first row is tapped; otherwise the tap only shows a toast.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
