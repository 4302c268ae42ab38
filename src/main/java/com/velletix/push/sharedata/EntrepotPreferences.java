/*
 * Thin key-value wrapper over one SharedPreferences file whose name joins a base name and a
 * version. For example, name "push" and version 2 give the file "push_2", so bumping the version
 * means reading from a file without the old keys. Every call fetches the preferences afresh, and
 * every write uses commit, which blocks until the value is on disk.
 */
package com.velletix.push.sharedata;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 跨进程共享的键值存储：文件名为 name + "_" + version，以 MODE_MULTI_PROCESS 打开，每次读取前重新加载
 */
public class EntrepotPreferences {

    private final Context context;
    private final String fileName;

    public EntrepotPreferences(Context context, String name, int version) {
        // Keeps the application context when one is available, so the wrapper does not hold on to
        // an activity.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.fileName = name + "_" + version;
    }

    @SuppressWarnings("deprecation")
    private SharedPreferences prefs() {
        return context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public void put(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void remove(String key) {
        prefs().edit().remove(key).commit();
    }

    public void clear() {
        // Removes every key, but only from this versioned file.
        prefs().edit().clear().commit();
    }
}
