/*
 * Turns each channel's raw callbacks into the SDK's message objects and sends them to the app
 * through TransmitDataManager, using one action per kind. Command results are broadcast first.
 * When CompareUtils deems a result a successful third-party registration, its token is also handed
 * to InitPushProcess. Third-party messages are built by CombinDataUtils, given an id from msgId if
 * they have none, and routed by display type as either a notification or a pass-through message.
 */
package com.velletix.push;

import android.content.Context;

import com.velletix.push.bean.VelleTixPushCommandMessage;
import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.core.InitPushProcess;
import com.velletix.push.interfaces.VelleTixPushAction;
import com.velletix.push.util.CombinDataUtils;
import com.velletix.push.util.CompareUtils;
import com.velletix.push.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 各通道（自有、小米、vivo…）的结果、消息、通知、点击统一转发给应用的接收器
 */
public class VelleTixRepeater {

    public static void transmitCommandResult(Context context, String channel, int type, int resultCode,
                                             String token, String extraMsg, String error) {
        VelleTixPushCommandMessage message = CombinDataUtils.getCommandMsg(channel, type, resultCode, token, extraMsg, error);
        TransmitDataManager.sendPushData(context, VelleTixPushAction.ACTION_RECEIVE_COMMAND_RESULT, message);
        // 第三方通道注册成功：把它的 token 报给推送服务
        if (CompareUtils.isUploadToken(channel, type, resultCode)) {
            InitPushProcess.initThirdChannel(context, channel, token);
        }
    }

    /**
     * 第三方通道的消息
     */
    public static void transmitMessage(Context context, String channel, String msgId, String displayType,
                                       String title, String content, String huaWeiMsg, Map<String, String> extras) {
        VelleTixPushMessage base = new VelleTixPushMessage();
        base.setDisplayType(displayType);
        base.setTitle(title);
        base.setContent(content);
        VelleTixPushMessage message = CombinDataUtils.getVelleTixPushMessage(channel, displayType, title, content,
                huaWeiMsg, extras == null ? new HashMap<String, String>() : extras, base);
        // When the builder returns no message, nothing is broadcast.
        if (message == null) {
            return;
        }
        // Only an id of 0 is replaced. convertLong yields 0 for a null or non-numeric msgId, so
        // "abc" leaves the id at 0, while " 42 " gives 42.
        if (message.getMessageId() == 0) {
            message.setMessageId(StringUtils.convertLong(msgId));
        }
        // Display types that CompareUtils marks as notifications go to the notification action;
        // all others go to the pass-through action.
        if (CompareUtils.isShowNotificate(displayType)) {
            transmitNotification(context, channel, message);
        } else {
            transmitMessage(context, channel, message);
        }
    }

    public static void transmitMessage(Context context, String channel, VelleTixPushMessage message) {
        TransmitDataManager.sendPushData(context, VelleTixPushAction.ACTION_RECEIVE_THROUGH_MESSAGE, message);
    }

    public static void transmitNotification(Context context, String channel, VelleTixPushMessage message) {
        TransmitDataManager.sendPushData(context, VelleTixPushAction.ACTION_RECEIVE_NOTIFICATION, message);
    }

    public static void transmitNotificationClick(Context context, String channel, VelleTixPushMessage message) {
        TransmitDataManager.sendPushData(context, VelleTixPushAction.ACTION_RECEIVE_NOTIFICATION_CLICK, message);
    }
}
