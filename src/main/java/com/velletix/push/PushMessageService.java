/*
 * Relays push intents. Each start briefly enters the foreground. onHandleIntent then runs on the
 * IntentService worker thread and rebuilds the intent as a broadcast to PushMessageReceiver in
 * this package, named by the ACTION extra and carrying all extras.
 */
package com.velletix.push;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.velletix.push.util.LogMy;
import com.velletix.push.util.ServiceUtils;
import com.velletix.push.xypush.XYConstants;

/**
 * 把 action 附加数据及消息（xymessage / feedmessage）以广播转给本应用的 PushMessageReceiver
 */
public class PushMessageService extends IntentService {

    public PushMessageService() {
        super("PushMessageService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Enters and leaves the foreground at once; a failure there is only logged, so the
            // intent is still handled.
            ServiceUtils.startForeground(this);
            stopForeground(true);
        } catch (Exception e) {
            LogMy.e(e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        String action = intent.getStringExtra(XYConstants.ACTION);
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Intent broadcast = new Intent(action);
        // Setting the class name makes the broadcast explicit, so only this app's receiver gets
        // it.
        broadcast.setClassName(getPackageName(), PushMessageReceiver.class.getName());
        broadcast.putExtras(intent.getExtras());
        sendBroadcast(broadcast);
    }
}
