/*
 * Shows the user's followed companies as a paged list that can also be searched by keyword, with
 * load-more paging and no pull-to-refresh. Two parallel sets of state are kept, and isSearch picks
 * between them in every callback: list, total and nextPage for the plain list, and searchList,
 * searchTotal, searchNextPage and currSearchText for search. Requests go through the presenter's
 * queryAttentionPage. Results return to queryAttentionSuccess or showError, which replace or
 * extend the active list and pass it to the adapter. A MyFollowStatusEvent on the RxBus,
 * subscribed in initListeners before the first load, reloads from page one.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.rx.RxBus;
import com.basic.baselibs.utils.StatusBarUtil;
import com.basic.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.MyFollowBean;
import com.velletix.searche.searchenterprise.event.MyFollowStatusEvent;
import com.velletix.searche.searchenterprise.mvp.contract.MyFollowActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.MyFollowActivityPresenter;
import com.velletix.searche.searchenterprise.ui.adapter.FollowListAdapter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注 页面
 */

public class MyFollowActivity extends BaseMvpActivity implements View.OnClickListener, TextView.OnEditorActionListener, OnLoadMoreListener, MyFollowActivityContract.View {

    @BindView(R.id.header)
    LinearLayout headerLayout;
    @BindView(R.id.follow_list)
    RecyclerView followList;
    @BindView(R.id.searche_count)
    TextView searcheCount;
    @BindView(R.id.search_box_edit)
    EditText searchBox;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loading_ayout)
    LoadingLayout loadingLayout;
    private FollowListAdapter adapter;
    /**
     * Holds the non-search results loaded so far. Page one replaces it and later pages append to
     * it, so its size decides the next page number in onLoadMore.
     */
    private List<MyFollowBean.ListBean> list = new ArrayList<>();
    private List<MyFollowBean.ListBean> searchList = new ArrayList<>();
    /**
     * Page number of the latest non-search request. showError reads it to tell a first-page
     * failure from a load-more failure.
     */
    private int nextPage = 1;//下一页

    /**
     * Set to true by a search action and never cleared in the code shown here, so later reloads
     * and load-more keep querying with currSearchText.
     */
    private boolean isSearch;//是否搜索
    /**
     * Total reported by the server for the plain list. onLoadMore stops paging once list.size()
     * reaches it.
     */
    private int total;//列表总数
    //搜索
    private int searchTotal;//列表总数
    private int searchNextPage = 1;//下一页
    /**
     * Text of the last submitted search, reused for reloads and for further pages.
     */
    private String currSearchText;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_my_follow_layout;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.darkMode(this,true);
        StatusBarUtil.setHeightAndPadding(this, headerLayout);
        adapter = new FollowListAdapter(this);
        followList.setLayoutManager(new LinearLayoutManager(this));
        followList.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        smartRefreshLayout.setOnLoadMoreListener(this);
        // Only load-more is enabled. Reloads come from getData and from new searches, not from a
        // pull gesture.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initListeners() {
        //隐藏搜索数量
        searcheCount.setVisibility(View.GONE);
        loadingLayout.showContent();
        // The Disposable is handed to presenter.addDispose, so the presenter manages the
        // subscription's lifetime.
        MyFollowStatusEvent();
        getData();
    }

    /**
     * Each MyFollowStatusEvent posted on the RxBus reloads page one of whichever mode is active.
     */
    private void MyFollowStatusEvent() {
        presenter.addDispose(RxBus.getDefault().toObservable(MyFollowStatusEvent.class).subscribe(new Consumer<MyFollowStatusEvent>() {
            @Override
            public void accept(MyFollowStatusEvent myFollowStatusEvent) {
                getData();
            }
        }));
    }

    /**
     * Restarts paging in both modes and clears the no-more-data flag, so load-more works again
     * after an earlier end of list. Page 1 also makes queryAttentionSuccess replace the list
     * instead of appending.
     */
    public void getData() {
        nextPage = 1;
        searchNextPage = 1;
        smartRefreshLayout.resetNoMoreData();
        if (isSearch) {
            ((MyFollowActivityPresenter) presenter).queryAttentionPage(currSearchText, "1", "1", searchNextPage);
        } else {
            ((MyFollowActivityPresenter) presenter).queryAttentionPage(null, "1", "1", nextPage);
        }
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finishCompat();
        }
    }

    @OnEditorAction(R.id.search_box_edit)
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a search. Other editor actions change no state.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchList.clear();
            isSearch = true;
            searchTotal = 0;
            searchNextPage = 1;
            smartRefreshLayout.resetNoMoreData();
            // The text is captured once here, so later pages use the submitted query even if the
            // box is edited afterwards.
            currSearchText = v.getText().toString();
            ((MyFollowActivityPresenter) presenter).queryAttentionPage(currSearchText, "1", "1", searchNextPage);
        }
        // Returning false lets the system also run its default handling of the action.
        return false;
    }

    protected MyFollowActivityPresenter newPresenter() {
        return new MyFollowActivityPresenter();
    }

    @Override
    public void showError(String message) {
        // The load-more spinner is stopped first, on failure as on success.
        smartRefreshLayout.finishLoadMore();
        // A failure on page 2 or later keeps the items already shown. For example, onLoadMore sets
        // nextPage to 3 and this returns early. Only a first-page failure switches to the empty
        // view with the message.
        if ((isSearch ? searchNextPage : nextPage) > 1) {
            return;
        }
        loadingLayout.showEmpty();
        loadingLayout.setEmptyImage(R.drawable.ico_no_information);
        loadingLayout.setEmptyText(message);
    }

    @Override
    public void queryAttentionSuccess(MyFollowBean myFollowBean) {
        smartRefreshLayout.finishLoadMore();
        // A null bean, a null list or an empty list shows the empty view instead of updating the
        // adapter.
        if (myFollowBean != null && myFollowBean.getList() != null && myFollowBean.getList().size() > 0) {
            loadingLayout.showContent();
            if (isSearch) {
                searcheCount.setVisibility(View.VISIBLE);
                // The count is built as HTML so that Html.fromHtml renders the server's total
                // inside a colored font span.
                String sercheCount = "搜索到 <font color=\"#FF530A\">" + myFollowBean.getTotal() + "</font>  个公司";
                searcheCount.setText(Html.fromHtml(sercheCount));
                searchTotal = myFollowBean.getTotal();
                // Page one replaces the search results and reloads the layout animation so the
                // fresh list animates in. Later pages append.
                if (searchNextPage == 1) {
                    searchList.clear();
                    // From here the field refers to the bean's own list, so later addAll calls
                    // grow that list.
                    searchList = myFollowBean.getList();
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.recycle_animation);
                    followList.setLayoutAnimation(controller);
                } else {
                    searchList.addAll(myFollowBean.getList());
                }
                updataView(searchList);
            } else {
                total = myFollowBean.getTotal();
                if (nextPage == 1) {
                    list.clear();
                    list = myFollowBean.getList();
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.recycle_animation);
                    followList.setLayoutAnimation(controller);
                } else {
                    list.addAll(myFollowBean.getList());
                }
                updataView(list);
            }
        } else {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyImage(R.drawable.ico_no_information);
        }
    }

    /**
     * Passes the active list to the adapter, or shows the empty view when the list has no items.
     */
    private void updataView(List<MyFollowBean.ListBean> list) {
        if (list.size() > 0) {
            adapter.refreshList(list);
        } else {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyImage(R.drawable.ico_no_information);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Paging reads whichever list belongs to the active mode.
        if (isSearch) {
            if (searchList == null) {
                return;
            }
            // Load-more stops once the number of loaded items reaches the total reported by the
            // server.
            if (searchList.size() >= searchTotal) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // 10 items per page
            searchNextPage = searchList.size() / 10 + 1;
            ((MyFollowActivityPresenter) presenter).queryAttentionPage(currSearchText, "1", "1", searchNextPage);
        } else {
            if (list == null) {
                return;
            }
            // Reaching the total marks the layout as having no more data until getData or a new
            // search resets it.
            if (list.size() >= total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // Uses the same page rule as search. With 20 items loaded and a total of 35, 20 / 10 +
            // 1 gives page 3. The value is stored before the request, so showError sees a page
            // above 1.
            nextPage = list.size() / 10 + 1;
            ((MyFollowActivityPresenter) presenter).queryAttentionPage(null, "1", "1", nextPage);
        }
    }
}
