/*
 * Holds the string constants shared by the push channels: broadcast actions for command results,
 * notification arrival, notification clicks and pass-through messages, the two message type
 * values, and the channel identifiers.
 */
package com.velletix.push.interfaces;

/**
 * 新颜推送的相关常量
 */
public interface VelleTixPushAction {
    String ACTION_RECEIVE_COMMAND_RESULT = "com.velletix.push.pushservice.ACTION_RECEIVE_COMMAND_RESULT";
    String ACTION_RECEIVE_NOTIFICATION = "com.velletix.push.pushservice.ACTION_RECEIVE_NOTIFICATION";
    String ACTION_RECEIVE_NOTIFICATION_CLICK = "com.velletix.push.pushservice.ACTION_RECEIVE_NOTIFICATION_CLICK";
    String ACTION_RECEIVE_THROUGH_MESSAGE = "com.velletix.push.pushservice.ACTION_RECEIVE_THROUGH_MESSAGE";


    /**
     *  消息类型:通知栏消息和普通消息
     */
    String MESSAGE_TYPE_NOTIFICATION = "NOTIFICATION";
    String MESSAGE_TYPE_MESSAGE = "MESSAGE";

    /**
     * Channel identifiers sent with each forwarded message; the Xiaomi receiver tags everything
     * with PUSH_CHANNEL_XIAOMI.
     */
    String PUSH_CHANNEL_XIAOMI="MIUI";
    String PUSH_CHANNEL_HUAWEI ="EMUI";
    String PUSH_CHANNEL_OPPO ="OPPO";
    String PUSH_CHANNEL_VIVO ="VIVO";
    String PUSH_CHANNEL_MEIZU ="FLYME";


    /**
     * 默认走自有sdk推送通道
     */
    String PUSH_CHANNEL_DEFAULT ="VELLETIX";

}
