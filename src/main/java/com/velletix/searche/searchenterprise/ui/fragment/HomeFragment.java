/*
 * Builds the home screen: a pull-to-refresh scroll page with a looping advert banner, a horizontal
 * list of enterprises, a paged news list, and a toolbar search bar that slides in once the in-page
 * search box has scrolled out of view. initViews sets up the views and adapters, initData
 * registers the refresh and load-more listeners, and initListeners fires the three presenter
 * requests and loads the toolbar animations. The presenter answers through newEnterprises,
 * getNewsData and getAdvertData. The fields nexPage, total and newList tie getNewsData to
 * onLoadMore, while mIsVisible and mIsAnimating tie the scroll handler to the animation listeners.
 * setBanner reads the holder creator built in initRecyclerView, so initViews must run before
 * initListeners.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.StatusBarUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.AdvertBean;
import com.velletix.searche.searchenterprise.data.bean.NewEnterprisesBean;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.data.enums.NewsHeaderType;
import com.velletix.searche.searchenterprise.data.enums.SearchType;
import com.velletix.searche.searchenterprise.mvp.contract.HomeFragmentContract;
import com.velletix.searche.searchenterprise.mvp.presenter.HomeFragmentPresenter;
import com.velletix.searche.searchenterprise.ui.adapter.HomeBannerAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.IndustryNewsAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.MenterprisesAdapter;
import com.velletix.searche.searchenterprise.ui.base.BaseFragment;
import com.velletix.searche.searchenterprise.utils.AppUtils;
import com.velletix.searche.searchenterprise.utils.IntentUtil;
import com.velletix.searche.searchenterprise.widget.BaseScRecyClerView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener,
        View.OnClickListener, OnLoadMoreListener, OnRefreshListener, HomeFragmentContract.View {
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.home_scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.home_toolbar_search_layout)
    RelativeLayout mToolbarSearchLayout;
    @BindView(R.id.home_toolbar_search_box)
    TextView mToolbarSearchBox;
    @BindView(R.id.home_mine)
    ImageView mine;
    @BindView(R.id.home_new_warehousing_enterprises_list)
    RecyclerView mMenterprisesListView;
    @BindView(R.id.home_toolbar_search_box_two)
    TextView mToolbarSearchBoxTwo;
    @BindView(R.id.home_advertisement_banner)
    ConvenientBanner mBanner;
    @BindView(R.id.home_header_bg_image)
    ImageView mBgImageView;
    @BindView(R.id.home_new_warehousing_enterprises_title)
    TextView menterprisesTitle;
    @BindView(R.id.home_industry_news_list)
    BaseScRecyClerView mNewsListView;

    /**
     * Holder factory for the banner pages; it is null until initRecyclerView runs, and setBanner
     * reads it.
     */
    private CBViewHolderCreator cbViewHolderCreator;
    /**
     * Picture URLs given to the banner through setPages; getAdvertData clears and refills this
     * same list object rather than assigning a new one.
     */
    private List<String> bannerlist = new ArrayList<>();
    /**
     * Replaced by whatever getAdvertData receives, including null, which is why the banner click
     * handler checks it before indexing.
     */
    private List<AdvertBean> advertList = new ArrayList<>();
    /**
     * News items shown so far; its size sets the next page number in onLoadMore.
     */
    private List<NewsListBean.ListBean> newList = new ArrayList<>();


    private IndustryNewsAdapter mIndustryNewsAdapter;
    private MenterprisesAdapter mMenterprisesAdapter;

    private Animation mTopInAnimation;
    private Animation mTopOutAnimation;
    /**
     * True from the start to the end of either toolbar animation; while it is set, the scroll
     * handler starts no new animation and only records mIsVisible.
     */
    private boolean mIsAnimating = false;
    /**
     * Whether the toolbar should be showing, as last decided from the scroll position; each
     * animation's end listener compares it with the result it just reached and plays the opposite
     * animation if they differ.
     */
    private boolean mIsVisible = false;
    /**
     * Page to request; the value 1 makes getNewsData replace the list rather than append to it.
     */
    private int nexPage = 1;
    /**
     * Passed as the second argument to every news request; onLoadMore divides the list size by it,
     * so it works as items per page and must not be zero.
     */
    private int currPage = 10;
    /**
     * Item count reported by the latest news response; it starts at 0, so a load-more before any
     * response sees 0 >= 0 and reports no more data.
     */
    private int total;


    /**
     * Delegates to createPresenter2, so the stored presenter is a HomeFragmentPresenter and the
     * casts elsewhere in this class hold.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createPresenter2();
    }

    public static HomeFragment getInstance(String type) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle1 = new Bundle();
        fragment.setArguments(bundle1);
        return fragment;
    }


    protected HomeFragmentPresenter createPresenter2() {
        return new HomeFragmentPresenter();
    }

    @Override
    protected void initViews() {
        mRefreshLayout.setEnableLoadMore(true);
        mScrollView.setOnScrollChangeListener(this);
        setMineIco();
        initRecyclerView();
        initNewsList();
    }

    /**
     * Pins the profile icon to the right edge and pushes it down by the status bar height, so it
     * is not drawn under the status bar; setMargins takes pixels, so the right margin is 20 px.
     */
    private void setMineIco() {
        RelativeLayout.LayoutParams relayIcoregisterlayoutParams = new RelativeLayout.
                LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        relayIcoregisterlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        int top = StatusBarUtil.getStatusBarHeight(mActivity);
        relayIcoregisterlayoutParams.setMargins(0, top, 20, 0);
        mine.setLayoutParams(relayIcoregisterlayoutParams);
    }

    /**
     * The enterprise list scrolls horizontally; the same method also builds the factory that
     * inflates item_home_banner for each banner page.
     */
    private void initRecyclerView() {
        mMenterprisesAdapter = new MenterprisesAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMenterprisesListView.setLayoutManager(layoutManager);
        mMenterprisesListView.setAdapter(mMenterprisesAdapter);
        cbViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new HomeBannerAdapter(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_banner;
            }
        };

    }

    private void setBanner() {
        // When this runs, bannerlist may still be empty; getAdvertData fills it later and
        // refreshes the banner.
        mBanner.setPages(cbViewHolderCreator, bannerlist);
        mBanner.setPageIndicator(new int[]{R.drawable.bg_banner_disable, R.drawable.bg_banner_enable});
        // The banner position indexes advertList directly; the checks cover a null list, a list
        // shorter than the banner and a null entry.
        mBanner.setOnItemClickListener(position -> {
            if (advertList != null && advertList.size() > position) {
                if (advertList.get(position) != null) {
                    IntentUtil.gotoWebViewActivity(mActivity, advertList.get(position).getUrl());
                }
            }

        });
        mBanner.setPointViewVisible(true);
        mBanner.setCanLoop(true);
        // Turns pages automatically every 3000 ms and wraps around because looping is on.
        mBanner.startTurning(3000);
    }

    private void initNewsList() {
        mIndustryNewsAdapter = new IndustryNewsAdapter(mActivity, NewsHeaderType.HOME);
        mNewsListView.setLayoutManager(new LinearLayoutManager(mActivity));
        // With nested scrolling off, the news list moves with the outer NestedScrollView, whose
        // scroll events drive the toolbar.
        mNewsListView.setNestedScrollingEnabled(false);
        mNewsListView.setAdapter(mIndustryNewsAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Resumes the automatic paging that onStop halts, so the banner does not advance while the
        // fragment is stopped.
        mBanner.startTurning();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopTurning();
    }

    @Override
    protected void initData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }


    /**
     * Issues the first requests with nexPage 1 and currPage 10 and then creates the toolbar slide
     * animations that onScrollChange starts.
     */
    @Override
    protected void initListeners() {
        ((HomeFragmentPresenter) presenter).newEnterprises();
        ((HomeFragmentPresenter) presenter).getNewsData(nexPage, currPage);
        ((HomeFragmentPresenter) presenter).getAdvertData();
        setBanner();
        mTopInAnimation = AnimationUtils.loadAnimation(getContext(), com.velletix.searche.searchenterprise.R.anim.slide_top_in);
        // On end, the in-animation leaves the toolbar visible; if the page has been scrolled back
        // up in the meantime (mIsVisible false), it starts the out-animation at once.
        mTopInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                mToolbarSearchLayout.setVisibility(View.VISIBLE);
                // 执行消失的动画
                if (!mIsVisible) {
                    mToolbarSearchLayout.startAnimation(mTopOutAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mTopOutAnimation = AnimationUtils.loadAnimation(getContext(), com.velletix.searche.searchenterprise.R.anim.slide_top_out);
        // On end, the out-animation hides the toolbar; if the page has been scrolled down again in
        // the meantime, it replays the in-animation.
        mTopOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                mToolbarSearchLayout.setVisibility(View.GONE);
                // 如果这时候恰巧停止显示动画则重新触发显示动画
                if (mIsVisible) {
                    mToolbarSearchLayout.startAnimation(mTopInAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Closes both refresh and load-more indicators, so a failed request does not leave a spinner
     * running.
     */
    @Override
    public void showError(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Shows the toolbar once the scroll offset plus the toolbar box's bottom passes the bottom of
     * the in-page box. For example, with bottoms of 120 and 400, the toolbar appears when scrollY
     * exceeds 280.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //开始显示动画之前判断如果是显示状态则不显示动画
        boolean viewVisible = mToolbarSearchLayout.getVisibility() == View.VISIBLE;

        if (scrollY + mToolbarSearchBox.getBottom() > mToolbarSearchBoxTwo.getBottom()) {
            // If an animation is already running, only mIsVisible is updated, and that animation's
            // end listener corrects the state.
            if (!mIsAnimating && !viewVisible) {
                mToolbarSearchLayout.startAnimation(mTopInAnimation);
            }
            mIsVisible = true;
        } else {
            if (!mIsAnimating && viewVisible) {
                mToolbarSearchLayout.startAnimation(mTopOutAnimation);
            }
            mIsVisible = false;
        }
    }

    @Override
    @OnClick({R.id.home_business_enquiry, R.id.home_judgment_document, R.id.home_if_the_person,
            R.id.home_tax_arrears, R.id.home_dishonest_person, R.id.home_intellectual_property_right,
            R.id.home_mine, R.id.home_trademark, R.id.home_toolbar_search_box,
            R.id.home_toolbar_search_box_two})
    public void onClick(View view) {
        // Holds whichever search box is currently on screen (the toolbar box when it is showing,
        // otherwise the in-page box), passed as the view argument to gotoSearchActivity.
        TextView temp;
        Bundle bundle = new Bundle();

        // Each search shortcut puts a SearchType key under "TYPE"; the business-enquiry button and
        // both search boxes share BUSINESS_ENQUIRY.
        switch (view.getId()) {
            case R.id.home_business_enquiry:
            case R.id.home_toolbar_search_box:
            case R.id.home_toolbar_search_box_two:
                bundle.putString("TYPE", SearchType.
                        BUSINESS_ENQUIRY.getKey());
                temp = mIsVisible ? mToolbarSearchBox : mToolbarSearchBoxTwo;
                IntentUtil.gotoSearchActivity(getContext(), bundle, temp);
                break;
            case R.id.home_judgment_document:
                bundle.putString("TYPE", SearchType.JUDGMENT_DOCUMENT.getKey());
                temp = mIsVisible ? mToolbarSearchBox : mToolbarSearchBoxTwo;
                IntentUtil.gotoSearchActivity(getContext(), bundle, temp);
                break;
            case R.id.home_if_the_person:
                bundle.putString("TYPE", SearchType.IF_THE_PERSON.getKey());
                temp = mIsVisible ? mToolbarSearchBox : mToolbarSearchBoxTwo;
                IntentUtil.gotoSearchActivity(getContext(), bundle, temp);

                break;
            case R.id.home_tax_arrears:
                bundle.putString("TYPE", SearchType.TAX.getKey());
                temp = mIsVisible ? mToolbarSearchBox : mToolbarSearchBoxTwo;
                IntentUtil.gotoSearchActivity(getContext(), bundle, temp);
                break;
            case R.id.home_dishonest_person:
                bundle.putString("TYPE", SearchType.DISHONEST_PERSON.getKey());
                temp = mIsVisible ? mToolbarSearchBox : mToolbarSearchBoxTwo;
                IntentUtil.gotoSearchActivity(getContext(), bundle, temp);
                break;
            case R.id.home_intellectual_property_right:
                bundle.putString("TYPE", SearchType.PATENT.getKey());
                temp = mIsVisible ? mToolbarSearchBox : mToolbarSearchBoxTwo;
                IntentUtil.gotoSearchActivity(getContext(), bundle, temp);
                break;
            case R.id.home_trademark:
                bundle.putString("TYPE", SearchType.TRADEMARK.getKey());
                temp = mIsVisible ? mToolbarSearchBox : mToolbarSearchBoxTwo;
                IntentUtil.gotoSearchActivity(getContext(), bundle, temp);
                break;
            // The profile icon opens login instead of a search.
            case R.id.home_mine:
                AppUtils.gotoLogin(getContext());
                break;
            default:
                break;
        }

    }

    /**
     * Hides both the title and the list when the response is null, has a null list or has an empty
     * list.
     */
    @Override
    public void newEnterprises(NewEnterprisesBean data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            menterprisesTitle.setVisibility(View.VISIBLE);
            mMenterprisesListView.setVisibility(View.VISIBLE);
            mMenterprisesAdapter.refreshList(data.getList());
        } else {
            menterprisesTitle.setVisibility(View.GONE);
            mMenterprisesListView.setVisibility(View.GONE);
        }

    }

    /**
     * Both indicators are closed first because this one callback answers the initial load, a
     * refresh and a load-more; null data leaves the current list untouched.
     */
    @Override
    public void getNewsData(NewsListBean data) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (data != null && data.getList() != null) {
            total = data.getTotal();
            // Page 1 replaces the shown items; any later page is appended to them.
            if (nexPage == 1) {
                newList.clear();
                newList = data.getList();
            } else {
                newList.addAll(data.getList());
            }
            mIndustryNewsAdapter.refreshList(newList);
        }
    }

    /**
     * The data is stored even when null; when it is not null, the picture URLs are rebuilt in
     * order so that banner position i matches advertList entry i.
     */
    @Override
    public void getAdvertData(List<AdvertBean> data) {
        advertList = data;

        if (data != null) {
            bannerlist.clear();

            for (int i = 0; i < data.size(); i++) {
                bannerlist.add(data.get(i).getPicUrl());
            }
            mBanner.refreshList(advertList);

        }
    }

    /**
     * The refresh indicator is closed immediately; nexPage is reset to 1 before the news request,
     * so the response replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh();
        ((HomeFragmentPresenter) presenter).newEnterprises();
        nexPage = 1;
        ((HomeFragmentPresenter) presenter).getNewsData(nexPage, currPage);
        ((HomeFragmentPresenter) presenter).getAdvertData();
    }

    /**
     * Stops once the loaded count reaches total; otherwise it derives the next page from the count
     * and requests it through noCacheNewsData rather than getNewsData.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (newList.size() >= total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // For example, 20 items with currPage 10 gives 20 / 10 + 1 = 3; 25 items gives 2 + 1 =
            // 3, because of integer division.
            nexPage = newList.size() / currPage + 1;
            ((HomeFragmentPresenter) presenter).noCacheNewsData(nexPage, currPage);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_layout;
    }
}
