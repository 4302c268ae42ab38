/*
 * Runs one search screen whose category comes from the intent extra "TYPE" and falls back to
 * business enquiry when that extra is empty. initViews resolves the category and focuses the
 * search box with the keyboard shown. It then creates the adapter and backing list for that
 * category only, so the other six lists and adapters stay null. A search action on at least two
 * characters resets paging and asks the presenter for page 1. The presenter answers through the
 * matching search callback, which merges the rows in handleData and refreshes the adapter with a
 * header built from the result total. Pulling up for more derives the next page from the loaded
 * row count and that total, sharing nextPage and total across these steps.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.StatusBarUtil;
import com.basic.baselibs.utils.StringUtils;
import com.basic.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.BaseListBean;
import com.velletix.searche.searchenterprise.data.bean.DishonestSearchListBean;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseListBean;
import com.velletix.searche.searchenterprise.data.bean.PatentSearchListBean;
import com.velletix.searche.searchenterprise.data.bean.TaxBean;
import com.velletix.searche.searchenterprise.data.bean.TrademarkBean;
import com.velletix.searche.searchenterprise.data.enums.SearchType;
import com.velletix.searche.searchenterprise.mvp.contract.SearchActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.SearchActivityPresenter;
import com.velletix.searche.searchenterprise.ui.adapter.SearchDishonestListAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.SearchJudgementListAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.SearchListAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.SearchPatentListAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.SearchSubjectedListAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.SearchTaxListAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.SearchTrademarkListAdapter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;
import com.velletix.searche.searchenterprise.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary:功能搜索页面
 */

