package com.velletix.push.interfaces;

import android.content.Context;

import com.velletix.push.bean.VelleTixPushMessage;

/**
 * 消息结果回调
 */
public interface XYMessageCallbackable {
    //收到消息
    public void msgArrive(Context context, VelleTixPushMessage mVelleTixPushMessage);

    //忽略消息
    public void msgIgnore(Context context, VelleTixPushMessage mVelleTixPushMessage);

    //点击通知栏
    public void msgOpen(Context context, VelleTixPushMessage mVelleTixPushMessage);

    //通知栏显示
    public void msgShow(Context context, VelleTixPushMessage mVelleTixPushMessage);
}
