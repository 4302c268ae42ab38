package com.velletix.push.interfaces;

import android.content.Context;

import com.velletix.push.bean.VelleTixPushMessage;

/**
 * 通知的处理动作
 */
public interface VelleTixNotificationable {
    //自定义
    void customNotifactionAction(Context context, VelleTixPushMessage mVelleTixPushMessage);

    //打开应用
    void launchApp(Context context, VelleTixPushMessage mVelleTixPushMessage);

    //打开应用页面
    void openActivity(Context context, VelleTixPushMessage mVelleTixPushMessage);

    //打开h5页面
    void openUrl(Context context, VelleTixPushMessage mVelleTixPushMessage);
}
