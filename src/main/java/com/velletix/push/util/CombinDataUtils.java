/*
 * Builds push message objects from per-channel inputs, assembles command-result messages, and
 * records the order numbers of received messages. getVelleTixPushMessage chooses the conversion by
 * channel string: the first matched channel builds a new message from title, content and three
 * JSON entries of a map; the second parses a single JSON string; three more keep the caller's
 * message; any other channel yields null. A non-null result is then stamped with the channel.
 * saveMsgIdToCache appends to a comma-separated cache read and written through SharedPreUtils.
 */
package com.velletix.push.util;

import android.content.Context;
import android.text.TextUtils;

import com.velletix.push.bean.VelleTixPushCommandMessage;
import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.preferences.SharedPreUtils;

import java.util.Map;

public class CombinDataUtils {

    /**
     * 转换 对象
     */

    public static VelleTixPushMessage getVelleTixPushMessage(String channelType, String displayType, String title, String content, String huaWeiMsg, Map<String, String> miPushMap, VelleTixPushMessage message) {
        // The message parameter is replaced in the first two branches, so its incoming value only
        // matters for the three pass-through channels.
        if (CompareUtils.isChannelXiaoMi(channelType)) {
            message = getMiPushMsg(displayType, title, content, miPushMap);
        } else if (CompareUtils.isChannelHwaWei(channelType)) {
            message = getHuaWeiPushMsg(huaWeiMsg);
        } else if (CompareUtils.isChannelOppo(channelType) || CompareUtils.isChannelVivo(channelType) || CompareUtils.isChannelVelleTix(channelType)) {
            // OPPO、VIVO、VELLETIX 渠道沿用传入的消息
        } else {
            // An unknown or null channelType discards even a message passed in, because every
            // channel check compares a literal to the argument.
            message = null;
        }
        // Covers the null from the unknown-channel branch and a null passed through by a
        // pass-through channel.
        if (message != null) {
            message.setChannelType(channelType);
        }
        return message;
    }

    private static VelleTixPushMessage getVivoPushMsg(String title, String content) {
        VelleTixPushMessage message = new VelleTixPushMessage();
        message.setTitle(title);
        message.setContent(content);
        return message;
    }

    /**
     * displayType is copied only when it equals "NOTIFICATION", otherwise the bean keeps its own
     * value; miPushMap must be non-null because get is called on it three times.
     */
    private static VelleTixPushMessage getMiPushMsg(String displayType, String title, String content, Map<String, String> miPushMap) {
        VelleTixPushMessage message = new VelleTixPushMessage();
        message.setTitle(title);
        if (CompareUtils.isShowNotificate(displayType)) {
            message.setDisplayType(displayType);
        }
        message.setContent(content);
        JsonUtil.coverPlayloadMsg(message, miPushMap.get("xy_payload"));
        JsonUtil.coverBodyMsg(message, miPushMap.get("xy_body"));
        JsonUtil.coverExtraMsg(message, miPushMap.get("xy_extra"));
        return message;
    }

    private static VelleTixPushMessage getHuaWeiPushMsg(String huaWeiMsg) {
        return JsonUtil.parseMessage(huaWeiMsg);
    }

    /**
     * 组拼 命令 消息
     * @param extraMsg 透传的消息
     */
    public static VelleTixPushCommandMessage getCommandMsg(String channelType, int type, int statusCode, String token, String extraMsg, String error) {
        // Copies all six arguments as given with no validation, so null token, extra or error stay
        // null.
        VelleTixPushCommandMessage message = new VelleTixPushCommandMessage();
        message.setChannel(channelType);
        message.setType(type);
        message.setResultCode(statusCode);
        message.setToken(token);
        message.setExtraMsg(extraMsg);
        message.setError(error);
        return message;
    }

    /**
     * 保存 收到的保单号
     */
    public static void saveMsgIdToCache(Context context, VelleTixPushMessage message) {
        // Messages without an order number are skipped, so no empty entries enter the cache.
        if (message == null || TextUtils.isEmpty(message.getMemberOrderNo())) {
            return;
        }
        // Example: cache "A1" and order "B2" give "A1,B2"; an empty cache gives "B2" with no
        // leading comma. Duplicates are not checked here; isReceivedMsg(Context, message) in
        // CompareUtils reads the same cache.
        String cache = SharedPreUtils.getMemberOrderNoCache(context);
        SharedPreUtils.saveMemberOrderNoCache(context,
                TextUtils.isEmpty(cache) ? message.getMemberOrderNo() : cache + "," + message.getMemberOrderNo());
    }
}
