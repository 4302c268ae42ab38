/*
 * Sends SDK messages to Logcat under one fixed tag; String.valueOf makes a null message print as
 * the text null.
 */
package com.velletix.common.utils;

import android.util.Log;

/**
 * The common SDK's console log.
 */
public class LogMy {
    private static final String TAG = "VelletixCommon";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
