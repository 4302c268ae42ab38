/*
 * Offers static get, put, remove and flush calls over a single lazily created store named
 * common_multi_data, at version 1. The first call builds the store from the context it is given,
 * and later calls reuse it, so contexts passed afterwards are ignored. Getters called without a
 * default return false, 0, 0 or the empty string when a key is missing.
 */
package com.velletix.common.sharedata;

import android.content.Context;
import android.support.annotation.NonNull;

public class SharedDataHelper {

    private static final String PREF_NAME = "common_multi_data";
    private static final int VERSION = 1;

    /**
     * Declared volatile so that the double-checked creation in getInstance hands other threads a
     * fully built store.
     */
    private static volatile DefaultSharedData instance;

    public static void putInt(Context context, String key, int value) {
        // This unlocked check skips getInstance once the store exists; when it is still null,
        // getInstance repeats the check under the lock.
        if (instance == null) {
            instance = SharedDataHelper.getInstance(context);
        }
        instance.putInt(key, value);
    }

    public static void putLong(Context context, String key, long value) {
        if (instance == null) {
            instance = SharedDataHelper.getInstance(context);
        }
        instance.putLong(key, value);
    }

    public static void putString(Context context, String key, String value) {
        if (instance == null) {
            instance = SharedDataHelper.getInstance(context);
        }
        instance.putString(key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (instance == null) {
            instance = SharedDataHelper.getInstance(context);
        }
        instance.putBoolean(key, value);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static int getInt(Context context, String key, int def) {
        if (instance == null) {
            instance = SharedDataHelper.getInstance(context);
        }
        return instance.getInt(key, def);
    }

    public static long getLong(Context context, String key, long def) {
        if (instance == null) {
            instance = SharedDataHelper.getInstance(context);
        }
        return instance.getLong(key, def);
    }

    public static String getString(Context context, String key, String def) {
        if (instance == null) {
            instance = SharedDataHelper.getInstance(context);
        }
        return instance.getString(key, def);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        if (instance == null) {
            instance = SharedDataHelper.getInstance(context);
        }
        return instance.getBoolean(key, def);
    }


    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each building a store.
     */
    private static DefaultSharedData getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedDataHelper.class) {
                if (instance == null) {
                    instance = new DefaultSharedData(context);
                }
            }
        }
        return instance;
    }

    /**
     * Calls release on the store but leaves instance set, so later calls keep using the same
     * object.
     */
    public static void flush(Context context) {
        if (instance == null) {
            instance = SharedDataHelper.getInstance(context);
        }
        instance.release();
    }

    /**
     * Creates the store even when the key is null; a null key then removes nothing.
     */
    public static void remove(Context context, String key) {
        DefaultSharedData data = SharedDataHelper.getInstance(context);
        if (key != null) {
            data.remove(key);
        }
    }

    /**
     * Because the class is private and nested, only this helper can construct it, which fixes the
     * store's name and version.
     */
    private static class DefaultSharedData extends UserSharedData {
        public DefaultSharedData(@NonNull Context context) {
            super(context, PREF_NAME, VERSION);
        }
    }
}
