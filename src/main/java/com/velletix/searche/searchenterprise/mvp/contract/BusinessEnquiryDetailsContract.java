/*
 * MVP contract for an enterprise detail screen. The Model loads details, a share link and a follow
 * request by enterprise id. The View receives a single EnterpriseDecBean even though getEnquiry
 * returns a list, so the presenter between them has to choose an element.
 */
package com.velletix.searche.searchenterprise.mvp.contract;

import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.mvp.IView;
import com.basic.baselibs.net.BaseHttpResult;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseDecBean;
import com.velletix.searche.searchenterprise.data.enums.FollowType;

import io.reactivex.Observable;

import java.util.List;

public interface BusinessEnquiryDetailsContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<EnterpriseDecBean>>> getEnquiry(String enterpriseId);

        Observable<BaseHttpResult<String>> shareAction(String enterpriseId);

        /**
         * Following needs the enterprise name as well as its id, and a FollowType that selects the
         * kind of follow request.
         */
        Observable<BaseHttpResult<Object>> follow(String enterpriseId, String enterpriseName, FollowType followType);
    }

    interface View extends IView {

        void getEnquiry(EnterpriseDecBean enquiry);

        void getShareUrl(String url);

        void followSuccess();
    }
}
