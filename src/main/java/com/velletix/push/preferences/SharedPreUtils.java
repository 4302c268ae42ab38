/*
 * Holds the push client's settings (registration id, device token and signature, user name and
 * password, client id, server address, connection state, agreement flag, member order numbers and
 * the re-init time) under named keys. Each value is read or written through a private helper that
 * forwards to SharedMultiPreUtils. Only the user secret is transformed: it is encrypted with
 * AesUtil before storage and decrypted on read. Fallbacks are chosen per key: mostly an empty
 * string, 0 for the order number, false for the connection state and true for the agreement flag.
 * Some keys have overloads that let the caller pass its own fallback.
 */
package com.velletix.push.preferences;

import android.content.Context;
import android.text.TextUtils;

import com.velletix.push.util.AesUtil;

public class SharedPreUtils {

    // push channel_id
    private static final String KEY_NOTIFICATION_CHANNEL = "KEY_NOTIFICATION_CHANNEL";
    // push ipport
    private static final String KEY_IPPORT = "ipport";
    /**
     * Key names are the literal strings stored in the multi_data store; renaming one leaves values
     * saved under the old name unread by these getters.
     */
    private static final String KEY_CLIENTID = "clientid";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_RE_INITPUSH_TIME = "re_initpush_time";
    private static final String KEY_DEVICE_TOKEN = "deviceToken";
    private static final String KEY_DEVICE_SIGN = "deviceSign";
    private static final String KEY_USER_SECRET = "userSecret";
    private static final String KEY_USER_REGIDS = "user_regids";
    private static final String KEY_USER_PASSWORD = "userPassword";
    private static final String KEY_MEMBER_ORDER_NO = "memberOrderNo";
    private static final String KEY_RECEIVED_MEMBERORDERNO_CACHE = "received_member_order_no";
    private static final String KEY_CONNECT_STATE = "connect_state";
    private static final String KEY_SHOW_AGREMENT = "show_agrement";

    /**
     * The same value goes to AesUtil.encrypt in saveUserSecret and to AesUtil.decrypt in
     * getUserSecret, so a stored secret is decrypted with the key it was encrypted with.
     */
    private static final String AES_KEY = "REPLACE_WITH_32_CHAR_AES_KEY_000";

    // --- 推送设备唯一id--------//
    public static void saveRegId(Context context, String string) {
        saveShardStr(context, KEY_USER_REGIDS, string);
    }

    /**
     * Returns "" when no registration id has been saved.
     */
    public static String getRegId(Context context) {
        return getShardStr(context, KEY_USER_REGIDS, "");
    }

    // ------------加密存储的 userSecret--------------//
    public static void saveUserSecret(Context context, String secret) {
        // The output of AesUtil.encrypt is what gets stored; this method does not write the plain
        // secret.
        saveShardStr(context, KEY_USER_SECRET, AesUtil.encrypt(secret, AES_KEY));
    }

    public static String getUserSecret(Context context) {
        // An absent key yields "", which returns "" without calling decrypt; only a non-empty
        // stored value is decrypted.
        String secret = getShardStr(context, KEY_USER_SECRET, "");
        if (TextUtils.isEmpty(secret)) {
            return "";
        } else {
            return AesUtil.decrypt(secret, AES_KEY);
        }
    }

    // ---------推送设备唯一标识---------//
    public static void saveDeviceToken(Context context, String string) {
        saveShardStr(context, KEY_DEVICE_TOKEN, string);
    }

    public static String getDeviceToken(Context context) {
        // Delegates with "" as the fallback; the two-argument form lets a caller tell a missing
        // token from a stored one by passing a distinct value.
        return getDeviceToken(context, "");
    }

    public static String getDeviceToken(Context context, String backup) {
        return getShardStr(context, KEY_DEVICE_TOKEN, backup);
    }

    // ---------推送签名---------//
    public static void saveDeviceSign(Context context, String string) {
        saveShardStr(context, KEY_DEVICE_SIGN, string);
    }

    public static String getDeviceSign(Context context) {
        return getDeviceSign(context, "");
    }

    public static String getDeviceSign(Context context, String backup) {
        return getShardStr(context, KEY_DEVICE_SIGN, backup);
    }

    // ---------用户名---------//
    public static void saveUserName(Context context, String string) {
        saveShardStr(context, KEY_USER_NAME, string);
    }

    public static String getUserName(Context context) {
        return getUserName(context, "");
    }

    public static String getUserName(Context context, String backup) {
        return getShardStr(context, KEY_USER_NAME, backup);
    }

    // -------推送初始化时间-----//
    public static void saveInitPushTime(Context context, long time) {
        saveShardLong(context, KEY_RE_INITPUSH_TIME, time);
    }

    /**
     * There is no one-argument overload, so every caller must choose the value returned when no
     * time has been saved.
     */
    public static long getInitPushTime(Context context, long defaultTime) {
        return getShardLong(context, KEY_RE_INITPUSH_TIME, defaultTime);
    }

