package com.basic.baselibs.net;

import com.basic.baselibs.mvp.IView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps a BaseHttpResult: a successful reply goes to onSuccess with its data (null included),
 * any other reply to onFailure with its code and message, a thrown error to onFailure as a
 * network error. No screen of the app shows a loading state, so the view and the flag are unused.
 */
public abstract class BaseObserver<T> implements Observer<BaseHttpResult<T>> {

    public BaseObserver(IView iView, boolean showLoading) {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(String errorCode, String errorMsg, boolean isNetError);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseHttpResult<T> result) {
        if (result != null && result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFailure(result == null ? null : result.getCode(), result == null ? null : result.getMessage(), false);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(null, e.getMessage(), true);
    }

    @Override
    public void onComplete() {
    }
}
