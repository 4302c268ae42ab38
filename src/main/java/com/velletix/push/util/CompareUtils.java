/*
 * Groups stateless string predicates that classify channels, intent actions, after-open behaviour
 * and server results, plus comparisons against values stored through SharedPreUtils. The literal
 * comparisons put the constant first, so a null argument gives false rather than throwing.
 * isNewConnect combines the stored client-id and ip:port checks, and isReceivedMsg(Context, ...)
 * looks up the order-number cache that CombinDataUtils.saveMsgIdToCache appends to.
 */
package com.velletix.push.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.velletix.push.bean.XYProgressFile;
import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.preferences.SharedPreUtils;

public class CompareUtils {

    // 网络返回正确
    private static final String DEFAULT_VAL_TRUE = "true";
    // 缺省值 1
    private static final String DEFAULT_VAL_ONE = "1";

    /**
     * Matches only the exact lowercase "true"; "TRUE", " true" or null give false.
     */
    public static boolean isResponseOk(String responseVal) {
        return DEFAULT_VAL_TRUE.equals(responseVal);
    }

    /**
     * Matches only the exact string "1"; values such as "01" or " 1" give false.
     */
    public static boolean compareValue(String configVal) {
        return DEFAULT_VAL_ONE.equals(configVal);
    }

    public static boolean isNewConnect(Context context, String clientId, String ipPort) {
        // True when either stored value is missing or differs. Because an empty side counts as a
        // mismatch, a first run with nothing stored always reports a new connection. Example:
        // stored client id "c1", given "c1", stored ipPort empty, so compareIpPort is false and
        // the result is true.
        return !compareClientId(context, clientId)
                || !compareIpPort(context, ipPort);
    }

    public static boolean compareClientId(Context context, String clientId) {
        String oldClientId = SharedPreUtils.getClientId(context.getApplicationContext());
        // An empty value on either side means "not equal", so two empty values are never treated
        // as the same.
        if (TextUtils.isEmpty(oldClientId) || TextUtils.isEmpty(clientId)) {
            return false;
        }
        return oldClientId.equals(clientId);
    }

    public static boolean compareIpPort(Context context, String ipPort) {
        String oldIpPort = SharedPreUtils.getIpPort(context.getApplicationContext());
        if (TextUtils.isEmpty(oldIpPort) || TextUtils.isEmpty(ipPort)) {
            return false;
        }
        return oldIpPort.equals(ipPort);
    }

    /**
     * Checks one message against a given id without reading the cache; an empty id is never a
     * match.
     */
    public static boolean isReceivedMsg(VelleTixPushMessage message, String id) {
        if (message == null || TextUtils.isEmpty(id)) {
            return false;
        }
        return id.equals(message.getMemberOrderNo());
    }

    public static boolean isReceivedMsg(Context context, VelleTixPushMessage message) {
        // A null message or an empty order number is reported as not received, and so is an empty
        // cache.
        if (message == null || TextUtils.isEmpty(message.getMemberOrderNo())) {
            return false;
        }
        String cache = SharedPreUtils.getMemberOrderNoCache(context);
        if (TextUtils.isEmpty(cache)) {
            return false;
        }
        return cache.contains(message.getMemberOrderNo());
    }

    public static boolean isHaveTopic(String action, VelleTixPushMessage msg) {
        if (msg == null) {
            return false;
        }
        // "OPEN" needs a non-empty confirm tag and "IGNORE" a non-empty cancel tag; any other
        // action gives false.
        if ("OPEN".equals(action)) {
            return !TextUtils.isEmpty(msg.getTriggerConfirmTag());
        }
        if ("IGNORE".equals(action)) {
            return !TextUtils.isEmpty(msg.getTriggerCancelTag());
        }
        return false;
    }

    /**
     * 推送消息处理时 应答
     */
    public static boolean isNotificateMsgDeal(String action) {
        // Exactly three action strings count: message arrival, notification click and notification
        // delete.
        return "com.velletix.push.pushservice.action.MESSAGEARRIVED".equals(action)
                || "com.velletix.push.pushservice.action.notification.CLICK".equals(action)
                || "com.velletix.push.pushservice.action.notification.DELETE".equals(action);
    }

    /**
     * 调用第三方 厂商渠道
     */
    public static boolean isThirdChannel(String channel) {
        // Any value other than this literal counts as a third-party channel, including null and
        // other spellings of the same word.
        return !"VELLETIX".equals(channel);
    }

    /**
     * 是否 token 过期
     */
    public static boolean isTokenOverdue(String statusCode) {
        // Only this one status string is treated as an expired token.
        if ("DECRYPT_SIGN_FAILURE".equals(statusCode)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 第三方厂商渠道 && 注册回调 && 请求成功
     */
    public static boolean isUploadToken(String channel, int type, int statusCode) {
        // Example: a third-party channel with type 2001 and status 200 gives true; the same call
        // with status 500, or with the channel this literal excludes, gives false.
        return isThirdChannel(channel)
                && 2001 == type && 200 == statusCode;
    }

    /**
     * 通知栏提醒
     */
    public static boolean isShowNotificate(String displayType) {
        return "NOTIFICATION".equals(displayType);
    }

    public static boolean isChannelXiaoMi(String channel) {
        return "MIUI".equals(channel);
    }

    public static boolean isChannelHwaWei(String channel) {
        return "EMUI".equals(channel);
    }

    public static boolean isChannelMeiZu(String channel) {
        return "FLYME".equals(channel);
    }

    public static boolean isChannelOppo(String channel) {
        return "OPPO".equals(channel);
    }

    public static boolean isChannelVivo(String channel) {
        return "VIVO".equals(channel);
    }

    public static boolean isChannelVelleTix(String channel) {
        return "VELLETIX".equals(channel);
    }

    /**
     * The four isJumpTo methods test the same field against different literals, so at most one of
     * them is true for a message, and all are false for null.
     */
    public static boolean isJumpToUrl(VelleTixPushMessage message) {
        if (message == null) {
            return false;
        }
        return "GO_URL".equals(message.getAfterOpen());
    }

    public static boolean isJumpToActivity(VelleTixPushMessage message) {
        if (message == null) {
            return false;
        }
        return "GO_ACTIVITY".equals(message.getAfterOpen());
    }

    public static boolean isJumpToApp(VelleTixPushMessage message) {
        if (message == null) {
            return false;
        }
        return "GO_APP".equals(message.getAfterOpen());
    }

    public static boolean isJumpToNo(VelleTixPushMessage message) {
        if (message == null) {
            return false;
        }
        return "GO_NO".equals(message.getAfterOpen());
    }

    public static boolean isThisApp(Context context, XYProgressFile entity) {
        if (entity == null) {
            return false;
        }
        if (TextUtils.isEmpty(entity.getPackageName())) {
            return false;
        }
        // Compares the record's package name with this app's; a null record or an empty package
        // name gives false first.
        String packageName = context.getPackageName();
        return packageName.equals(entity.getPackageName());
    }

    public static boolean isBigImageStyle(String image) {
        // 应用是针对 Android 4.1（API 级别 16）或更高版本而构建的，可以向通知添加丰富的内容。
        // 图像通知使用户能够预览通知内容
        return Build.VERSION.SDK_INT >= 16
                && StringUtils.isImageUrl(image);
    }

    public static boolean isBigTextStyle(String content) {
        // 应用是针对 Android 4.1（API 级别 16）或更高版本而构建的，可以向通知添加丰富的内容。
        return Build.VERSION.SDK_INT >= 16 && !StringUtils.isContentEmpty(content);
    }
}