    // ---------clientId---------//
    public static void saveClientId(Context context, String string) {
        saveShardStr(context, KEY_CLIENTID, string);
    }

    public static String getClientId(Context context) {
        return getShardStr(context, KEY_CLIENTID, "");
    }

    // ---------push ip/port---------//
    public static void saveIpPort(Context context, String string) {
        saveShardStr(context, KEY_IPPORT, string);
    }

    public static String getIpPort(Context context) {
        return getIpPort(context, "");
    }

    public static String getIpPort(Context context, String backup) {
        return getShardStr(context, KEY_IPPORT, backup);
    }

    // ---------用户密码---------//
    public static void saveUserPassword(Context context, String string) {
        saveShardStr(context, KEY_USER_PASSWORD, string);
    }

    public static String getUserPassword(Context context, String backup) {
        return getShardStr(context, KEY_USER_PASSWORD, backup);
    }

    // --push channel_id-----//
    public static void saveNotificationChannelName(Context context) {
        saveShardStr(context, KEY_NOTIFICATION_CHANNEL, "");
    }

    public static String getNotificationChannelName(Context context) {
        return getShardStr(context, KEY_NOTIFICATION_CHANNEL, "");
    }


    // 保存会员订单流水号（长整型）
    public static void saveMemberOrderNo(Context context, long memberOrderNo) {
        saveShardLong(context, KEY_MEMBER_ORDER_NO, memberOrderNo);
    }

    // 获取会员订单流水号（长整型）
    public static long getMemberOrderNo(Context context) {
        // Returns 0 when nothing has been stored, so a missing value reads the same as a saved
        // order number of 0.
        return getShardLong(context, KEY_MEMBER_ORDER_NO, 0);
    }

    // 保存已接收流水号的缓存字符串
    public static void saveMemberOrderNoCache(Context context, String memberOrderNoCache) {
        // The cache is one opaque string whose format callers decide; this class only stores and
        // returns it.
        saveShardStr(context, KEY_RECEIVED_MEMBERORDERNO_CACHE, memberOrderNoCache);
    }

    // 获取已接收流水号的缓存字符串
    public static String getMemberOrderNoCache(Context context) {
        return getShardStr(context, KEY_RECEIVED_MEMBERORDERNO_CACHE, "");
    }

    // 移除已接收流水号的缓存字符串
    public static void removeMemberOrderNoCache(Context context) {
        // Deletes the key rather than writing "", so later reads fall back to the default "" as if
        // nothing had been saved.
        removeShared(context, KEY_RECEIVED_MEMBERORDERNO_CACHE);
    }

    // --------连接服务器状态----------------//
    public static void saveConnectState(Context context, boolean connectSuceess) {
        saveShardBoolean(context, KEY_CONNECT_STATE, connectSuceess);
    }

    public static boolean getConnectState(Context context) {
        // Defaults to false, so the client is reported as not connected until a connection result
        // is saved.
        return getShardBoolean(context, KEY_CONNECT_STATE, false);
    }

    // --------是否显示协议----------------//
    public static void saveShowAgrement(Context context, boolean showAgrement) {
        saveShardBoolean(context, KEY_SHOW_AGREMENT, showAgrement);
    }

    public static boolean getShowAgrement(Context context) {
        // Defaults to true, so the agreement counts as to be shown until false is explicitly
        // saved.
        return getShardBoolean(context, KEY_SHOW_AGREMENT, true);
    }


    // ---------------------------- 私有方法 ----------------------------------//
    private static String getShardStr(Context context, String key, String backupValue) {
        return SharedMultiPreUtils.getSharedString(context, key, backupValue);
    }

    private static void saveShardStr(Context context, String key, String value) {
        SharedMultiPreUtils.putSharedString(context, key, value);
    }

    private static long getShardLong(Context context, String key, long backupValue) {
        return SharedMultiPreUtils.getSharedLong(context, key, backupValue);
    }

    private static void saveShardLong(Context context, String key, long value) {
        SharedMultiPreUtils.putSharedLong(context, key, value);
    }


    private static int getShardInt(Context context, String key, int backupValue) {
        return SharedMultiPreUtils.getSharedInt(context, key, backupValue);
    }

    private static void saveShardInt(Context context, String key, int value) {
        SharedMultiPreUtils.putSharedInt(context, key, value);
    }

    private static boolean getShardBoolean(Context context, String key, boolean backupValue) {
        return SharedMultiPreUtils.getSharedBoolean(context, key, backupValue);
    }

    private static void saveShardBoolean(Context context, String key, boolean value) {
        SharedMultiPreUtils.putSharedBoolean(context, key, value);
    }

    private static void cleanShared(Context context, String key) {
        SharedMultiPreUtils.clear(context);
    }

    private static void removeShared(Context context, String key) {
        SharedMultiPreUtils.remove(context, key);
    }
}
