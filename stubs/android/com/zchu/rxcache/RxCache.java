// Stand-in for RxCache (com.zchu:rxcache; no registry serves it), written from the app's one caller
// (HomeFragmentPresenter), not from the library. transformObservable(key, type, cacheAndRemote) turns a request into:
// the value stored under the key, if any (read from disk, delivered on the main thread), then the request's own
// value, which is stored (Gson, one file per key) for the next time, even the next start. getDefault() needs no
// set-up: its files lie in <java.io.tmpdir>/rxcache, which on Android is inside the app's cache directory.
// Disk reads and writes run one at a time on a thread of their own, so a read sees every earlier write.
package com.zchu.rxcache;

import com.google.gson.Gson;
import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.stategy.CacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxCache {
    private static RxCache defaultCache;
    private final File dir;
    private final Gson gson = new Gson();
    private final Scheduler disk = Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rxcache");
        thread.setDaemon(true);
        return thread;
    }));

    private RxCache(File dir) {
        this.dir = dir;
    }

    public static synchronized RxCache getDefault() {
        if (defaultCache == null) {
            defaultCache = new RxCache(new File(System.getProperty("java.io.tmpdir"), "rxcache"));
        }
        return defaultCache;
    }

    /** cacheAndRemote, the only strategy there is: the stored value first, then the request's, which is stored. */
    public <T> ObservableTransformer<T, CacheResult<T>> transformObservable(String key, Type type, CacheStrategy strategy) {
        File file = new File(dir, key);
        return upstream -> Observable.concat(
                Maybe.fromCallable(() -> this.<T>read(file, type))
                        .onErrorComplete()
                        .subscribeOn(disk)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(CacheResult::new)
                        .toObservable(),
                upstream.doOnNext(value -> disk.scheduleDirect(() -> write(file, value, type)))
                        .map(CacheResult::new));
    }

    private <T> T read(File file, Type type) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        }
    }

    private void write(File file, Object value, Type type) {
        File temp = new File(dir, file.getName() + ".tmp");
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            gson.toJson(value, type, writer);
        } catch (IOException e) {
            temp.delete();
            return;
        }
        temp.renameTo(file);
    }
}
