/*
 * Wraps one SharedPreferences file chosen by config name and version; name user with version 2
 * opens user_v2. The file is opened on first use and cached until release or open drops it. Every
 * write goes through commit, which records the last result for isCommitted.
 */
package com.velletix.common.sharedata.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.velletix.common.sharedata.impl.SharedDataConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A named, versioned key-value store: each name and version is its own preferences file, so a new
 * version starts empty. Writes are committed at once; release lets go of the file, which the next
 * call opens again.
 */
public abstract class AbstractSharedData<C extends SharedDataConfig> {
    private C config;
    private final int version;
    private SharedPreferences prefs;
    /**
     * Starts true, so a store never written counts as committed; each write overwrites it, so only
     * the latest result is kept.
     */
    private boolean committed = true;

    public AbstractSharedData(C config, int version) {
        this.config = config;
        this.version = version;
    }

    public C getConfig() {
        return config;
    }

    /**
     * Moves this object to another store.
     */
    public synchronized void open(C config) {
        this.config = config;
        // Drops the cached file so the next access opens the new config's file; values already
        // written stay in the old one.
        prefs = null;
    }

    public synchronized void release() {
        prefs = null;
    }

    /**
     * Synchronized so concurrent first accesses set the cache once.
     */
    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = config.getContext().getSharedPreferences(config.getName() + "_v" + version, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private boolean commit(SharedPreferences.Editor editor) {
        // commit writes synchronously and returns false when the write fails, unlike apply.
        committed = editor.commit();
        return committed;
    }

    public boolean putInt(String key, int value) {
        return commit(prefs().edit().putInt(key, value));
    }

    public boolean putLong(String key, long value) {
        return commit(prefs().edit().putLong(key, value));
    }

    public boolean putString(String key, String value) {
        return commit(prefs().edit().putString(key, value));
    }

    public boolean putBoolean(String key, boolean value) {
        return commit(prefs().edit().putBoolean(key, value));
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public boolean remove(String key) {
        return commit(prefs().edit().remove(key));
    }

    public boolean clear() {
        return commit(prefs().edit().clear());
    }

    /**
     * Whether the last write reached the file.
     */
    public boolean isCommitted() {
        return committed;
    }

    /**
     * A snapshot of the file: each entry becomes an item tagged with the store name, not the
     * versioned file name.
     */
    public List<SharedDataItem> items() {
        List<SharedDataItem> items = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            items.add(new SharedDataItem(config.getName(), entry.getKey(), entry.getValue()));
        }
        return items;
    }
}
