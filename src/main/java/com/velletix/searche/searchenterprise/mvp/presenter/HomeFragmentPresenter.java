/*
 * Loads the home screen's three feeds: newly listed enterprises, news pages and adverts. Three of
 * the four methods wrap the Model's Observable in RxCache with the cacheAndRemote strategy under a
 * fixed key per feed. Each emitted CacheResult is mapped back to a BaseHttpResult, keeping only
 * successful data, before a BaseObserver with loading off hands the payload to the View.
 * noCacheNewsData issues the same news request without the cache, for cases where a cached page
 * must not be shown.
 */
package com.velletix.searche.searchenterprise.mvp.presenter;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.mvp.IModel;
import com.basic.baselibs.net.BaseHttpResult;
import com.basic.baselibs.net.BaseObserver;
import com.basic.baselibs.rx.RxSchedulers;
import com.basic.baselibs.utils.LogUtils;
import com.google.common.reflect.TypeToken;
import com.velletix.searche.searchenterprise.data.bean.AdvertBean;
import com.velletix.searche.searchenterprise.data.bean.NewEnterprisesBean;
import com.velletix.searche.searchenterprise.data.bean.NewsListBean;
import com.velletix.searche.searchenterprise.mvp.contract.HomeFragmentContract;
import com.velletix.searche.searchenterprise.mvp.model.HomeFragmentModel;
import com.zchu.rxcache.RxCache;
import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.stategy.CacheStrategy;

import io.reactivex.functions.Function;

import java.util.List;

public class HomeFragmentPresenter extends BasePresenter {

    /**
     * Tag for the LogUtils calls that trace cache results and outcomes in this class.
     */
    private static final String TAG = "HomeFragmentPresenter";

    @Override
    protected IModel createModel() {
        return newModel();
    }

    /**
     * The three RxCache keys, one per feed. The news key does not include pageNum or pageSize, so
     * every news page requested through getNewsData uses the same cache entry.
     */
    private final String NEW_ENTERPRISES_PATH = "NEW_ENTERPRISES";
    private final String NEWS_DATA_PATH = "NEWS_DATA";
    private final String ADVERT_DATA_PATH = "ADVERT_DATA";

