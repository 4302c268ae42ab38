/*
 * Routes typed put, get, remove and clear calls for the "multi_data" store to a single lazily
 * created EntreportPrefs, an EntrepotPreferences subclass built with that name and version 1. The
 * getters without a default supply false, 0, 0L or null and then delegate to their defaulted
 * overloads. Callers never hold the store themselves; each static call fetches the shared instance
 * first.
 */
package com.velletix.push.preferences;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velletix.push.sharedata.EntrepotPreferences;

/**
 * <p>
 * 不同进程跨进程共享存储
 * </p>
 *
 */
public class SharedMultiPreUtils {

    private static final String SHARED_NAME = "multi_data";

    /**
     * volatile so that a thread seeing a non-null value on the unsynchronized first check also
     * sees the fully constructed object.
     */
    private static volatile EntreportPrefs instance;

    private static final int SHARED_VERSION = 1;

    /**
     * Double-checked locking: the outer check skips the lock once the field is set, and the inner
     * check stops two racing threads from each constructing a store. Only the first caller's
     * Context reaches the constructor.
     */
    private static EntreportPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedMultiPreUtils.class) {
                if (instance == null) {
                    instance = new EntreportPrefs(context);
                }
            }
        }
        return instance;
    }

    public static void putSharedBoolean(Context context, String key, boolean value) {
        getInstance(context).put(key, value);
    }

    public static void putSharedInt(Context context, String key, int value) {
        getInstance(context).put(key, value);
    }

    public static void putSharedLong(Context context, String key, long value) {
        getInstance(context).put(key, value);
    }

    public static void putSharedString(Context context, String key, String value) {
        getInstance(context).put(key, value);
    }

    public static boolean getSharedBoolean(Context context, String key) {
        return getSharedBoolean(context, key, false);
    }

    public static boolean getSharedBoolean(Context context, String key, boolean defValue) {
        return getInstance(context).getBoolean(key, defValue);
    }

    public static int getSharedInt(Context context, String key) {
        return getSharedInt(context, key, 0);
    }

    public static int getSharedInt(Context context, String key, int defValue) {
        return getInstance(context).getInt(key, defValue);
    }

    public static long getSharedLong(Context context, String key) {
        return getSharedLong(context, key, 0);
    }

    public static long getSharedLong(Context context, String key, long defValue) {
        return getInstance(context).getLong(key, defValue);
    }

    public static String getSharedString(Context context, String key) {
        // The fallback here is null, so an absent string comes back as null rather than an empty
        // string.
        return getSharedString(context, key, null);
    }

    public static String getSharedString(Context context, String key, String defValue) {
        return getInstance(context).getString(key, defValue);
    }

    /**
     * A null key is ignored, although getInstance still runs first and may create the store.
     */
    public static void remove(Context context, String key) {
        EntreportPrefs instance = getInstance(context);
        if (key != null) {
            instance.remove(key);
        }
    }

    public static void clear(Context context) {
        getInstance(context).clear();
    }

    private static class EntreportPrefs extends EntrepotPreferences {

        public EntreportPrefs(@NonNull Context context) {
            super(context, SHARED_NAME, SHARED_VERSION);
        }
    }

}
