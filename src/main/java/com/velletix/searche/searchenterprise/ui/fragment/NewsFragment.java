/*
 * Shows a paged news list in a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh reloads
 * the first page, and load-more asks for the next one. Requests go through
 * NewsFragmentPresenter.getNewsData(page, size), and results come back to this fragment's
 * getNewsData, which replaces or extends listData and hands it to IndustryNewsAdapter. nexPage,
 * currPage, listData and total together decide which page to request and when the list is
 * complete. The toolbar's right image opens the login screen.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.data.enums.NewsHeaderType;
import com.velletix.searche.searchenterprise.mvp.contract.NewsFragmentContract;
import com.velletix.searche.searchenterprise.mvp.presenter.NewsFragmentPresenter;
import com.velletix.searche.searchenterprise.ui.adapter.IndustryNewsAdapter;
import com.velletix.searche.searchenterprise.ui.base.BaseFragment;
import com.velletix.searche.searchenterprise.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 看舆情界面
 */

public class NewsFragment extends BaseFragment implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener,
        NewsFragmentContract.View {
    @BindView(R.id.toolbar_title)
    TextView mSubtitle;
    @BindView(R.id.home_news_list)
    RecyclerView mNewsListView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_image)
    ImageView rightImage;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private IndustryNewsAdapter mIndustryNewsAdapter;
    /**
     * Holds the items gathered so far across pages. When page 1 arrives, this reference is
     * replaced by the response's own list.
     */
    private List<NewsListBean.ListBean> listData = new ArrayList<>();
    /**
     * The page most recently requested. getNewsData checks it to choose between replacing and
     * appending.
     */
    private int nexPage = 1;
    /**
     * Passed as the second, size argument of each paged request, and divides listData's size when
     * the next page is computed.
     */
    private int currPage = 20;
    /**
     * Taken from the last non-empty response and 0 until one arrives, so a load-more before any
     * data reports that there is no more data.
     */
    private int total;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static NewsFragment getInstance(String title) {
        NewsFragment sf = new NewsFragment();
        Bundle bundle = new Bundle();
        sf.setArguments(bundle);
        return sf;
    }

    protected NewsFragmentPresenter newPresenter() {
        return new NewsFragmentPresenter();
    }


    @Override
    protected void initViews() {
        mSubtitle.setText("看舆情");
        // The right image is given the ico_top_mine drawable; tapping it is handled in onClick.
        rightImage.setImageResource(R.drawable.ico_top_mine);
        StatusBarUtil.setHeightAndPadding(mActivity, mToolbar);
        initNewsListView();
    }

    private void initNewsListView() {
        // The adapter is created with NewsHeaderType.NEWS and laid out in a single
        // LinearLayoutManager list.
        mIndustryNewsAdapter = new IndustryNewsAdapter(mActivity, NewsHeaderType.NEWS);
        LinearLayoutManager manager=new LinearLayoutManager(mActivity);
        mNewsListView.setLayoutManager(manager);
        mNewsListView.setAdapter(mIndustryNewsAdapter);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initListeners() {
        ((NewsFragmentPresenter) presenter).getNewsData(1,20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_layout;
    }

    @Override
    public void showError(String error) {
        // Both indicators are stopped on error so that neither spinner stays on. The error text
        // itself is not shown.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void getNewsData(NewsListBean listBean) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A null or empty response returns right after the indicators stop, leaving listData and
        // total unchanged.
        if (listBean==null||listBean.getList().size() <= 0){
            return;
        }
        total=listBean.getTotal();
        if (nexPage==1){
            listData.clear();
            listData = listBean.getList();
        }else {
            listData.addAll(listBean.getList());
        }
        mIndustryNewsAdapter.refreshList(listData);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (listData.size() >= total){
            refreshlayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Example: with 40 items loaded and currPage at 20, 40 / 20 + 1 = 3, so page 3 is
        // requested.
        nexPage = (listData.size() / currPage) + 1;
        ((NewsFragmentPresenter) presenter).getNewsData(nexPage, currPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to 1 makes the reply replace listData instead of appending to it.
        nexPage=1;
        ((NewsFragmentPresenter) presenter).getNewsData(nexPage, currPage);
    }

    @Override
    @OnClick({R.id.toolbar_right_image})
    public void onClick(View v) {
        // Only toolbar_right_image is handled, and it passes mActivity to AppUtils.gotoLogin.
        if(v.getId() == R.id.toolbar_right_image) {
            AppUtils.gotoLogin(mActivity);
        }
    }

}
