/*
 * Stand-in for the vivo push SDK's receiver base class (no registry serves that SDK; no vivo push service runs
 * here). onReceive reads a registration id ("regId" extra) or a clicked notification ("msgId", "title",
 * "content" extras) and calls the hooks the push SDK overrides.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra("regId");
        if (regId != null) {
            onReceiveRegId(context, regId);
        } else if (intent.hasExtra("msgId")) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getStringExtra("msgId"),
                    intent.getStringExtra("title"), intent.getStringExtra("content")));
        }
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    public abstract void onReceiveRegId(Context context, String regId);
}
