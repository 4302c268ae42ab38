package com.basic.baselibs.rx;

import com.basic.baselibs.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Work on the io threads, results on the main thread; the subscription ends when the provider
     * (the presenter) detaches from its screen. Raw, because callers name either the reply or its
     * data as the type argument.
     */
    public static <T> ObservableTransformer applySchedulers(final BasePresenter provider) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> observable = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                return provider == null ? observable : observable.doOnSubscribe(provider::addDispose);
            }
        };
    }
}
