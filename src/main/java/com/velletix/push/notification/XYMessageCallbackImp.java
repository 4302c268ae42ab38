/*
 * Reports each step of a message's life, namely arrival, display, open and ignore, by passing the
 * context and message unchanged to the matching static InitPushProcess method; the class keeps no
 * state of its own.
 */
package com.velletix.push.notification;

import android.content.Context;

import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.core.InitPushProcess;
import com.velletix.push.interfaces.XYMessageCallbackable;

public class XYMessageCallbackImp implements XYMessageCallbackable {

    @Override
    public void msgArrive(Context context, VelleTixPushMessage message) {
        InitPushProcess.pushInfoBackArrive(context,message);
    }

    @Override
    public void msgShow(Context context, VelleTixPushMessage message) {
        InitPushProcess.pushInfoBackShow(context,message);
    }


    @Override
    public void msgOpen(Context context, VelleTixPushMessage message) {
        InitPushProcess.pushInfoBackOpen(context,message);
    }
    @Override
    public void msgIgnore(Context context, VelleTixPushMessage message) {
        InitPushProcess.pushInfoBackIgnore(context,message);
    }

}
