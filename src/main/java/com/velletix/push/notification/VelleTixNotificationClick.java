package com.velletix.push.notification;

import android.content.Context;

import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.interfaces.XYMessageArrivalable;
import com.velletix.push.util.CompareUtils;
import com.velletix.push.util.VelleTixJumpUtils;

/**
 * Notification消息点击事件
 */

public class VelleTixNotificationClick implements XYMessageArrivalable {
    /**
     * Checks run in order: URL, activity, no jump, app. The first match wins, and a message
     * matching none of them does nothing.
     */
    @Override
    public void messageCallBack(Context context, VelleTixPushMessage message) {
        //点击事件的处理
        if (CompareUtils.isJumpToUrl(message)) {
            // Each action below delegates to VelleTixJumpUtils; overriding one in a subclass
            // replaces only that default.
            openUrl(context, message);
        } else if (CompareUtils.isJumpToActivity(message)) {
            openActivity(context, message);
        } else if (CompareUtils.isJumpToNo(message)) {
            // A "no jump" message still reaches the custom action hook rather than being dropped.
            customNotificationAction(context, message);
        } else if (CompareUtils.isJumpToApp(message)) {
            launchApp(context, message);
        }
    }

    /**
     * 打开URL
     *
     * @param context 上下文
     * @param message 消息对象
     */
    public void openUrl(Context context, VelleTixPushMessage message) {
        //触发默认的
        VelleTixJumpUtils.openUrl(context, message);
    }

    /**
     * 打开应用内的某个Activity
     *
     * @param context 上下文
     * @param message 消息对象
     */
    public void openActivity(Context context, VelleTixPushMessage message) {
        //触发默认的
        VelleTixJumpUtils.openActivity(context, message);
    }

    /**
     * 启动app
     *
     * @param message 消息对象
     */
    public void launchApp(Context context, VelleTixPushMessage message) {
        //触发默认的
        VelleTixJumpUtils.launchApp(context, message);
    }

    /**
     * 自定义行为
     *
     * @param context 上下文
     * @param message 消息对象
     */
    public void customNotificationAction(Context context, VelleTixPushMessage message) {
        //触发默认的
        VelleTixJumpUtils.customNotificationAction(context, message);
    }

    /**
     * Mirrors the four overridable actions above; this class does not implement it.
     */
    public interface Callback {
        void openUrl(Context context, VelleTixPushMessage velleTixPushMessage);

        void openActivity(Context context, VelleTixPushMessage velleTixPushMessage);

        void launchApp(Context context, VelleTixPushMessage velleTixPushMessage);

        void customNotificationAction(Context context, VelleTixPushMessage velleTixPushMessage);
    }
}
