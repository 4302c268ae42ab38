/*
 * Stand-in for the XiaoMi push SDK's receiver base class (no registry serves that SDK). The stand-in
 * MiPushClient delivers command results to the app's subclass as a broadcast (action ACTION, package-scoped);
 * onReceive turns it back into a MiPushCommandMessage. No XiaoMi push service runs here: what it would deliver
 * comes as the same broadcast with a message's extras (messageId, passThrough 1 = pass-through, title,
 * description, extra a HashMap, clicked for a tapped notification) and reaches the matching hook.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("messageId")) {
            MiPushMessage pushed = new MiPushMessage();
            pushed.messageId = intent.getStringExtra("messageId");
            pushed.passThrough = intent.getIntExtra("passThrough", 0);
            pushed.title = intent.getStringExtra("title");
            pushed.description = intent.getStringExtra("description");
            if (intent.getSerializableExtra("extra") != null) {
                pushed.extra = (HashMap<String, String>) intent.getSerializableExtra("extra");
            }
            if (pushed.passThrough == 1) {
                onReceivePassThroughMessage(context, pushed);
            } else if (intent.getBooleanExtra("clicked", false)) {
                onNotificationMessageClicked(context, pushed);
            } else {
                onNotificationMessageArrived(context, pushed);
            }
            return;
        }
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.command = intent.getStringExtra("command");
        ArrayList<String> arguments = intent.getStringArrayListExtra("arguments");
        if (arguments != null) {
            message.arguments = arguments;
        }
        message.resultCode = intent.getLongExtra("resultCode", 0L);
        message.reason = intent.getStringExtra("reason");
        if ("register".equals(message.command)) {
            onReceiveRegisterResult(context, message);
        }
        onCommandResult(context, message);
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
