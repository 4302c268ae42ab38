/*
 * Declares a single callback that receives a context and a push message on arrival.
 */
package com.velletix.push.interfaces;

import android.content.Context;

import com.velletix.push.bean.VelleTixPushMessage;

/**
 * 定制消息到达回调
 */
public interface XYMessageArrivalable {
    void messageCallBack(Context context, VelleTixPushMessage message);
}