    // 获取新录入的企业信息
    public void newEnterprises() {
        ((HomeFragmentContract.Model) getModel())
                .newEnterprises()
                .compose(RxSchedulers.<BaseHttpResult<NewEnterprisesBean>>applySchedulers(getLifecycleProvider()))
                .compose(RxCache.getDefault().<BaseHttpResult<NewEnterprisesBean>>transformObservable(NEW_ENTERPRISES_PATH, new TypeToken<BaseHttpResult<NewEnterprisesBean>>() {
                }.getType(), CacheStrategy.cacheAndRemote()))
                .map(new Function<CacheResult<BaseHttpResult<NewEnterprisesBean>>, BaseHttpResult<NewEnterprisesBean>>() {
                    // With cacheAndRemote this function can run more than once per request, once
                    // for a cached value and once for the remote reply, so the view may receive
                    // newEnterprises twice.
                    @Override
                    public BaseHttpResult<NewEnterprisesBean> apply(CacheResult<BaseHttpResult<NewEnterprisesBean>> baseHttpResultCacheResult) {
                        LogUtils.i(TAG, "apply: baseHttpResultCacheResult=" + baseHttpResultCacheResult);
                        // Data passes through only when the CacheResult, its payload and the
                        // payload's isSuccess() are all present and true. Anything else is
                        // replaced by a freshly constructed BaseHttpResult, so a failed or missing
                        // entry never reaches the observer as received data.
                        if (baseHttpResultCacheResult != null && baseHttpResultCacheResult.getData() != null && baseHttpResultCacheResult.getData().isSuccess()) {
                            return baseHttpResultCacheResult.getData();
                        }
                        return new BaseHttpResult<>();
                    }
                })
                .subscribe(new BaseObserver<NewEnterprisesBean>(getView(), false) {
                    // Loading is off (false) for this observer, so a background refresh from cache
                    // or network does not show the loading indicator.
                    @Override
                    public void onSuccess(NewEnterprisesBean result) {
                        ((HomeFragmentContract.View) view).newEnterprises(result);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        ((HomeFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    // 获取新闻列表
    public void getNewsData(int pageNum, int pageSize) {
        ((HomeFragmentContract.Model) getModel())
                .getNewsData(pageNum, pageSize)
                .compose(RxSchedulers.<BaseHttpResult<NewsListBean>>applySchedulers(getLifecycleProvider()))
                .compose(RxCache.getDefault().<BaseHttpResult<NewsListBean>>transformObservable(NEWS_DATA_PATH, new TypeToken<BaseHttpResult<NewsListBean>>() {
                }.getType(), CacheStrategy.cacheAndRemote()))
                .map(new Function<CacheResult<BaseHttpResult<NewsListBean>>, BaseHttpResult<NewsListBean>>() {
                    // Same unwrapping as the enterprise feed, applied to the news page. Because
                    // the cache key ignores the page number, a cached emission here can hold a
                    // different page than the one requested.
                    @Override
                    public BaseHttpResult<NewsListBean> apply(CacheResult<BaseHttpResult<NewsListBean>> baseHttpResultCacheResult) {
                        LogUtils.i(TAG, "apply: baseHttpResultCacheResult=" + baseHttpResultCacheResult);
                        // A result that is null, missing or unsuccessful becomes an empty
                        // BaseHttpResult, exactly as in the other cached feeds.
                        if (baseHttpResultCacheResult != null && baseHttpResultCacheResult.getData() != null && baseHttpResultCacheResult.getData().isSuccess()) {
                            return baseHttpResultCacheResult.getData();
                        }
                        return new BaseHttpResult<>();
                    }
                })
                .subscribe(new BaseObserver<NewsListBean>(getView(), false) {
                    @Override
                    public void onSuccess(NewsListBean data) {
                        // Logs each delivered page before the view receives it. This can fire
                        // twice, once for the cached emission and once for the remote one.
                        LogUtils.i(TAG, "onSuccess: result=" + data);
                        ((HomeFragmentContract.View) view).getNewsData(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        LogUtils.i(TAG, "onFailure: errorMsg=" + errorMsg);
                        ((HomeFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    // 获取新闻列表
    public void noCacheNewsData(int pageNum, int pageSize) {
        ((HomeFragmentContract.Model) getModel())
                .getNewsData(pageNum, pageSize)
                .compose(RxSchedulers.<BaseHttpResult<NewsListBean>>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<NewsListBean>(getView(), false) {
                    // Unlike getNewsData, this observer sees only the network reply, so the view's
                    // getNewsData is called at most once with the requested page.
                    @Override
                    public void onSuccess(NewsListBean data) {
                        LogUtils.i(TAG, "onSuccess: result=" + data);
                        ((HomeFragmentContract.View) view).getNewsData(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        LogUtils.i(TAG, "onFailure: errorMsg=" + errorMsg);
                        ((HomeFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    // 获取广告列表
    public void getAdvertData() {
        ((HomeFragmentContract.Model) getModel())
                .getAdvertData()
                .compose(RxSchedulers.<BaseHttpResult<List<AdvertBean>>>applySchedulers(getLifecycleProvider()))
                .compose(RxCache.getDefault().<BaseHttpResult<List<AdvertBean>>>transformObservable(ADVERT_DATA_PATH, new TypeToken<BaseHttpResult<List<AdvertBean>>>() {
                }.getType(), CacheStrategy.cacheAndRemote()))
                .map(new Function<CacheResult<BaseHttpResult<List<AdvertBean>>>, BaseHttpResult<List<AdvertBean>>>() {
                    // The advert list is unwrapped the same way: only a successful BaseHttpResult
                    // is passed on, and every other case becomes an empty result.
                    @Override
                    public BaseHttpResult<List<AdvertBean>> apply(CacheResult<BaseHttpResult<List<AdvertBean>>> baseHttpResultCacheResult) {
                        LogUtils.i(TAG, "apply: baseHttpResultCacheResult=" + baseHttpResultCacheResult);
                        // Successful cached or remote advert lists pass through, so the view can
                        // be updated from cache first and then from the network.
                        if (baseHttpResultCacheResult != null && baseHttpResultCacheResult.getData() != null && baseHttpResultCacheResult.getData().isSuccess()) {
                            return baseHttpResultCacheResult.getData();
                        }
                        return new BaseHttpResult<>();
                    }
                })
                .subscribe(new BaseObserver<List<AdvertBean>>(getView(), false) {
                    // Loading stays off here as well. The list is forwarded as received, and empty
                    // lists are not filtered.
                    @Override
                    public void onSuccess(List<AdvertBean> data) {
                        LogUtils.i(TAG, "onSuccess: result=" + data);
                        ((HomeFragmentContract.View) view).getAdvertData(data);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, boolean errorMsgAvailable) {
                        LogUtils.i(TAG, "onFailure: errorMsg=" + errorMsg);
                        ((HomeFragmentContract.View) view).showError(errorMsg);
                    }
                });
    }

    /**
     * createModel() returns this, and every method casts getModel() to HomeFragmentContract.Model,
     * so an override must implement that interface.
     */
    protected HomeFragmentContract.Model newModel() {
        return new HomeFragmentModel();
    }
}
