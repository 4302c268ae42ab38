/*
 * Shows a list inside a nested scroll view, under a toolbar with a header image. The header hides
 * as the content scrolls past the toolbar and returns when scrolling back up. onScrollChange
 * records the wanted state in mIsVisible and starts the slide-out or slide-in animation, with
 * mIsAnimating blocking new starts. Each animation's end listener re-checks mIsVisible and starts
 * the opposite animation if the wanted state changed in the meantime. Pull-to-refresh hands the
 * adapter the list filled in initListeners, and load-more is off.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.mvp.contract.NewsFragmentContract;
import com.velletix.searche.searchenterprise.mvp.presenter.NewsFragmentPresenter;
import com.velletix.searche.searchenterprise.ui.adapter.SentimentAdapter;
import com.velletix.searche.searchenterprise.ui.base.BaseFragment;
import com.velletix.searche.searchenterprise.utils.AppUtils;
import com.velletix.searche.searchenterprise.widget.BaseScRecyClerView;

import java.util.ArrayList;
import java.util.List;

public class SentimentFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener, View.OnClickListener, OnRefreshListener,  NewsFragmentContract.View {

  @BindView(R.id.nested_scrollview)
  NestedScrollView nestedScrollView;

  @BindView(R.id.sentiment_list)
  BaseScRecyClerView mSentimentList;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.header_bg_image)
  ImageView bgHeaderImage;

  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  private Animation mInAnimation;
  private Animation mOutAnimation;

  private SentimentAdapter sentimentAdapter;
  private int total;
  private List<NewsListBean.ListBean> listData = new ArrayList<>();


  private boolean mIsAnimating = false;
  private boolean mIsVisible = false;
  private int nexPage = 1;
  private int currPage = 20;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_sentiment_layout;
  }

  @Override
  protected BasePresenter createPresenter() {
    return newNewsPresenter();
  }

  public static SentimentFragment getInstance(String category) {
    SentimentFragment fragment = new SentimentFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  protected NewsFragmentPresenter newNewsPresenter() {
    return new NewsFragmentPresenter();
  }

  @Override
  protected void initViews() {
    StatusBarUtil.setHeightAndPadding(mActivity, mToolbar);
    StatusBarUtil.setHeightAndPadding(mActivity, bgHeaderImage);
    initNewsListView();
  }

  private void initNewsListView() {
    sentimentAdapter = new SentimentAdapter(mActivity);
    // Nested scrolling is off so the NestedScrollView does all the scrolling, and its listener
    // receives every offset the header logic uses.
    mSentimentList.setNestedScrollingEnabled(false);
    mSentimentList.setLayoutManager(new LinearLayoutManager(mActivity));
    mSentimentList.setAdapter(sentimentAdapter);
    nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    mSentimentList.setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  @Override
  protected void initData() {
    refreshLayout.setOnRefreshListener(this);
    // Only pull-to-refresh is active, though showError still ends both states.
    refreshLayout.setEnableLoadMore(false);
    nestedScrollView.setOnScrollChangeListener(this);
  }

  @Override
  protected void initListeners() {
    initAnimation();
    // Five default-constructed entries make up the list handed to the adapter on each refresh.
    listData.add(new NewsListBean.ListBean());
    listData.add(new NewsListBean.ListBean());
    listData.add(new NewsListBean.ListBean());
    listData.add(new NewsListBean.ListBean());
    listData.add(new NewsListBean.ListBean());
  }

  @Override
  public void getNewsData(NewsListBean bean) {

  }

  private void initAnimation() {
    mInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_in_0);
    // A zero duration makes the header reappear at once. The end listener then shows it, makes the
    // toolbar transparent and, if the user has already scrolled down again, starts hiding it.
    mInAnimation.setDuration(0);
    mInAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        mIsAnimating = true;
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        mIsAnimating = false;
        bgHeaderImage.setVisibility(View.VISIBLE);
        if (!mIsVisible) {
          bgHeaderImage.startAnimation(mOutAnimation);
        }
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color00000000));
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    mOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_out);
    // The hide runs 1000 ms and leaves the header GONE at its end. If mIsVisible turned true
    // during it, the show animation starts.
    mOutAnimation.setDuration(1000);
    mOutAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        mIsAnimating = true;
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        mIsAnimating = false;
        bgHeaderImage.setVisibility(View.GONE);
        if (mIsVisible) {
          bgHeaderImage.startAnimation(mInAnimation);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

  }

  @Override
  public void showError(String error) {
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // The refresh indicator is closed at once and the adapter receives listData.
    refreshLayout.finishRefresh();
    sentimentAdapter.refreshList(listData);

  }

  @OnClick(R.id.toolbar_right_image)
  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.toolbar_right_image) {
      AppUtils.gotoLogin(mActivity);
    }
  }

  @Override
  public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    boolean visible = (bgHeaderImage.getVisibility() == View.VISIBLE);
    // The threshold is 20 px below the toolbar's bottom. With a bottom of 150, scrollY 171 hides
    // the header and colours the toolbar, while 170 falls into the else branch.
    if (scrollY > (mToolbar.getBottom() + 20)) {
      if (!mIsAnimating && visible) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.base_colors));
        bgHeaderImage.startAnimation(mOutAnimation);
      }
      // Set even while an animation runs, so the end listener can catch up to the latest wanted
      // state.
      mIsVisible = false;
    } else {
      // Only an upward scroll (oldScrollY greater than scrollY) cancels a running hide or starts
      // the show. Moving downward inside the threshold leaves the header as it is.
      if (oldScrollY > scrollY) {
        mOutAnimation.cancel();
      }
      if (!mIsAnimating && !visible && (oldScrollY > scrollY)) {
        bgHeaderImage.setVisibility(View.VISIBLE);
        bgHeaderImage.startAnimation(mInAnimation);
      }
      mIsVisible = true;
    }
  }
}
