/*
 * A base broadcast receiver that routes push broadcasts to IPushReceiver callbacks by intent
 * action. onReceive has TransmitDataManager extract the Parcelable payload, casts it to a command
 * or message type chosen by the action, and calls the matching callback. The command-result and
 * pass-through handlers are not implemented here. Notification arrival does nothing by default,
 * and a click opens the message's target through VelleTixJumpUtils.
 */
package com.velletix.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.velletix.push.bean.VelleTixPushCommandMessage;
import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.interfaces.IPushReceiver;
import com.velletix.push.interfaces.VelleTixPushCode;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.VelleTixJumpUtils;

public abstract class BaseXYPushReceiver extends BroadcastReceiver implements IPushReceiver, VelleTixPushCode {

    public BaseXYPushReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The payload is parsed before the action is checked, so parsing runs even for actions
        // that match no branch. Each cast assumes the payload fits its action:
        // VelleTixPushCommandMessage for command results and VelleTixPushMessage for the other
        // three actions.
        Parcelable parcelable = TransmitDataManager.parsePushData(intent);
        if ("com.velletix.push.pushservice.ACTION_RECEIVE_COMMAND_RESULT".equals(action)) {
            onCommandResult(context, (VelleTixPushCommandMessage) parcelable);
        } else if ("com.velletix.push.pushservice.ACTION_RECEIVE_THROUGH_MESSAGE".equals(action)) {
            onReceivePassThroughMessage(context, (VelleTixPushMessage) parcelable);
        } else if ("com.velletix.push.pushservice.ACTION_RECEIVE_NOTIFICATION".equals(action)) {
            onReceiveNotificationMsg(context, (VelleTixPushMessage) parcelable);
        } else if ("com.velletix.push.pushservice.ACTION_RECEIVE_NOTIFICATION_CLICK".equals(action)) {
            onReceiveNotificationMsgClicked(context, (VelleTixPushMessage) parcelable);
        }
        // Every broadcast, matched or not, is logged with its action and payload.
        LogMy.d(String.format("%s--%s", action, String.valueOf(parcelable)));
    }

    @Override
    public void onReceiveNotificationMsg(Context context, VelleTixPushMessage message) {

    }

    @Override
    public void onReceiveNotificationMsgClicked(Context context, VelleTixPushMessage message) {
        VelleTixJumpUtils.jump(context, message);
    }
}
