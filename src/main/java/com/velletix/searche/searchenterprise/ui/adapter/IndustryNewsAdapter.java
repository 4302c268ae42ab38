/*
 * Shows a list of industry news items in a RecyclerView, with an extra header row first when type
 * is NEWS. In that mode adapter position 0 is the header, positions 1 to n map to list indexes 0
 * to n-1, and getItemCount adds one. setData fills each row with the time, a bracketed title plus
 * body, the source organization and a colored line of related companies. It also loads the source
 * icon and up to three picture thumbnails, each of which opens a photo preview. Taps on a row
 * container reach onItemClick, which opens the item's web page with sharing data. refreshList
 * copies new data into the adapter's own list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.basic.baselibs.glide.GlideUtils;
import com.basic.baselibs.utils.StringUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.data.enums.NewsHeaderType;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemListener;
import com.velletix.searche.searchenterprise.ui.base.BaseViewHold;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class IndustryNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterItemListener {

    /**
     * The view type returned for adapter position 0; onCreateViewHolder builds the header from it
     * only when type is NEWS.
     */
    private int TYPE_HEADER = 1001;
    private LayoutInflater layoutInflater;
    private List<NewsListBean.ListBean> list = new ArrayList<>();
    /**
     * Overwritten on every bind with the bound row's picture list, so it holds the pictures of the
     * row bound last.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Held weakly; when the context is gone, setData skips the source icon and thumbnails.
     */
    private WeakReference<Context> contextWeakReference;
    private NewsHeaderType type;
    /**
     * One LayoutParams instance shared by every thumbnail. Zero width with weight 1 makes up to
     * three images split the row width equally at full height.
     */
    private LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

    public IndustryNewsAdapter(Context context, NewsHeaderType type) {
        contextWeakReference = new WeakReference<>(context);
        layoutInflater = LayoutInflater.from(context);
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER && type == NewsHeaderType.NEWS) {
            View contentView = layoutInflater.inflate(R.layout.header_news_layout, parent, false);
            return new CurrHearderViewHold(contentView, this);
        } else {
            View contentView = layoutInflater.inflate(R.layout.item_home_industry_news_layout, parent, false);
            return new CurrViewHold(contentView, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // In NEWS mode adapter position 0 is the header and is not bound; for example, position 3
        // binds list index 2. Without a header, position and index are the same.
        if (type == NewsHeaderType.NEWS) {
            if (position != 0)
                setData(position - 1, (CurrViewHold) holder);
        } else {
            setData(position, (CurrViewHold) holder);
        }
    }

    private void setData(int position, CurrViewHold currViewHold) {
        // The tag is the list index, not the adapter position, and it is set before the range
        // check.
        currViewHold.itemNews.setTag(position);
        // An out-of-range index or a null bean returns early and leaves the holder's old content
        // in place.
        if (list == null || !(position < list.size()))
            return;
        if (list.get(position) == null)
            return;
        NewsListBean.ListBean listBean = list.get(position);
        currViewHold.time.setText(listBean.getInfo_publishtime());
        // Title in corner brackets, then three spaces, then the body, e.g. 【T】   body.
        currViewHold.contents.setText(StringUtils.getValues("【" + listBean.getInfo_title() + "】" + "   " + listBean.getInfo_content()));
        currViewHold.organization.setText(StringUtils.getValues(listBean.getWebsite_cn()));
        // Names are joined with a comma and three spaces, e.g. [A, B, C] gives "A,   B,   C". With
        // no related companies the line is hidden.
        if (listBean.getRelated_company() != null && listBean.getRelated_company().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < listBean.getRelated_company().size(); i++) {
                if (i == listBean.getRelated_company().size() - 1) {
                    sb.append(listBean.getRelated_company().get(i));
                } else {
                    sb.append(listBean.getRelated_company().get(i));
                    sb.append(",   ");
                }
            }
            // Html.fromHtml turns the font tag into colored text for the names that follow the
            // label.
            String org = "相关企业：" + " <font color=\"#59BCFB\">" + StringUtils.getValues(sb.toString()) + "</font>";
            currViewHold.relevantNterprises.setText(Html.fromHtml(org));
            currViewHold.relevantNterprises.setVisibility(View.VISIBLE);
        } else {
            currViewHold.relevantNterprises.setVisibility(View.GONE);
        }
        if (contextWeakReference != null && contextWeakReference.get() != null) {
            // The source icon is loaded with ico_source_empty passed as both resource arguments.
            GlideUtils.loadRoundImage(contextWeakReference.get(), currViewHold.newIco, R.drawable.ico_source_empty, R.drawable.ico_source_empty);
            photoList = (ArrayList<String>) listBean.getInfo_pictures();
            setImage(contextWeakReference.get(), currViewHold, photoList);
        }
    }

    /**
     * 图片处理
     *
     * @param context
     * @param currViewHold
     * @param index
     */
    private void setImage(Context context, CurrViewHold currViewHold, ArrayList<String> index) {
        // A null or empty list clears and hides imageLayout, then returns.
        if (index == null || index.size() == 0) {
            currViewHold.imageLayout.removeAllViews();
            currViewHold.imageLayout.setVisibility(View.GONE);
            return;
        }
        // At most three thumbnails are shown; for example, five pictures give three views, built
        // from the first three URLs.
        int size = index.size();
        currViewHold.imageLayout.setVisibility(View.VISIBLE);
        // Margins are pixel values written into the shared lp, so they apply to every thumbnail
        // that uses it.
        lp.setMargins(6, 0, 6, 0);
        if (size > 3) {
            size = 3;
        }
        // Holders are recycled, so the previous row's thumbnails must be removed before new ones
        // are added.
        currViewHold.imageLayout.removeAllViews();
        for (int i = 1; i <= size; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            currViewHold.imageLayout.addView(imageView);
            imageView.setLayoutParams(lp);
            // A single picture gets the large placeholder; two or three pictures get the small
            // one.
            if (size == 1) {
                GlideUtils.loadImage(context, imageView, index.get(i - 1), R.drawable.bg_home_new_dec_max);
            } else {
                GlideUtils.loadImage(context, imageView, index.get(i - 1), R.drawable.bg_home_new_dec_min);
            }
            // The 1-based copy of i is what the preview receives, together with the full picture
            // list, not only the three shown.
            int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.gotoPhotoPreviewActivity(context, v, index, finalI);
                }
            });
        }
    }

    /**
     * Every position other than 0 returns itself as its type, so onCreateViewHolder builds an item
     * row for it unless the value equals TYPE_HEADER. When type is not NEWS, position 0 gets
     * TYPE_HEADER but still becomes an item row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header.
        if (type == NewsHeaderType.NEWS)
            return list.size() + 1;
        return list.size();
    }

    /**
     * 打开新闻详情页面
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // title  content   icoimage
        switch (view.getId()) {
            case R.id.item_news:
                // position is used directly as a list index and must be below list.size(). The
                // page URL is H5Url plus "?info_id=" and the id. The first picture, or an empty
                // string when there is none, is passed as the share image.
                if (list != null && list.size() > position) {
                    NewsListBean.ListBean listBean = list.get(position);
                    IntentUtil.gotoWebViewShareActivity((view.getContext()),
                            listBean.getH5Url() + "?info_id=" + listBean.getInfo_id(),
                            listBean.getInfo_title(),
                            listBean.getInfo_content(),
                            (listBean.getInfo_pictures() != null && listBean.getInfo_pictures().size() > 0) ? listBean.getInfo_pictures().get(0) : "");
                }
                break;
        }
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show; a
     * null argument makes addAll throw.
     */
    public void refreshList(List<NewsListBean.ListBean> data) {
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Ids equal adapter positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class CurrViewHold extends BaseViewHold {

        // 新闻条目
        @BindView(R.id.item_news)
        ConstraintLayout itemNews;
        // 新闻时间
        @BindView(R.id.news_time)
        TextView time;
        // 新闻内容
        @BindView(R.id.news_content)
        TextView contents;
        // 来源图标
        @BindView(R.id.news_ico)
        ImageView newIco;
        // 新闻图片列表布局
        @BindView(R.id.home_industry_news_image_layout)
        LinearLayout imageLayout;
        // 相关企业
        @BindView(R.id.home_industry_news_relevant_nterprises)
        TextView relevantNterprises;
        // 来源机构
        @BindView(R.id.news_organization)
        TextView organization;

        public CurrViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);
            // Taps on the row container reach this holder, acting as its View.OnClickListener.
            itemNews.setOnClickListener(this);
        }

    }

    /**
     * The header row binds no fields and registers no click target here.
     */
    public class CurrHearderViewHold extends BaseViewHold {

        public CurrHearderViewHold(@NonNull View itemView, AdapterItemListener listener) {
            super(itemView, listener);
        }
    }
}
