/*
 * Wraps the "velletix_push_core_data" preferences file in one lazily created instance that offers
 * typed string, string-set, int, long and boolean reads and writes. Every writer reuses the one
 * editor made in the constructor and commits at once, so each put is persisted when it returns.
 * Every reader passes its default straight through for absent keys.
 */
package com.velletix.push.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

/**
 * sharedPreference 的辅助类
 */
public class SharedHelper {

    /**
     * Created on the first getShareHelper call and reused afterwards. Only that first call's
     * Context is used to open "velletix_push_core_data".
     */
    private static SharedHelper sh;

    private static final String SHARED_NAME = "velletix_push_core_data";


    private SharedPreferences sp = null;

    private SharedPreferences.Editor edit = null;

    /**
     * Opens the file and takes the single editor that all put methods share; the fields start
     * null, so both branches run once per instance.
     */
    private SharedHelper(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(SHARED_NAME, Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
        }
        if (edit == null) {
            edit = sp.edit();
        }
    }

    public static SharedHelper getShareHelper(Context context) {
        if (sh == null) {
            sh = new SharedHelper(context);
        }
        return sh;
    }

    /**
     * A null or empty key makes the value be discarded without any error; every put method below
     * repeats the same guard.
     */
    public void putStr(String key, String value) {
        if (key != null && !TextUtils.isEmpty(key)) {
            edit.putString(key, value);
            edit.commit();
        }
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void putSet(String key, Set<String> value) {
        if (key != null && !TextUtils.isEmpty(key)) {
            edit.putStringSet(key, value);
            edit.commit();
        }
    }

    /**
     * The second argument is the default returned when the key holds no stored set.
     */
    public Set<String> getSet(String key, Set<String> value) {
        return sp.getStringSet(key, value);
    }

    public void putInt(String key, int value) {
        if (key != null && !TextUtils.isEmpty(key)) {
            edit.putInt(key, value);
            edit.commit();
        }
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        if (key != null && !TextUtils.isEmpty(key)) {
            edit.putLong(key, value);
            edit.commit();
        }
    }

    public void putBoolean(String key, boolean value) {
        if (key != null && !TextUtils.isEmpty(key)) {
            edit.putBoolean(key, value);
            edit.commit();
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }



}
