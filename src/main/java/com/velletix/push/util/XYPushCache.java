/*
 * Keeps a single token string in a private preferences file and returns an empty string when none
 * is stored. Writes and removals use apply, so they return before the value reaches disk.
 */
package com.velletix.push.util;

import android.content.Context;

/**
 * 第三方通道（小米、vivo）的 token 缓存
 */
public class XYPushCache {

    private static final String NAME = "velletix_push_cache";
    private static final String KEY_TOKEN = "third_token";

    public static String getToken(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    public static void putToken(Context context, String token) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }

    public static void delToken(Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(KEY_TOKEN).apply();
    }
}
