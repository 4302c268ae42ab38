/*
 * Reads app and device facts on each call: the app's label and package from the given Context, and
 * the hardware name, Android release and brand from Build; nothing is cached.
 */
package com.velletix.common.log.device;

import android.content.Context;
import android.os.Build;

/**
 * The app and device facts of a log's baseInfo.
 */
public class DeviceConfig {

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getCpuName() {
        return Build.HARDWARE;
    }

    public static String getSysLever() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceType() {
        return Build.BRAND;
    }
}
