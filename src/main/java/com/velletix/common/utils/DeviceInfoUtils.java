/*
 * Reads device, network and package details through Android system services; each helper stands
 * alone, with no shared state. Telephony and Wi-Fi lookups first check the matching permission
 * with checkPhoneState or checkWifiState and return an empty string when it is missing. Failures
 * become a fallback value, such as an empty string, null or 1, instead of being thrown, and some
 * helpers log the exception through LogMy.
 */
package com.velletix.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Description: 获得设备相关信息
 */
public class DeviceInfoUtils {

    private static final String DEFAULT_OS_VERSION = "Android ";

    // 判断是否具有READ_PHONE_STATE权限
    public static boolean checkPhoneState(Context context) {
        // Asks the package manager whether this app's own package holds the permission; nothing is
        // requested from the user.
        if (PackageManager.PERMISSION_GRANTED != context.getPackageManager()
                .checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName())) {
            return false;
        }
        return true;
    }

    // 判断是否具有ACCESS_WIFI_STATE权限
    public static boolean checkWifiState(Context context) {
        if (PackageManager.PERMISSION_GRANTED != context.getPackageManager()
                .checkPermission(Manifest.permission.ACCESS_WIFI_STATE, context.getPackageName())) {
            return false;
        }
        return true;
    }
    
    /**
     * 判断当前设备是否有陀螺仪
     * @param ctx
     * @return
     */
    public static boolean isHaveGravity(Context ctx) {
        // True only when the sensor service is available and reports a gyroscope.
        SensorManager sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null || sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {
            return false;
        }
        return true;
    }

    /**
     * 获取设备操作系统版本号
     */
    public static String getAndoidOsVersion(Context context) {
        String android_osVersion;
        // The release needs no permission. Without it only the "Android " prefix is returned, so
        // the result is never null.
        if (Build.VERSION.RELEASE != null) {
            android_osVersion = DEFAULT_OS_VERSION + Build.VERSION.RELEASE;
            LogMy.i("android_osVersion:" + android_osVersion);
        } else {
            LogMy.e("android_osVersionOsVerson get failed");
            android_osVersion = DEFAULT_OS_VERSION;
        }
        return android_osVersion;
    }

    /**
     * 获得手机IMSI
     * 
     */
    public static String getIMSI(Context context) {
        // An empty string covers a missing permission, a missing telephony service, or any
        // exception from the lookup, which is dropped without logging; otherwise the subscriber ID
        // is returned as given.
        if (checkPhoneState(context)) {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyManager == null) {
                return "";
            }
            String deviceID = "";
            try {
                deviceID = mTelephonyManager.getSubscriberId();
                return deviceID;
            } catch (Exception e) {}
        }
        return "";
    }

    /**
     * 获取设备imei {@link TelephonyManager}
     * 
     */
    public static String getDeviceID(Context context) {
        if (checkPhoneState(context)) {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyManager == null) {
                return "";
            }
            String deviceID = "";
            try {
                // Same pattern as getIMSI, except that a failing lookup is logged.
                deviceID = mTelephonyManager.getDeviceId();
                return deviceID;
            } catch (Exception e) {
                LogMy.e(e);
            }
        }
        return "";
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;

    }

    /**
     * 获取设备路由mac
     * 
     * @return
     */
    public static String getRouterMac(Context mContext) {
        String bSSID = "";
        // Empty unless the Wi-Fi permission is held and Wi-Fi is enabled; then the BSSID from the
        // current connection info is returned.
        if (checkWifiState(mContext)) {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                bSSID = wifiManager.getConnectionInfo().getBSSID();
            }
        }
        return bSSID;
    }

    /**
     * 获取当前手机mac <tt>需要android.permission.ACCESS_WIFI_STATE<tt> 权限
     * 
     * @return
     */
    public static String getPhoneWifiMac(Context context) {
        if (context == null) { return ""; }
        if (checkWifiState(context)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = null;
            // An exception here is dropped and treated like having no connection info, which gives
            // an empty string.
            try {
                wifiInfo = wifiManager.getConnectionInfo();
            } catch (Exception e) {}
            if (wifiInfo == null) {
                // 不存在连接的系统
                return "";
            }
            return wifiInfo.getMacAddress();
        }
        return "";
    }

    /**
     * 获取当前手机eth0 mac
     * 
     * @return
     */
    public static String getEth0Mac() {
        try {
            String macSerial = "";
            // Every interface is scanned but only the one named eth0 is read. The result is ""
            // when there is no eth0, and null when eth0 has no hardware address or any exception
            // occurs.
            for (Enumeration<NetworkInterface> nilist = NetworkInterface.getNetworkInterfaces(); nilist.hasMoreElements();) {
                NetworkInterface ni = nilist.nextElement();

                if (!"eth0".equals(ni.getName())) {
                    continue;
                }
                byte[] macAddress = ni.getHardwareAddress();
                if (macAddress == null || macAddress.length == 0) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : macAddress) {
                    // Each byte becomes two uppercase hex digits and a colon; %X formats a byte as
                    // unsigned, so {0x0A, (byte) 0xFF} gives "0A:FF:" before the trailing colon is
                    // removed.
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                macSerial = sb.toString();
            }
            return macSerial;
        } catch (SocketException ex) {
            LogMy.e(ex);
            return null;
        } catch (Exception e) {
            LogMy.e(e);
            return null;
        }
    }


    /**
     * 获取设备的ANDROID_ID
     * 
     * @param mContext
     * @return
     */
    public static String getAndroidId(Context mContext) {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Falls back to version code 1 when the package info cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo pinfo = getPackageInfo(context);
        if (pinfo == null) {
            return 1;
        }
        return pinfo.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo pinfo = getPackageInfo(context);
        if (pinfo == null) {
            return "";
        }
        return pinfo.versionName;
    }

    /**
     * Any lookup failure, including a null context, is logged and gives null, which both callers
     * turn into their fallbacks.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(getPackageName(context), 16384);
        } catch (Exception e) {
            LogMy.e(e);
        }
        return pinfo;
    }

    public static String getPackageName(Context context) {
        if(context == null) {
            return "";
        }
        return context.getPackageName();
    }

    public static String getCurVersion(Context context) {
        String version = "";
        // Returns "" when the lookup throws or versionName is null or empty; otherwise the version
        // name.
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
            if (version == null || version.length() <= 0) { return ""; }
        } catch (Exception e) {
            LogMy.e(e);
        }
        return version;
    }

    // 当前版本的名称
    public static String getAppVersion(Context context) {
        String versionCode = "";
        // Three outcomes: the version name when it is non-empty, null when it is null or empty,
        // and "" when the lookup throws.
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionName;
            LogMy.i("versionCode = " + versionCode);
            if (versionCode != null && versionCode.length() > 0) { return versionCode; }
            return null;
        } catch (Exception e) {
            LogMy.e(e);
        }
        return versionCode;
    }

}
