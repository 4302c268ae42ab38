/*
 * Persists a handful of device description strings (model, OS version, two Android identifiers,
 * IMEI) in the private preferences file "device_info_pre". Every public save or get goes through
 * getShardStr or saveShardStr, which fetch one lazily created instance holding the preferences
 * object and a single shared editor. Reads fall back to an empty string when a key was never
 * written, and each write is committed synchronously before the call returns.
 */
package com.velletix.push.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class DeviceShardPreUtils {

    /**
     * Built by the first getShareHelper call and reused afterwards, so only the Context given on
     * that first call is used to open the file.
     */
    private static DeviceShardPreUtils sh;

    private static final String SHARED_NAME = "device_info_pre";

    // Model 型号
    private static final String KEY_DEVICE_DEVICEMODEL = "deviceModel";
    // OSVersion
    private static final String KEY_DEVICE_OSVERSION = "osVersion";
    // androidUUID
    private static final String KEY_DEVICE_ANDROIDUUID = "androidUUID";
    // androidID
    private static final String KEY_DEVICE_ANDROIDID = "androidID";
    // deviceImei
    private static final String KEY_DEVICE_IMEI = "deviceImei";

    private SharedPreferences sp = null;
    private SharedPreferences.Editor edit = null;

    /**
     * The fields start null, so both branches run once per instance; the editor taken here is
     * reused by every later write.
     */
    private DeviceShardPreUtils(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(SHARED_NAME, Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
        }
        if (edit == null) {
            edit = sp.edit();
        }
    }

    public static void saveDeviceModel(Context context, String string) {
        saveShardStr(context, KEY_DEVICE_DEVICEMODEL, string);
    }

    public static String getDeviceModel(Context context) {
        return getShardStr(context, KEY_DEVICE_DEVICEMODEL, "");
    }


    public static void saveOsVersion(Context context, String string) {
        saveShardStr(context, KEY_DEVICE_OSVERSION, string);
    }

    public static String getOsVersion(Context context) {
        return getShardStr(context, KEY_DEVICE_OSVERSION, "");
    }

    public static void saveAndroidUuid(Context context, String string) {
        saveShardStr(context, KEY_DEVICE_ANDROIDUUID, string);
    }

    public static String getAndroidUuid(Context context) {
        return getShardStr(context, KEY_DEVICE_ANDROIDUUID, "");
    }

    public static void saveAndroidId(Context context, String string) {
        saveShardStr(context, KEY_DEVICE_ANDROIDID, string);
    }

    public static String getAndroidId(Context context) {
        return getShardStr(context, KEY_DEVICE_ANDROIDID, "");
    }

    public static void saveDeviceImei(Context context, String string) {
        saveShardStr(context, KEY_DEVICE_IMEI, string);
    }

    public static String getDeviceImei(Context context) {
        return getShardStr(context, KEY_DEVICE_IMEI, "");
    }

    /**
     * Generic read behind every typed getter above; backupValue is returned when the key has never
     * been stored.
     */
    public static String getShardStr(Context context, String key, String backupValue) {
        return getShareHelper(context).getString(key, backupValue);
    }

    public static void saveShardStr(Context context, String key, String value) {
        getShareHelper(context).putStr(key, value);
    }

    private static DeviceShardPreUtils getShareHelper(Context context) {
        if (sh == null) {
            sh = new DeviceShardPreUtils(context);
        }
        return sh;
    }


    /**
     * A null or empty key is dropped without writing anything. commit() writes to disk on the
     * calling thread, and its boolean result is not checked.
     */
    private void putStr(String key, String value) {
        if (key != null && !TextUtils.isEmpty(key)) {
            edit.putString(key, value);
            edit.commit();
        }
    }

    private String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

}
