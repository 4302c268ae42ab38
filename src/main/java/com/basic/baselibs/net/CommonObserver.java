package com.basic.baselibs.net;

import com.basic.baselibs.mvp.IView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * For replies that come unwrapped: each item goes to onComplete(data), a thrown error to
 * onFailure as a network error.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    public CommonObserver(IView iView) {
    }

    public abstract void onComplete(T data);

    public abstract void onFailure(String errorCode, String errorMsg, boolean isNetError);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onComplete(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(null, e.getMessage(), true);
    }

    @Override
    public void onComplete() {
    }
}
