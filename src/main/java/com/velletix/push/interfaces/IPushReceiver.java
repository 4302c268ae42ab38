package com.velletix.push.interfaces;

import android.content.Context;

import com.velletix.push.bean.VelleTixPushCommandMessage;
import com.velletix.push.bean.VelleTixPushMessage;

/**
 * 新颜推送接受业务接口
 */
public interface IPushReceiver {
    /**
     * 收到命令执行结果
     *
     * @param context     上下文
     * @param velleTixPushCommandMessage 消息结果
     */
    void onCommandResult(Context context, VelleTixPushCommandMessage velleTixPushCommandMessage);

    /**
     * 收到通知栏消息通知
     *
     * @param context  上下文
     * @param velleTixPushMessage 推送消息
     */
    void onReceiveNotificationMsg(Context context, VelleTixPushMessage velleTixPushMessage);

    /**
     * 收到通知栏消息点击
     *
     * @param context  上下文
     * @param velleTixPushMessage 推送消息
     */
    void onReceiveNotificationMsgClicked(Context context,VelleTixPushMessage velleTixPushMessage);

    /**
     * 收到透传消息
     *
     * @param context  上下文
     * @param velleTixPushMessage 推送消息
     */
    void onReceivePassThroughMessage(Context context,VelleTixPushMessage velleTixPushMessage);
}
