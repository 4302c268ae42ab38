/*
 * Wraps one private preferences file for string values; each getInstance call builds a new wrapper
 * around the SharedPreferences the context returns.
 */
package com.basic.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (one shared-preferences file).
 */
public class SPUtils {
    private static final String FILE_NAME = "app_prefs";
    private final SharedPreferences preferences;

    private SPUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    /**
     * "" when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * apply writes to disk in the background and returns at once, while a read right after already
     * sees the new value in memory.
     */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
