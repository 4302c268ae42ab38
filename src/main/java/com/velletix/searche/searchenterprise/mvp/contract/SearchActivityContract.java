/*
 * MVP contract for the search screen, which runs a keyword search in one of seven categories with
 * a page number and page size. Each Model method returns the result bean for its category, and the
 * View has a callback of the same name that receives that bean. Three categories share
 * DishonestSearchListBean, so its fields have to serve dishonest persons, judgements and subjected
 * persons alike.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.DishonestSearchListBean;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseListBean;
import com.velletix.searche.searchenterprise.data.bean.PatentSearchListBean;
import com.velletix.searche.searchenterprise.data.bean.TaxBean;
import com.velletix.searche.searchenterprise.data.bean.TrademarkBean;

import io.reactivex.Observable;

public interface SearchActivityContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<EnterpriseListBean>> searchEnterprise(String keyword, int page, int pageSize);

        Observable<BaseHttpResult<DishonestSearchListBean>> searchDishonest(String keyword, int page, int pageSize);

        /**
         * Judgement results use the same bean type as dishonest-person results.
         */
        Observable<BaseHttpResult<DishonestSearchListBean>> searchJudgement(String keyword, int page, int pageSize);

        Observable<BaseHttpResult<PatentSearchListBean>> searchPatent(String keyword, int page, int pageSize);

        Observable<BaseHttpResult<TrademarkBean>> searchTrademark(String keyword, int page, int pageSize);

        Observable<BaseHttpResult<TaxBean>> searchTax(String keyword, int page, int pageSize);

        /**
         * Subjected-person results also come back as DishonestSearchListBean.
         */
        Observable<BaseHttpResult<DishonestSearchListBean>> searchSubjectedPerson(String keyword, int page, int pageSize);
    }

    interface View extends IView {
        void searchEnterprise(EnterpriseListBean enterpriseListBean);

        void searchDishonest(DishonestSearchListBean dishonestSearchListBean);

        void searchJudgement(DishonestSearchListBean judgement);

        void searchPatent(PatentSearchListBean patent);

        void searchTrademark(TrademarkBean trademark);

        void searchTax(TaxBean tax);

        void searchSubjectedPerson(DishonestSearchListBean dishonest);
    }
}
