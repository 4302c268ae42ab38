// Stand-in for RxCache's data.CacheResult (com.zchu:rxcache; no registry serves it): one value delivered by RxCache.
package com.zchu.rxcache.data;

public class CacheResult<T> {
    private final T data;

    public CacheResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
