/*
 * An IntentService base with the same default handling as the push receiver base. Notification
 * arrival is ignored, a click jumps via VelleTixJumpUtils, and the other IPushReceiver callbacks
 * are not implemented here.
 */
package com.velletix.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.interfaces.IPushReceiver;
import com.velletix.push.interfaces.VelleTixPushCode;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.ServiceUtils;
import com.velletix.push.util.VelleTixJumpUtils;

public abstract class BaseXYPushService extends IntentService implements IPushReceiver, VelleTixPushCode {

    public BaseXYPushService(String name) {
        super(name);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Enters and immediately leaves the foreground before IntentService queues the intent for
        // its worker thread. A failure is only logged, so the intent is still queued.
        try {
            ServiceUtils.startForeground(this);
            stopForeground(true);
        } catch (Exception e) {
            LogMy.e(e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onReceiveNotificationMsg(Context context, VelleTixPushMessage message) {

    }

    @Override
    public void onReceiveNotificationMsgClicked(Context context, VelleTixPushMessage message) {
        VelleTixJumpUtils.jump(context, message);
    }
}
