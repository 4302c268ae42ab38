/*
 * Holds a store's context and name. The scope argument is accepted but not kept, and the
 * application context is kept when available, so the config outlives any Activity passed in.
 */
package com.velletix.common.sharedata.impl;

import android.content.Context;

import com.velletix.common.sharedata.base.StorageOptions;

/**
 * Where a store lies: its context and name.
 */
public class SharedDataConfig {
    private final Context context;
    private final String name;

    public SharedDataConfig(Context context, String pref, StorageOptions.Scope scope) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = pref;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        return name;
    }
}
