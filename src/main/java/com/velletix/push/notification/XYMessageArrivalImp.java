/*
 * Routes an arrived push message by its display type: MESSAGE goes to customMessage, NOTIFICATION
 * to the customer-notification chain of VelleTixNotificationUtils, and any other or null type is
 * ignored.
 */
package com.velletix.push.notification;

import android.annotation.SuppressLint;
import android.content.Context;

import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.interfaces.XYMessageArrivalable;

public class XYMessageArrivalImp implements XYMessageArrivalable {
    @Override
    public void messageCallBack(Context context, VelleTixPushMessage message) {
        //message_type  MESSAGE,NOTIFICATION
        if ("MESSAGE".equals(message.getDisplayType())) {
            customMessage(context, message);
        } else if ("NOTIFICATION".equals(message.getDisplayType())) {
            customNotificationMessage(context, message);
        }
    }

    //收到消息,自定义
    @SuppressLint("StaticFieldLeak")
    public void customNotificationMessage(Context context, VelleTixPushMessage message) {
        // Uses the default customer path: service click intent, random id and app launcher icon.
        VelleTixNotificationUtils.showCustomerNotification(context, message);
    }

    /**
     * Empty body, so MESSAGE arrivals have no effect unless a subclass overrides this.
     */
    public void customMessage(Context context, VelleTixPushMessage message){
    }
}
