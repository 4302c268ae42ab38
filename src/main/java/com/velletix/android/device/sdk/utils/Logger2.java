/*
 * Static wrappers over android.util.Log with a fixed tag; String.valueOf makes a null message log
 * as the text "null".
 */
package com.velletix.android.device.sdk.utils;

import android.util.Log;

/**
 * The device SDK's console log.
 */
public class Logger2 {
    private static final String TAG = "VelletixDevice";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
