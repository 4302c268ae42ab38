/*
 * Adapts BaseDataHttpResult replies to BaseObserver's rules: onNext and onError forward to an
 * inner BaseObserver, and its callbacks call back into this class's abstract onSuccess and
 * onFailure, so both reply types succeed and fail the same way.
 */
package com.basic.baselibs.net;

import com.basic.baselibs.mvp.IView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * BaseObserver for BaseDataHttpResult replies.
 */
public abstract class BaseDataObserver<T> implements Observer<BaseDataHttpResult<T>> {
    private final BaseObserver<T> delegate;

    public BaseDataObserver(IView iView, boolean showLoading) {
        // The anonymous subclass passes the view and the flag through unchanged and only routes
        // each outcome back to this object.
        delegate = new BaseObserver<T>(iView, showLoading) {
            @Override
            public void onSuccess(T data) {
                BaseDataObserver.this.onSuccess(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, boolean isNetError) {
                BaseDataObserver.this.onFailure(errorCode, errorMsg, isNetError);
            }
        };
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(String errorCode, String errorMsg, boolean isNetError);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseDataHttpResult<T> result) {
        // A BaseDataHttpResult is a BaseHttpResult, so the delegate takes it as it is.
        delegate.onNext(result);
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
