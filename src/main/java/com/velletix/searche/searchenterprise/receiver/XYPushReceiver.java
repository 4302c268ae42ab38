package com.velletix.searche.searchenterprise.receiver;

import android.content.Context;
import android.util.Log;

import com.velletix.push.BaseXYPushReceiver;
import com.velletix.push.bean.VelleTixPushCommandMessage;
import com.velletix.push.bean.VelleTixPushMessage;

/**
 * The app's push receiver (MainActivity hands it to VelleTixPush.initPushRe): command results and
 * pass-through messages are logged; shown notifications and clicks keep BaseXYPushReceiver's handling.
 */
public class XYPushReceiver extends BaseXYPushReceiver {
    private static final String TAG = "XYPushReceiver";

    @Override
    public void onCommandResult(Context context, VelleTixPushCommandMessage message) {
        Log.i(TAG, "command result: " + message);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, VelleTixPushMessage message) {
        Log.i(TAG, "pass-through message: " + message);
    }
}
