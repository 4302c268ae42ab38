/*
 * Reads the device model, OS version, Android ID, IMEI and app details needed for registration.
 * Each cached value is read first from DeviceShardPreUtils, and the system is queried only when
 * the cache is empty. A value found this way is written back, so later calls skip the system
 * lookup. The Android ID and IMEI getters return an empty string instead of null when nothing is
 * found, while the model and version getters can return whatever the cache held.
 */
package com.velletix.push.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.velletix.push.preferences.DeviceShardPreUtils;

/**
 * 注册所需的设备信息，读到后缓存在 DeviceShardPreUtils
 */
public class DeviceInfoUtils {

    public static String getDeviceModel(Context context) {
        String model = DeviceShardPreUtils.getDeviceModel(context);
        // The model is only saved when Build.MODEL is non-null, so a null model is never cached
        // and is looked up again on the next call.
        if (TextUtils.isEmpty(model) && Build.MODEL != null) {
            model = Build.MODEL;
            DeviceShardPreUtils.saveDeviceModel(context, model);
        }
        return model;
    }

    public static String getOsVersion(Context context) {
        String version = DeviceShardPreUtils.getOsVersion(context);
        if (TextUtils.isEmpty(version) && Build.VERSION.RELEASE != null) {
            version = Build.VERSION.RELEASE;
            DeviceShardPreUtils.saveOsVersion(context, version);
        }
        return version;
    }

    /**
     * 设备指纹 SDK 给出的 UUID（InitPushProcess 保存）
     */
    public static String getAndroidUuid(Context context) {
        return DeviceShardPreUtils.getAndroidUuid(context);
    }

    public static String getAndroidId(Context context) {
        String androidId = DeviceShardPreUtils.getAndroidId(context);
        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Only a non-empty ID is cached, so an empty answer from the system is retried on the
            // next call.
            if (!TextUtils.isEmpty(androidId)) {
                DeviceShardPreUtils.saveAndroidId(context, androidId);
            }
        }
        return androidId == null ? "" : androidId;
    }

    /**
     * 无 READ_PHONE_STATE 权限或系统不再提供时为空
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceImei(Context context) {
        String imei = DeviceShardPreUtils.getDeviceImei(context);
        // A cached IMEI is returned as it is. Without READ_PHONE_STATE the cached value, which may
        // be empty or null, is returned and the system is not queried.
        if (!TextUtils.isEmpty(imei)
                || context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return imei;
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw on newer Android releases. The exception is logged and treated
            // as no IMEI.
            imei = manager == null ? null : manager.getDeviceId();
        } catch (Exception e) {
            LogMy.e(e);
        }
        if (TextUtils.isEmpty(imei)) {
            return "";
        }
        DeviceShardPreUtils.saveDeviceImei(context, imei);
        return imei;
    }

    public static String getAppVersionName(Context context) {
        try {
            // If the package lookup fails, the version name becomes an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            LogMy.e(e);
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
