// Stand-in for RxCache's stategy.CacheStrategy (com.zchu:rxcache; no registry serves it). The app asks only for
// cacheAndRemote (stored value first, then the request's); RxCache.transformObservable does that work.
package com.zchu.rxcache.stategy;

public final class CacheStrategy {
    private static final CacheStrategy CACHE_AND_REMOTE = new CacheStrategy();

    private CacheStrategy() {
    }

    public static CacheStrategy cacheAndRemote() {
        return CACHE_AND_REMOTE;
    }
}
