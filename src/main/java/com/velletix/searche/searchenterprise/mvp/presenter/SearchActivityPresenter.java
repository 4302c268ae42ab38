/*
 * Runs the seven search kinds of the search screen and builds the header line shown above their
 * results. Each search method sends the keyword, the requested page and the shared page size to
 * the model, switches the request onto the schedulers tied to the lifecycle provider, and
 * subscribes a BaseObserver built from the view and the caller's isLoading flag. A result goes to
 * the view method for that search kind, and every failure is reduced to its message and passed to
 * showError. headerText is a pure helper that touches neither the model nor the view.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.velletix.searche.searchenterprise.data.bean.DishonestSearchListBean;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseListBean;
import com.velletix.searche.searchenterprise.data.bean.PatentSearchListBean;
import com.velletix.searche.searchenterprise.data.bean.TaxBean;
import com.velletix.searche.searchenterprise.data.bean.TrademarkBean;
import com.velletix.searche.searchenterprise.data.enums.SearchType;
import com.velletix.searche.searchenterprise.mvp.contract.SearchActivityContract;
import com.velletix.searche.searchenterprise.mvp.model.SearchActivityModel;

public class SearchActivityPresenter extends BasePresenter<SearchActivityContract.Model, SearchActivityContract.View> {
    /**
     * Page size sent with every search request. All seven search methods share it, so changing it
     * changes how many items each page of every search kind asks for.
     */
    public  final  int pageSize = 10;
    @Override
    protected SearchActivityContract.Model createModel() {
        return new SearchActivityModel();
    }

    /**
     * Business search. isLoading is passed straight to the observer, so the caller decides it for
     * each request. The presenter keeps no page state of its own.
     */
    public void searchEnterprise(String keyword, int page, boolean isLoading) {
        getModel().searchEnterprise(keyword, page, pageSize).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<EnterpriseListBean>(getView(), isLoading) {
                    @Override
                    public void onSuccess(EnterpriseListBean data) {
                        // Delivers the whole list bean for this page. Combining pages is not done
                        // here.
                        view.searchEnterprise(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        // errorCode and isNetError are dropped here and in every other search
                        // failure, so the view gets only the message text.
                        view.showError(errorMessage);
                    }
                });
    }

    /**
     * 被执行人查询
     */
    public void searchSubjectedPerson(String keyWord, int page, boolean isLoading) {
        // Follows the same flow as searchEnterprise. This method and the next two (dishonest
        // persons and judgements) all read a DishonestSearchListBean and differ only in the model
        // and view methods they call.
        getModel().searchSubjectedPerson(keyWord, page, pageSize).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<DishonestSearchListBean>(getView(), isLoading) {
                    @Override
                    public void onSuccess(DishonestSearchListBean data) {
                        view.searchSubjectedPerson(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        view.showError(errorMessage);
                    }
                });
    }

    /**
     * 失信人查询
     */
    public void searchDishonest(String keyWord, int page, boolean isLoading) {
        getModel().searchDishonest(keyWord, page, pageSize).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<DishonestSearchListBean>(getView(), isLoading) {
                    @Override
                    public void onSuccess(DishonestSearchListBean data) {
                        view.searchDishonest(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        view.showError(errorMessage);
                    }
                });
    }

    /**
     * 判决书查询
     */
    public void searchJudgement(String keyWord, int page, boolean isLoading) {
        getModel().searchJudgement(keyWord, page, pageSize).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<DishonestSearchListBean>(getView(), isLoading) {
                    @Override
                    public void onSuccess(DishonestSearchListBean data) {
                        view.searchJudgement(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        view.showError(errorMessage);
                    }
                });
    }

    /**
     * 专利数据查询
     */
    public void searchPatent(String keyWord, int page, boolean isLoading) {
        // Patent search uses its own bean type, PatentSearchListBean, but otherwise matches the
        // other searches.
        getModel().searchPatent(keyWord, page, pageSize).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PatentSearchListBean>(getView(), isLoading) {
                    @Override
                    public void onSuccess(PatentSearchListBean data) {
                        view.searchPatent(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        view.showError(errorMessage);
                    }
                });
    }

    /**
     * 商标数据查询
     */
    public void searchTrademark(String keyWord, int page, boolean isLoading) {
        getModel().searchTrademark(keyWord, page, pageSize).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<TrademarkBean>(getView(), isLoading) {
                    @Override
                    public void onSuccess(TrademarkBean data) {
                        view.searchTrademark(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        view.showError(errorMessage);
                    }
                });
    }

    /**
     * 欠税查询
     */
    public void searchTax(String keyWord, int page, boolean isLoading) {
        // Tax arrears search, the last of the seven. Its TaxBean is the type whose list items
        // TaxDecActivityPresenter loads one at a time.
        getModel().searchTax(keyWord, page, pageSize).compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<TaxBean>(getView(), isLoading) {
                    @Override
                    public void onSuccess(TaxBean data) {
                        view.searchTax(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, boolean isNetError) {
                        view.showError(errorMessage);
                    }
                });
    }

    /**
     * Builds an HTML fragment in which the count sits inside a font tag with color #FF530A,
     * followed by wording that depends on the search kind. For example, BUSINESS_ENQUIRY with
     * total 21231 puts 21231 inside the tag and ends with 个公司. A null searchType throws
     * NullPointerException at the switch.
     */
    public String  headerText(SearchType searchType, int total) {
        // Stays empty for any SearchType constant that has no case below, because the switch has
        // no default.
        String headerText="";
        switch (searchType){
            case BUSINESS_ENQUIRY://搜索到 21231 个公司
                headerText = "搜索到 <font color=\"#FF530A\">"+total+"</font>  个公司";
                break;
            case IF_THE_PERSON:// 被执行人
                headerText ="搜索到 <font color=\"#FF530A\">"+total+"</font>  条被执行人";
                break;
            case DISHONEST_PERSON:// 失信人
                headerText = "搜索到 <font color=\"#FF530A\">"+total+"</font>  个失信人";
                break;
            case JUDGMENT_DOCUMENT:// 判决文书
                headerText = "搜索到 <font color=\"#FF530A\">"+total+"</font>  份判决文书";
                break;
            case PATENT:// 专利数据
                headerText = "搜索到 <font color=\"#FF530A\">"+total+"</font>  条专利数据";
                break;
            case TRADEMARK:// 商标数据
                headerText = "搜索到 <font color=\"#FF530A\">"+total+"</font>  条商标数据";
                break;
            case TAX:// 欠税信息
                headerText = "搜索到 <font color=\"#FF530A\">"+total+"</font>  个欠税信息";
                break;
        }
        return headerText;
    }


}
