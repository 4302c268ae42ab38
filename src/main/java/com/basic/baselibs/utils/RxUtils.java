package com.basic.baselibs.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxUtils {

    /**
     * The seconds left, once a second on the main thread: seconds, seconds - 1, ... 0, then completes.
     */
    public static Observable<Long> countDown(final long seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(passed -> seconds - passed)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
