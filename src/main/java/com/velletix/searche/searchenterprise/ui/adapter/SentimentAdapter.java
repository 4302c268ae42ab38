/*
 * Feeds a RecyclerView with sentiment rows followed by a single footer row. The item count is the
 * list size plus one, getItemViewType marks the last position as the footer, and
 * onCreateViewHolder inflates one layout per type. onBindViewHolder fills only non-footer rows,
 * using fixed sample text, tags and chart values. Each row holder registers its views for clicks
 * with this adapter as its listener, and onItemClick either opens a popup at the three text labels
 * or moves to the detail screen. The context and tag icon are held through weak references, so the
 * binding and click paths check that the context is still there.
 */
package com.velletix.searche.searchenterprise.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.data.enums.SentimenRingType;
import com.velletix.searche.searchenterprise.data.interfaces.AdapterItemBindHoldListener;
import com.velletix.searche.searchenterprise.ui.BaseViewBindHold;
import com.velletix.searche.searchenterprise.ui.view.SentimentChartPlusMinusHistogramView;
import com.velletix.searche.searchenterprise.ui.view.SentimentChartRingView;
import com.velletix.searche.searchenterprise.utils.IntentUtil;
import com.velletix.searche.searchenterprise.widget.SentimentPopWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SentimentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterItemBindHoldListener {
    private LayoutInflater layoutInflater;
    /**
     * Backing rows, with the footer not stored here. Only the list's size is read when binding, so
     * its elements, which start as five nulls, are never read by the binding code.
     */
    private List<NewsListBean.ListBean> list = new ArrayList<>();
    /**
     * View type for the footer row. It only needs to differ from the default type 0 that
     * super.getItemViewType returns for every other row.
     */
    private int TYPE_FOOT = 1001;
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Drawable> drawableWeakReference;

    public SentimentAdapter(Context context) {
        contextWeakReference = new WeakReference<>(context);
        // The icon is loaded once and given bounds of its minimum size, because
        // setCompoundDrawables, used for the first tag, draws a drawable only with bounds already
        // set.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ico_sentiment_hot);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawableWeakReference = new WeakReference<>(drawable);

        layoutInflater = LayoutInflater.from(context);
        // Five placeholder entries give five sentiment rows before any refreshList call. With the
        // footer added, getItemCount starts at 6.
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns TYPE_FOOT only for the last position, so every other type gets a
        // sentiment row.
        if (viewType == TYPE_FOOT) {
            View view = layoutInflater.inflate(R.layout.item_home_sentiment_foot_layout, parent, false);
            return new CurrFootViewHold(view, this);
        } else {
            View view = layoutInflater.inflate(R.layout.item_home_sentiment_layout, parent, false);
            return new CurrViewHold(view, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The footer sits at index list.size(), for example position 5 of 6 when the list has five
        // entries. It is skipped, so only CurrViewHold positions reach setListItem and the cast
        // there holds.
        if (position != list.size()) {
            setListItem(viewHolder, position);
        }
    }

    private void setListItem(RecyclerView.ViewHolder viewHolder, int position) {
        CurrViewHold viewHold = (CurrViewHold) viewHolder;
        viewHold.item.setTag(position);


        // Text and tags are rebuilt only while the context is alive. The charts below are set
        // either way.
        if (contextWeakReference != null && contextWeakReference.get() != null) {
            SpannableString spannableString = new SpannableString("　　一汽集团上市消息确认！合作伙伴马自达车展一汽集团上市消息确认！合作伙伴马自达车展一汽集团上市消息确认！合作伙伴马自达车展一汽集团上市消息确认！合作伙伴马自达车展一汽集团上市消息确认！合作伙伴马自达车展");
            ImageSpan imageSpan;
            // The first character of the text is replaced by a position badge. Rows 0 to 3 each
            // get their own drawable, and row 4 and any later row share the fifth.
            switch (position) {
                case 0:
                    imageSpan = new ImageSpan(contextWeakReference.get(), R.drawable.bg_conversation_one, DynamicDrawableSpan.ALIGN_BOTTOM);
                    break;
                case 1:
                    imageSpan = new ImageSpan(contextWeakReference.get(), R.drawable.bg_conversation_two, DynamicDrawableSpan.ALIGN_BOTTOM);
                    break;
                case 2:
                    imageSpan = new ImageSpan(contextWeakReference.get(), R.drawable.bg_conversation_three, DynamicDrawableSpan.ALIGN_BOTTOM);
                    break;
                case 3:
                    imageSpan = new ImageSpan(contextWeakReference.get(), R.drawable.bg_conversation_four, DynamicDrawableSpan.ALIGN_BOTTOM);
                    break;
                default:
                    imageSpan = new ImageSpan(contextWeakReference.get(), R.drawable.bg_conversation_five, DynamicDrawableSpan.ALIGN_BOTTOM);
                    break;
            }
            // The span covers index 0 to 1 only, so exactly one character is drawn as the image,
            // aligned to the bottom of the line.
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHold.title.setText(spannableString);
            String[] str = {"100", "散文", "设计", "NBA", "汽车金融"};
            // Holders are reused, so old tag views are removed before the five new ones are added.
            // Without this step, tags would pile up on each rebind.
            viewHold.flexboxLayout.removeAllViews();
            for (int i = 0; i < str.length; i++) {
                TextView textView = createNewFlexItemTextView(str[i], i);
                if (textView != null) {
                    viewHold.flexboxLayout.addView(textView);
                }
            }
        }

        // Every row gets the same histogram values and a ring value of 84. Only the ring's
        // direction differs between rows.
        viewHold.histogramOneView.setProgress(100, 100);
        // This uses integer division. Positions 0 and 1 give 0 and show UP, while positions 2 and
        // above give 1 or more and show DOWN.
        if (position / 2 == 0) {
            viewHold.ringThreeView.setProgress(84, SentimenRingType.UP);
        } else {
            viewHold.ringThreeView.setProgress(84, SentimenRingType.DOWN);
        }

    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last index is the footer, for example position 5 when there are six items.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return super.getItemViewType(position);
    }

    /**
     * Dispatch is by view id, so a clicked view not listed here does nothing.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        switch (view.getId()) {
            case R.id.sentiment_tonality:
            case R.id.sentiment_life_value:
            case R.id.sentiment_ound_volume:
                CurrViewHold currViewHold = ((CurrViewHold) holder);
                // Only CurrViewHold registers these three label ids, so the cast matches. The
                // popup is shown at the clicked label together with the row's current horizontal
                // scroll offset.
                if (currViewHold != null && currViewHold.horizontalScrollView != null) {
                    SentimentPopWindow sentimentPopWindow = new SentimentPopWindow(view.getContext());
                    sentimentPopWindow.showPopupWindow(view, currViewHold.horizontalScrollView.getScrollX());
                }
                break;
            case R.id.item_horizontal_layout:
            case R.id.item_header_layout:
            case R.id.histogram_one_view:
            case R.id.ring_three_view:
            case R.id.one_row_layout:
            case R.id.two_row_layout:
                // The other registered row views open the detail activity with a null argument.
                // Nothing happens once the context has been released.
                if (contextWeakReference != null && contextWeakReference.get() != null) {
                    IntentUtil.gotoSentimentDecActivity(contextWeakReference.get(), null);
                }
                break;
            default:
                break;

        }
    }


    /**
     * The constructor body dereferences every bound field right after super returns, so those
     * fields must already be set by then.
     */
    public class CurrViewHold extends BaseViewBindHold {
        @BindView(R.id.item_header_layout)
        ConstraintLayout item;
        @BindView(R.id.item_title)
        TextView title;
        @BindView(R.id.flexbox_layout)
        FlexboxLayout flexboxLayout;
        @BindView(R.id.ring_one)
        LinearLayout linearLayout;
        @BindView(R.id.histogram_one_view)
        SentimentChartPlusMinusHistogramView histogramOneView;
        @BindView(R.id.ring_three_view)
        SentimentChartRingView ringThreeView;
        @BindView(R.id.item_horizontal_scrollview)
        HorizontalScrollView horizontalScrollView;
        @BindView(R.id.one_row_layout)
        LinearLayout fourLayout;
        @BindView(R.id.two_row_layout)
        LinearLayout fourLayoutTwo;
        @BindView(R.id.item_horizontal_layout)
        LinearLayout horizontalLayout;
        @BindView(R.id.sentiment_tonality)
        TextView tonality;
        @BindView(R.id.sentiment_life_value)
        TextView lifeValue;
        @BindView(R.id.sentiment_ound_volume)
        TextView oundVolume;

        public CurrViewHold(@NonNull View itemView, AdapterItemBindHoldListener holdListener) {
            super(itemView, holdListener);
            // The holder itself is registered for clicks on nine views. The title, flexbox,
            // ring_one container and scroll view are not registered.
            item.setOnClickListener(this);
            histogramOneView.setOnClickListener(this);
            // Both chart views are drawn in a software layer rather than a hardware one.
            histogramOneView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            fourLayout.setOnClickListener(this);
            fourLayoutTwo.setOnClickListener(this);
            ringThreeView.setOnClickListener(this);
            ringThreeView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            tonality.setOnClickListener(this);
            lifeValue.setOnClickListener(this);
            oundVolume.setOnClickListener(this);
            horizontalLayout.setOnClickListener(this);
            // Disables the overscroll edge effect on the horizontal scroller.
            horizontalScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /**
     * Footer holder with no bound views. onBindViewHolder never fills it.
     */
    public class CurrFootViewHold extends BaseViewBindHold {

        public CurrFootViewHold(@NonNull View itemView, AdapterItemBindHoldListener holdListener) {
            super(itemView, holdListener);
        }
    }

    /**
     * 刷新列表数据
     */
    public void refreshList(List<NewsListBean.ListBean> list) {
        // The list reference is replaced rather than copied, so the caller's later changes show at
        // the next bind. The footer is added on top, so n entries give n + 1 rows.
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Builds one tag view for the flexbox. It reads the context without a check, and it is only
     * called from setListItem after that check has passed.
     */
    private TextView createNewFlexItemTextView(String message, int position) {
        TextView mFlexItemTextView = new TextView(contextWeakReference.get());
        // The first tag shows the icon to its left with 8 px padding instead of the tag
        // background. If the icon has been collected, that tag falls back to the background.
        if (position == 0 && drawableWeakReference != null && drawableWeakReference.get() != null) {
            mFlexItemTextView.setCompoundDrawables(drawableWeakReference.get(), null, null, null);
            mFlexItemTextView.setCompoundDrawablePadding(8);
        } else {
            mFlexItemTextView.setBackgroundResource(R.drawable.bg_sentiment_tag);
        }
        mFlexItemTextView.setGravity(Gravity.CENTER);
        mFlexItemTextView.setText(message);
        mFlexItemTextView.setTextSize(10);
        mFlexItemTextView.setTextColor(contextWeakReference.get().getResources().getColor(R.color.colorBD141E));
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        // 16 dp is converted to pixels and used as the top and right margin, which spaces the tags
        // as they wrap.
        int margin = DensityUtil.dp2px(16);
        params.setMargins(0, margin, margin, 0);
        mFlexItemTextView.setLayoutParams(params);
        return mFlexItemTextView;
    }

}
