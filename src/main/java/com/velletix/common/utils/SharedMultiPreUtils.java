/*
 * Wraps SharedDataHelper with private static reads and writes for boolean, string, int and long
 * values, plus removal of one key and a flush. Each method forwards its arguments straight to
 * SharedDataHelper and holds no state. Because every member is private, only code inside this
 * class can call them.
 */
package com.velletix.common.utils;

import android.content.Context;

import com.velletix.common.sharedata.SharedDataHelper;

/**
 * 存储辅助类
 *
 */
public class SharedMultiPreUtils {

    @SuppressWarnings("unused")
    private static boolean getShardBoolean(Context context, String key) {
        return SharedDataHelper.getBoolean(context, key);
    }

    private static boolean getShardBoolean(Context context, String key, boolean defValue) {
        return SharedDataHelper.getBoolean(context, key, defValue);
    }

    private static String getShardStr(Context context, String key) {
        // This calls SharedDataHelper's own one-argument overload, so the result for a missing key
        // is whatever that class applies.
        return SharedDataHelper.getString(context, key);
    }

    private static String getShardStr(Context context, String key, String defValue) {
        return SharedDataHelper.getString(context, key, defValue);
    }

    private static int getShardInt(Context context, String key) {
        return SharedDataHelper.getInt(context, key);
    }

    private static int getShardInt(Context context, String key, int defValue) {
        return SharedDataHelper.getInt(context, key, defValue);
    }

    private static long getShardLong(Context context, String key) {
        // Unlike the other one-argument reads, this one supplies 0 itself and goes through the
        // two-argument form.
        return getShardLong(context, key, 0);
    }

    private static long getShardLong(Context context, String key, long defValue) {
        return SharedDataHelper.getLong(context, key, defValue);
    }

    private static void saveShardStr(Context context, String key, String value) {
        SharedDataHelper.putString(context, key, value);
    }

    private static void saveShardInt(Context context, String key, int value) {
        SharedDataHelper.putInt(context, key, value);
    }

    private static void saveShardLong(Context context, String key, long value) {
        SharedDataHelper.putLong(context, key, value);
    }

    private static void saveShardBoolean(Context context, String key, boolean value) {
        SharedDataHelper.putBoolean(context, key, value);
    }

    private static void removeShared(Context context, String key) {
        SharedDataHelper.remove(context, key);
    }

    private static void cleanShared(Context context, String name) {
        SharedDataHelper.flush(context);
    }
}
