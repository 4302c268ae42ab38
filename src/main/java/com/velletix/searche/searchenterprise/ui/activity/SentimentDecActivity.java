/*
 * Shows a sentiment detail screen filled with fixed sample content: a headline with a leading
 * image, a wrapping row of tag chips, three chart views and three lists. The base activity drives
 * setup. initViews sets up the toolbar and the lists, and initListeners then writes the headline,
 * builds the tags and sets the chart values, so the bound views must already exist when either
 * runs. The up and down controls share one click handler that shows or hides two description texts
 * and swaps which of the two controls is visible.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.mvp.BasePresenter;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.enums.SentimenRingType;
import com.velletix.searche.searchenterprise.ui.adapter.MediaRankingAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.RelevantTopicsAdapter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;
import com.velletix.searche.searchenterprise.ui.view.CustomDividerItemDecoration;
import com.velletix.searche.searchenterprise.ui.view.SentimentChartHistogramView;
import com.velletix.searche.searchenterprise.ui.view.SentimentChartPlusMinusHistogramView;
import com.velletix.searche.searchenterprise.ui.view.SentimentChartRingView;
import com.velletix.searche.searchenterprise.widget.BaseScRecyClerView;

/**
 * 舆情详情
 */
public class SentimentDecActivity extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;
    @BindView(R.id.item_news)
    ConstraintLayout chartItem;
    @BindView(R.id.item_title)
    TextView title;
    @BindView(R.id.flexbox_layout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.ring_one)
    LinearLayout linearLayout;
    @BindView(R.id.histogram_one_view)
    SentimentChartPlusMinusHistogramView histogramOneView;
    @BindView(R.id.histogram_two_view)
    SentimentChartHistogramView histogramTwoView;
    @BindView(R.id.ring_three_view)
    SentimentChartRingView ringThreeView;
    /**
     * sentimentClickUp is a TextView and sentimentClickDown is an ImageView; after any click,
     * onClick leaves exactly one of them visible.
     */
    @BindView(R.id.ico_sentiment_click_up)
    TextView sentimentClickUp;
    @BindView(R.id.ico_sentiment_click_down)
    ImageView sentimentClickDown;
    /**
     * This text and sentimentOundVolumeDec are always shown or hidden together by onClick.
     */
    @BindView(R.id.sentiment_tonality_dec)
    TextView sentimentTonalityDec;
    @BindView(R.id.sentiment_ound_volume_dec)
    TextView sentimentOundVolumeDec;
    @BindView(R.id.relevant_topics_list)
    BaseScRecyClerView relevantTopicsList;
    @BindView(R.id.topics_top_ten_list)
    BaseScRecyClerView topicsTopTenList;
    @BindView(R.id.sentiment_dec_media_ranking_list)
    BaseScRecyClerView mediaRankingList;
    /**
     * One RelevantTopicsAdapter instance is set on both relevantTopicsList and topicsTopTenList in
     * initViews, so both lists read from the same adapter.
     */
    private RelevantTopicsAdapter relevantTopicsAdapter;
    private MediaRankingAdapter mediaRankingAdapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_sentiment_dec_layout;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        setToolBarTitle("舆情详情");
        toolbarRightImage.setImageResource(R.drawable.ico_top_mine);
        relevantTopicsAdapter = new RelevantTopicsAdapter(this);
        // One divider decoration, drawn in colorF1F1F1, is added to both topic lists; the media
        // ranking list gets no divider.
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.colorF1F1F1)));
        relevantTopicsList.addItemDecoration(decoration);
        // Nested scrolling is turned off for both topic lists, so they do not pass nested scroll
        // events to a parent.
        relevantTopicsList.setNestedScrollingEnabled(false);
        relevantTopicsList.setLayoutManager(new LinearLayoutManager(this));
        relevantTopicsList.setAdapter(relevantTopicsAdapter);

        topicsTopTenList.addItemDecoration(decoration);
        topicsTopTenList.setNestedScrollingEnabled(false);
        topicsTopTenList.setLayoutManager(new LinearLayoutManager(this));
        topicsTopTenList.setAdapter(relevantTopicsAdapter);

        mediaRankingAdapter = new MediaRankingAdapter(this);
        mediaRankingList.setLayoutManager(new LinearLayoutManager(this));
        mediaRankingList.setAdapter(mediaRankingAdapter);

    }


    /**
     * Builds one tag chip for the flexbox: centered 10sp text in colorBD141E on the
     * bg_sentiment_tag background, sized to its content.
     */
    private TextView createNewFlexItemTextView(String content) {

        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(content);
        textView.setTextSize(10);
        textView.setTextColor(getResources().getColor(R.color.colorBD141E));
        textView.setBackgroundResource(R.drawable.bg_sentiment_tag);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8dp gap is converted to pixels and set only on the top and right, which spaces chips
        // apart within a row and between wrapped rows, with no left or bottom margin.
        int m = DensityUtil.dp2px(8);
        params.setMargins(0, m, m, 0);
        textView.setLayoutParams(params);

        return textView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // The text opens with two ideographic spaces (U+3000). The image span later covers the
        // first of them, which leaves one full-width gap between the image and the words.
        SpannableString spannableString = new SpannableString("\u3000\u3000一汽集团上市消息确认！合作伙伴马自达车展一汽集团上市消息确认！合作伙伴马自达车展一汽集团上市消息确认！合作伙伴马自达车展一汽集团上市消息确认！合作伙伴马自达车展一汽集团上市消息确认！合作伙伴马自达车展");
        ImageSpan imageSpan;
        // The switch picks one of five bubble drawables for levels 0 to 3, and any other value
        // falls to the fifth. With the selector written as 1, the second drawable is used, aligned
        // to the bottom of the line.
        switch (1) {
            case 0:
                imageSpan = new ImageSpan(this, R.drawable.bg_conversation_one, DynamicDrawableSpan.ALIGN_BOTTOM);
                break;
            case 1:
                imageSpan = new ImageSpan(this, R.drawable.bg_conversation_two, DynamicDrawableSpan.ALIGN_BOTTOM);
                break;
            case 2:
                imageSpan = new ImageSpan(this, R.drawable.bg_conversation_three, DynamicDrawableSpan.ALIGN_BOTTOM);
                break;
            case 3:
                imageSpan = new ImageSpan(this, R.drawable.bg_conversation_four, DynamicDrawableSpan.ALIGN_BOTTOM);
                break;
            default:
                imageSpan = new ImageSpan(this, R.drawable.bg_conversation_five, DynamicDrawableSpan.ALIGN_BOTTOM);
                break;
        }
        //用ImageSpan替换掉我们的字符串
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(spannableString);


        // Chips appear in array order, and nothing filters repeats, so 美食 shows up as two
        // identical chips.
        String[] buttons = new String[]{"婚姻育儿", "散文", "设计", "上班这点事儿", "影视天堂","大学生活","美人说","运动和健身","工具癖","生活家","程序员","想法","短篇小说","美食","教育","心理","奇思妙想","美食","摄影"};
        // Old children are cleared first, so calling this again rebuilds the tag set instead of
        // appending a second copy.
        flexboxLayout.removeAllViews();
        for (int i = 0; i < buttons.length; i++) {
            flexboxLayout.addView(createNewFlexItemTextView(buttons[i]));
        }

        // The chart values are fixed: the plus-minus histogram gets 100 and 35, the histogram gets
        // 100, 90 and 0, and the ring gets 84 with the UP type.
        histogramOneView.setProgress(100, 35);
        histogramTwoView.setProgress(100, 90, 0);
        ringThreeView.setProgress(84, SentimenRingType.UP);

    }

    /**
     * Bound to both arrow controls. Tapping down shows both description texts and the up control
     * and hides the down control. Tapping up reverses all four changes.
     */
    @OnClick({R.id.ico_sentiment_click_up, R.id.ico_sentiment_click_down})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ico_sentiment_click_down:

                sentimentTonalityDec.setVisibility(View.VISIBLE);
                sentimentOundVolumeDec.setVisibility(View.VISIBLE);
                sentimentClickUp.setVisibility(View.VISIBLE);
                sentimentClickDown.setVisibility(View.GONE);
                break;
            case R.id.ico_sentiment_click_up:
                sentimentTonalityDec.setVisibility(View.GONE);
                sentimentOundVolumeDec.setVisibility(View.GONE);
                sentimentClickUp.setVisibility(View.GONE);
                sentimentClickDown.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * No presenter is created, so nothing on this screen goes through a presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }
}
