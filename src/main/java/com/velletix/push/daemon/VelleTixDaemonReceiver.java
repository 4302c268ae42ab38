/*
 * Handles the repeating alarm broadcast: it logs the action when an intent is present and always
 * asks VelleTixDaemonHolder to start the service.
 */
package com.velletix.push.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velletix.push.util.LogMy;

public class VelleTixDaemonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            LogMy.i("onReceive() action: " + intent.getAction());
        }

        VelleTixDaemonHolder.startService();
    }
}
