/*
 * Shows one news item. The title and publish time arrive as Intent extras and are displayed at
 * once. The body is requested from NewsDetailsPresenter by info id and rendered as HTML when
 * newsDetails is called back. handleIntent must run before initListeners, which uses the values it
 * extracts.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.mvp.BasePresenter;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.mvp.contract.NewsDetailsActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.NewsDetailsPresenter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;

import java.util.List;

/**
 * 资讯详情界面
 */
@Deprecated
public class NewsDetailsActivity extends BaseMvpActivity implements View.OnClickListener, NewsDetailsActivityContract.View {


    @BindView(R.id.info_title)
    TextView vTitle;
    @BindView(R.id.info_time)
    TextView vTime;
    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;
    @BindView(R.id.new_details_content)
    TextView newsContent;
    private String infoId;
    private String title;
    private String time;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras become empty strings, so setText and the presenter call never receive
        // null.
        infoId = intent.getStringExtra("INFO_ID") == null ? "" : intent.getStringExtra("INFO_ID");
        title = intent.getStringExtra("INFO_TTILE") == null ? "" : intent.getStringExtra("INFO_TTILE");
        time = intent.getStringExtra("INFO_PUBLIC_TIME") == null ? "" : intent.getStringExtra("INFO_PUBLIC_TIME");

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_news_details_layout;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("看舆情");
        toolbarRightImage.setImageResource(R.drawable.ico_share);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Title and time are set before the body request, so they appear without waiting for the
        // presenter's reply.
        vTitle.setText(title);
        vTime.setText(time);
        ((NewsDetailsPresenter) presenter).getNewsData(infoId);
    }

    protected NewsDetailsPresenter newPresenter() {
        return new NewsDetailsPresenter();
    }

    @OnClick({R.id.toolbar_right_image})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_image:
                break;
        }
    }

    @Override
    public void newsDetails(List<NewsListBean.ListBean> newListBean) {
        // Only the first entry of the returned list is used. Null content becomes an empty string
        // before Html.fromHtml parses it.
        if (newListBean != null && newListBean.size() > 0) {
            newsContent.setText(Html.fromHtml(newListBean.get(0).getInfo_content() == null ? "" : newListBean.get(0).getInfo_content()));
        }
    }

    @Override
    public void showError(String message) {

    }

}