public class SearchActivity extends BaseMvpActivity implements View.OnClickListener, TextView.OnEditorActionListener,
        OnLoadMoreListener, SearchActivityContract.View {

    @BindView(R.id.search_box_edit)
    EditText searchEdit;
    @BindView(R.id.search_list)
    RecyclerView searchListView;
    @BindView(R.id.loading_ayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header_layout)
    LinearLayout headerLayout;
    @BindView(R.id.imgClear)
    ImageView imgClear;

    /**
     * Category key, replaced by the intent extra in handleIntent and later turned into typeEnum
     * with SearchType.valueOf.
     */
    private String type = SearchType.BUSINESS_ENQUIRY.getKey();

    private SearchTrademarkListAdapter searchTrademarkListAdapter;
    private SearchPatentListAdapter searchPatentListAdapter;
    private SearchSubjectedListAdapter searchSubjectedListAdapter;
    private SearchListAdapter searchListAdapter;
    private SearchDishonestListAdapter searchDishonestListAdapter;
    private SearchJudgementListAdapter searchJudgementListAdapter;
    private SearchTaxListAdapter searchTaxListAdapter;

    /**
     * One list per category, but initSearchList creates only the one matching typeEnum; each
     * callback replaces its field with whatever handleData returns.
     */
    private List<EnterpriseListBean.ListBean> enterpriseListData;
    private List<DishonestSearchListBean.ListBean> subjectedListData;
    private List<DishonestSearchListBean.ListBean> dishonestListData;
    private List<DishonestSearchListBean.ListBean> docListData;
    private List<PatentSearchListBean.ListBean> patentListData;
    private List<TrademarkBean.ListBean> trademarkListData;
    private List<TaxBean.ListBean> taxListData;

    /**
     * Chosen category; initSearchList, onEditorAction and onLoadMore all switch on it, so it must
     * be set before any of them runs.
     */
    private SearchType typeEnum;
    /**
     * Header passed to the adapter on each refresh, rebuilt by the presenter from the latest total
     * in handleData.
     */
    private String headerText;

    /**
     * Page the next request asks for; onEditorAction resets it to 1 and checkLoadMore recomputes
     * it from the loaded row count.
     */
    private int nextPage = 1;
    /**
     * Total rows reported by the last non-empty response; checkLoadMore compares the loaded row
     * count against it to decide whether more pages exist.
     */
    private int total;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, whose return type keeps the later casts to
        // SearchActivityPresenter valid unless a subclass returns something else.
        return newPresenter();
    }

    protected SearchActivityPresenter newPresenter() {
        return new SearchActivityPresenter();
    }

    /**
     * 如果接口错误，显示空视图
     * @param message
     */
    @Override
    public void showError(String message) {
        // Ends any running load-more so the footer stops spinning before the empty view is shown.
        smartRefreshLayout.finishLoadMore();
        loadingLayout.showEmpty();
        loadingLayout.setEmptyImage(R.drawable.ico_no_information);
        loadingLayout.setEmptyText(getString(R.string.empty_text));
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Any non-empty extra is kept as is, so it must exactly match a SearchType constant name
        // or valueOf in initViews throws IllegalArgumentException.
        type = intent.getStringExtra("TYPE");
        if (StringUtils.isEmpty(type)){
            type = SearchType.BUSINESS_ENQUIRY.getKey();
        }
    }

    @Override
    protected void initViews() {
        // Must come before initSearchList, which switches on typeEnum and would throw
        // NullPointerException on null.
        typeEnum = SearchType.valueOf(type);
        StatusBarUtil.setHeightAndPadding(this, headerLayout);
        softInputSetting();
        initSearchList();
        setSearchEditListener();
    }

    /**
     * 清除按钮的点击事件
     */
    private void cleanDate() {
        // Emptying the text fires afterTextChanged, which hides the clear icon again.
        searchEdit.setText("");
    }

    private void setSearchEditListener() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box holds at least one character.
                if (editable == null || editable.length() == 0) {
                    imgClear.setVisibility(View.GONE);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 软键盘设置
     */
    private void softInputSetting() {
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        // Focus is requested first because showSoftInput opens the keyboard for the given view,
        // which has to be focused to receive input.
        searchEdit.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(searchEdit, 0);
    }

    private void initSearchList() {
        loadingLayout.showContent();
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list's scroll gestures are not passed on to a
        // scrolling parent.
        searchListView.setNestedScrollingEnabled(false);
        // Each case builds an empty list and an adapter whose header is computed with a count of
        // 0, since no search has run yet.
        switch (typeEnum) {
            case DISHONEST_PERSON:
                dishonestListData = new ArrayList<>();
                searchDishonestListAdapter = new SearchDishonestListAdapter(this,
                        ((SearchActivityPresenter) presenter).headerText(typeEnum, 0));
                searchListView.setAdapter(searchDishonestListAdapter);
                break;
            case BUSINESS_ENQUIRY:
                enterpriseListData = new ArrayList<>();
                searchListAdapter = new SearchListAdapter(this,
                        ((SearchActivityPresenter) presenter).headerText(typeEnum, 0));
                searchListView.setAdapter(searchListAdapter);
                break;
            case IF_THE_PERSON:
                subjectedListData = new ArrayList<>();
                searchSubjectedListAdapter = new SearchSubjectedListAdapter(this,
                        ((SearchActivityPresenter) presenter).headerText(typeEnum, 0));
                searchListView.setAdapter(searchSubjectedListAdapter);
                break;
            case PATENT:
                // Only the patent, trademark and judgment document cases replace the hint; the
                // other categories keep the hint set by the layout.
                searchEdit.setHint(R.string.patent_search_box_text);
                patentListData = new ArrayList<>();
                searchPatentListAdapter = new SearchPatentListAdapter(this,
                        ((SearchActivityPresenter) presenter).headerText(typeEnum, 0));
                searchListView.setAdapter(searchPatentListAdapter);
                break;
            case TAX:
                taxListData = new ArrayList<>();
                searchTaxListAdapter = new SearchTaxListAdapter(this,
                        ((SearchActivityPresenter) presenter).headerText(typeEnum, 0));
                searchListView.setAdapter(searchTaxListAdapter);
                break;
            case TRADEMARK:
                searchEdit.setHint(R.string.trademark_search_box_text);
                trademarkListData = new ArrayList<>();
                searchTrademarkListAdapter = new SearchTrademarkListAdapter(this,
                        ((SearchActivityPresenter) presenter).headerText(typeEnum, 0));
                searchListView.setAdapter(searchTrademarkListAdapter);
                break;
            case JUDGMENT_DOCUMENT:
                searchEdit.setHint(R.string.judment_document_search_box_text);
                docListData = new ArrayList<>();
                searchJudgementListAdapter = new SearchJudgementListAdapter(this,
                        ((SearchActivityPresenter) presenter).headerText(typeEnum, 0));
                searchListView.setAdapter(searchJudgementListAdapter);
                break;
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is disabled, so the layout is used only for load-more at the bottom.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    @OnEditorAction(R.id.search_box_edit)
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Queries shorter than two characters show the empty view and send no request; for example
        // "a" is rejected while "ab" goes on.
        if (searchEdit.getText() == null || ("").equals(searchEdit.getText().toString())
                || searchEdit.getText().toString().length() < 2) {
            loadingLayout.showEmpty();
            loadingLayout.setEmptyImage(R.drawable.ico_no_information);
            loadingLayout.setEmptyText(getString(R.string.empty_text));
        } else {
            // Clears an earlier "no more data" state so a new search can page again after a
            // previous one reached its end.
            smartRefreshLayout.resetNoMoreData();
            searchListView.setVisibility(View.VISIBLE);
            // Only the keyboard's search action starts a request; any other action on valid text
            // just re-enables paging and shows the list.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Resetting both makes handleData treat the response as the first page and replace
                // the list instead of appending to it.
                total = 0;
                nextPage = 1;
                switch (typeEnum) {
                    case DISHONEST_PERSON:
                        dishonestListData.clear();
                        ((SearchActivityPresenter) presenter).searchDishonest(searchEdit.getText().toString(), nextPage, true);
                        break;
                    case BUSINESS_ENQUIRY:
                        enterpriseListData.clear();
                        ((SearchActivityPresenter) presenter).searchEnterprise(searchEdit.getText().toString(), nextPage, true);
                        break;
                    case IF_THE_PERSON:
                        subjectedListData.clear();
                        ((SearchActivityPresenter) presenter).searchSubjectedPerson(searchEdit.getText().toString(), nextPage, true);
                        break;
                    case PATENT:
                        patentListData.clear();
                        ((SearchActivityPresenter) presenter).searchPatent(searchEdit.getText().toString(), nextPage, true);
                        break;
                    case TAX:
                        taxListData.clear();
                        ((SearchActivityPresenter) presenter).searchTax(searchEdit.getText().toString(), nextPage, true);
                        break;
                    case TRADEMARK:
                        trademarkListData.clear();
                        ((SearchActivityPresenter) presenter).searchTrademark(searchEdit.getText().toString(), nextPage, true);
                        break;
                    case JUDGMENT_DOCUMENT:
                        docListData.clear();
                        ((SearchActivityPresenter) presenter).searchJudgement(searchEdit.getText().toString(), nextPage, true);
                        break;
                }

            }
        }
        // Returning false leaves the action unconsumed, so the system still applies its default
        // handling for it.
        return false;
    }


    @Override
    public void searchEnterprise(EnterpriseListBean data) {
        // A null response or null list leaves the current list and adapter unchanged.
        if (data == null || data.getList() == null) {

        } else {
            enterpriseListData = handleData(data, data.getList(), enterpriseListData);
            searchListAdapter.refreshList(enterpriseListData, headerText);
        }
    }

    @Override
    public void searchDishonest(DishonestSearchListBean data) {
        if (data == null || data.getList() == null) {

        } else {
            dishonestListData = handleData(data, data.getList(), dishonestListData);
            searchDishonestListAdapter.refreshList(dishonestListData, headerText);
        }
    }

    @Override
    public void searchSubjectedPerson(DishonestSearchListBean data) {
        if (data == null || data.getList() == null) {

        } else {
            subjectedListData = handleData(data, data.getList(), subjectedListData);
            searchSubjectedListAdapter.refreshList(subjectedListData, headerText);
        }
    }

    @Override
    public void searchJudgement(DishonestSearchListBean data) {
        if (data == null || data.getList() == null) {

        } else {
            docListData = handleData(data, data.getList(), docListData);
            searchJudgementListAdapter.refreshList(docListData, headerText);
        }
    }

    @Override
    public void searchPatent(PatentSearchListBean data) {
        if (data == null || data.getList() == null) {

        } else {
            patentListData = handleData(data, data.getList(), patentListData);
            searchPatentListAdapter.refreshList(patentListData, headerText);
        }
    }

    @Override
    public void searchTrademark(TrademarkBean data) {
        if (data == null || data.getList() == null) {

        } else {
            trademarkListData = handleData(data, data.getList(), trademarkListData);
            searchTrademarkListAdapter.refreshList(trademarkListData, headerText);
        }
    }

    @Override
    public void searchTax(TaxBean data) {
        if (data == null || data.getList() == null) {

        } else {
            taxListData = handleData(data, data.getList(), taxListData);
            searchTaxListAdapter.refreshList(taxListData, headerText);
        }
    }

    /**
     * Shared by all seven result callbacks: it records the total, rebuilds the header, and returns
     * the list the caller stores back into its field. On the first page it returns the response's
     * own list and installs the entry animation. On later pages it appends the new rows to the
     * existing list and returns that list. A total of 0 or less shows the empty view and returns
     * the current list unchanged.
     */
    private <T extends List, V extends BaseListBean, C extends List> C handleData(V model, T list, C datas) {
        // Called first so the load-more footer stops in every outcome, empty or not.
        smartRefreshLayout.finishLoadMore();
        if (model == null || list == null || model.getTotal() <= 0) {
            showEmpty();
        } else {
            loadingLayout.showContent();
            total = model.getTotal();
            headerText = ((SearchActivityPresenter) presenter).headerText(typeEnum, total);
            // With nextPage 1 the old rows are discarded; for example a fresh search reporting
            // total 35 and 10 rows leaves exactly those 10 rows.
            if (nextPage == 1) {
                datas.clear();
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.recycle_animation);
                // Setting the layout animation here means only a first page plays the entry
                // animation; appended pages do not.
                searchListView.setLayoutAnimation(controller);
                return (C)list;
            } else {
                // Later pages grow the existing list; for example 20 loaded rows plus 10 new ones
                // give 30.
                datas.addAll(list);
            }
        }
        return datas;
    }

    private void showEmpty() {
        loadingLayout.showEmpty();
        loadingLayout.setEmptyImage(R.drawable.ico_no_information);
        loadingLayout.setEmptyText(getString(R.string.empty_text));
    }


    @OnClick({R.id.toolbar_right_image, R.id.iv_back, R.id.imgClear})
    @Override
    public void onClick(View view) {
        // The toolbar image opens login, the back button finishes the screen, and the clear icon
        // empties the search box.
        switch (view.getId()) {
            case R.id.toolbar_right_image:
                AppUtils.gotoLogin(this);
                break;
            case R.id.iv_back:
                finishCompat();
                break;
            case R.id.imgClear:
                cleanDate();
                break;

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

        // Each case checks the active category's list and, if more rows exist, requests nextPage
        // with the current box text.
        switch (typeEnum) {
            case DISHONEST_PERSON:
                if (checkLoadMore(dishonestListData, refreshlayout)) {
                    ((SearchActivityPresenter) presenter).searchDishonest(searchEdit.getText().toString(), nextPage, false);
                }
                break;
            case BUSINESS_ENQUIRY:
                if (checkLoadMore(enterpriseListData, refreshlayout)) {
                    ((SearchActivityPresenter) presenter).searchEnterprise(searchEdit.getText().toString(), nextPage, false);
                }
                break;
            case IF_THE_PERSON:
                if (checkLoadMore(subjectedListData, refreshlayout)) {
                    ((SearchActivityPresenter) presenter).searchSubjectedPerson(searchEdit.getText().toString(), nextPage, false);
                }
                break;
            case JUDGMENT_DOCUMENT:
                if (checkLoadMore(docListData, refreshlayout)) {
                    ((SearchActivityPresenter) presenter).searchJudgement(searchEdit.getText().toString(), nextPage, false);
                }
                break;
            case PATENT:
                if (checkLoadMore(patentListData, refreshlayout)) {
                    ((SearchActivityPresenter) presenter).searchPatent(searchEdit.getText().toString(), nextPage, false);
                }
                break;
            case TRADEMARK:
                if (checkLoadMore(trademarkListData, refreshlayout)) {
                    ((SearchActivityPresenter) presenter).searchTrademark(searchEdit.getText().toString(), nextPage, false);
                }
                break;
            case TAX:
                if (checkLoadMore(taxListData, refreshlayout)) {
                    ((SearchActivityPresenter) presenter).searchTax(searchEdit.getText().toString(), nextPage, false);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_search_layout;
    }

    /**
     * Returns whether another page should be requested and, if so, sets nextPage as a side effect.
     * A null list returns false without touching the footer. When the loaded count has reached
     * total, the footer is switched to its no-more-data state.
     */
    private boolean checkLoadMore(List whichList, RefreshLayout refreshlayout) {
        if (whichList == null) {
            return false;
        }
        if (whichList.size() >= total) {
            refreshlayout.finishLoadMoreWithNoMoreData();
            return false;
        } else {
            // page size is 10
            nextPage = whichList.size() / 10 + 1;
            return true;
        }
    }
}
