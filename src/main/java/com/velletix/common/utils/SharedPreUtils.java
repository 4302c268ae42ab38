/*
 * A public static facade over SharedHelper, so every read and write here goes to the same cached
 * preferences file. The one-argument getters supply fixed defaults of false, 0, 0f, 0, an empty
 * string and null, then call the two-argument forms. Those forward to the matching SharedHelper
 * method, and the setters forward directly, so they commit synchronously.
 */
package com.velletix.common.utils;

import android.content.Context;

import java.util.Set;

/**
 * SharePrefrence 辅助类
 *
 */
public class SharedPreUtils {

    public static boolean getShardBoolean(Context context, String key) {
        return getShardBoolean(context, key, false);
    }

    public static boolean getShardBoolean(Context context, String key, boolean defValue) {
        return SharedHelper.getSharedBooleanData(context, key, defValue);
    }

    public static float getShardFloat(Context context, String key) {
        // The Float from SharedHelper is unboxed here. It comes from a primitive read, so it
        // cannot be null.
        return getShardFloat(context, key, 0f);
    }

    public static float getShardFloat(Context context, String key, float defValue) {
        return SharedHelper.getSharedFloatData(context, key, defValue);
    }


    public static int getShardInt(Context context, String key) {
        return getShardInt(context, key, 0);
    }

    public static int getShardInt(Context context, String key, int defValue) {
        return SharedHelper.getSharedIntData(context, key, defValue);
    }

    public static long getShardLong(Context context, String key) {
        // The int literal 0 widens to long, so a missing key reads as 0L.
        return getShardLong(context, key, 0);
    }

    public static long getShardLong(Context context, String key, long defValue) {
        return SharedHelper.getSharedlongData(context, key, defValue);
    }

    public static String getShardStr(Context context, String key) {
        return getShardStr(context, key, "");
    }

    public static String getShardStr(Context context, String key, String defValue) {
        return SharedHelper.getSharedStringData(context, key, defValue);
    }

    public static Set<String> getShardStringSet(Context context, String key) {
        // A missing key returns null here, not an empty set, so callers must check before
        // iterating.
        return getShardStringSet(context, key, null);
    }

    public static Set<String> getShardStringSet(Context context, String key, Set<String> defValue) {
        return SharedHelper.getSharedSetData(context, key, defValue);
    }

    public static void saveShardStr(Context context, String key, String value) {
        // Passing null as the value removes the key, so a later getShardStr returns its default.
        SharedHelper.setSharedStringData(context, key, value);
    }

    public static void saveShardInt(Context context, String key, int value) {
        SharedHelper.setSharedIntData(context, key, value);
    }

    public static void saveShardLong(Context context, String key, long value) {
        SharedHelper.setSharedlongData(context, key, value);
    }


    public static void saveShardFloat(Context context, String key, float value) {
        SharedHelper.setSharedFloatData(context, key, value);
    }


    public static void saveShardBoolean(Context context, String key, boolean value) {
        SharedHelper.setSharedBooleanData(context, key, value);
    }

    public static void saveShardStringSet(Context context, String key, Set<String> value) {
        SharedHelper.setSharedSetData(context, key, value);
    }


}
