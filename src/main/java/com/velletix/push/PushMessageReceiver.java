/*
 * Receives push broadcasts and passes them on to listeners held by the XYPush singleton and to a
 * message callback. Notification actions, as judged by CompareUtils.isNotificateMsgDeal, carry an
 * xymessage extra and go to the arrival, click or delete handlers. Every other non-empty action is
 * treated as a tag, alias or log result carrying a feedmessage extra. Listeners are fetched again
 * on each broadcast, and every callback receives the application context held in the static
 * mContext.
 */
package com.velletix.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velletix.push.bean.FeedMessage;
import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.interfaces.XYAdditionInfoable;
import com.velletix.push.interfaces.XYMessageArrivalable;
import com.velletix.push.interfaces.XYMessageCallbackable;
import com.velletix.push.notification.XYMessageCallbackImp;
import com.velletix.push.util.CompareUtils;
import com.velletix.push.util.LogMy;
import com.velletix.push.xypush.XYPush;

/**
 * 推送监听类
 *
 */
public final class PushMessageReceiver extends BroadcastReceiver {

    private XYMessageArrivalable notificationClickListenter;
    private XYMessageArrivalable messageArrivalListenter;
    private XYMessageCallbackable messageCallbackListener;


    private static Context mContext;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Stored before the null checks, so it is set on every call. Because the field is static,
        // it is shared across instances and holds the application context from the most recent
        // broadcast.
        mContext = context.getApplicationContext();
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        notificationClickListenter = XYPush.getInstents().getVelletixNotificationClickListenter();
        messageArrivalListenter = XYPush.getInstents().getmessageArrivalListenter();
        // getMessageCallbackListener never returns null, so the callback checks below always pass.
        // The click and arrival listeners may be null and are checked before each use.
        messageCallbackListener = getMessageCallbackListener();
        /*判断是否为处理通知的*/
        LogMy.i("onReceive action=" + action);
        if (CompareUtils.isNotificateMsgDeal(action)) {
            VelleTixPushMessage message = intent.getParcelableExtra("xymessage");
            if (message == null) {
                return;
            }
            if ("com.velletix.push.pushservice.action.MESSAGEARRIVED".equals(action)) {
                msgArrivedDeal(message);
            } else if ("com.velletix.push.pushservice.action.notification.CLICK".equals(action)) {
                msgClickDeal(message);
            } else if ("com.velletix.push.pushservice.action.notification.DELETE".equals(action)) {
                msgDeleteDeal(message);
            }
            // An action accepted as a notification action but matching none of the three branches
            // is dropped here and does not reach the tag handling.
            return;
        }
        /*处理tag 和alias*/
        tagsAndAliasDeal(intent, action);
    }

    /*通知到达的回调*/
    private void msgArrivedDeal(VelleTixPushMessage message) {
        // A message whose display type is neither MESSAGE nor NOTIFICATION, including null, gets
        // only msgArrive. The equals calls are made on the string literals, so a null type is
        // never dereferenced.
        if (messageCallbackListener != null) {
            messageCallbackListener.msgArrive(mContext, message);
        }
        // Both display types reach the arrival listener; only NOTIFICATION is also reported as shown.
        if ("MESSAGE".equals(message.getDisplayType())) {
            if (messageArrivalListenter != null) {
                messageArrivalListenter.messageCallBack(mContext, message);
            }
        } else if ("NOTIFICATION".equals(message.getDisplayType())) {
            if (messageArrivalListenter != null) {
                messageArrivalListenter.messageCallBack(mContext, message);
            }
            if (messageCallbackListener != null) {
                messageCallbackListener.msgShow(mContext, message);
            }
        }
    }

    /*通知打开的回调*/
    private void msgClickDeal(VelleTixPushMessage message) {
        // On a click the XYPush click listener runs first, then the callback's msgOpen. A deleted
        // notification, handled below, reaches only msgIgnore.
        if (notificationClickListenter != null) {
            notificationClickListenter.messageCallBack(mContext, message);
        }
        if (messageCallbackListener != null) {
            messageCallbackListener.msgOpen(mContext, message);
        }
    }

    /*通知忽略的回调*/
    private void msgDeleteDeal(VelleTixPushMessage message) {
        if (messageCallbackListener != null) {
            messageCallbackListener.msgIgnore(mContext, message);
        }
    }


    private void tagsAndAliasDeal(@Nullable Intent intent, String action) {
        XYAdditionInfoable additionInfoListenter = XYPush.getInstents().getAdditionInfoListenter();
        // The intent is non-null here because onReceive returns early on null. Nothing happens
        // without a feedmessage extra or a registered addition-info listener. Otherwise each of
        // the six actions calls its own listener method with the same FeedMessage, and unmatched
        // actions are ignored.
        FeedMessage feedMessage = intent.getParcelableExtra("feedmessage");
        if (feedMessage == null || additionInfoListenter == null) {
            return;
        }
        if ("com.velletix.push.pushservice.action.SETTAG".equals(action)) {
            additionInfoListenter.setTags(feedMessage);
        } else if ("com.velletix.push.pushservice.action.DELETETAG".equals(action)) {
            additionInfoListenter.deleteTags(feedMessage);
        } else if ("com.velletix.push.pushservice.action.QUERYTAG".equals(action)) {
            additionInfoListenter.queryTags(feedMessage);
        } else if ("com.velletix.push.pushservice.action.SETALIASTAG".equals(action)) {
            additionInfoListenter.setAlias(feedMessage);
        } else if ("com.velletix.push.pushservice.action.DELETEALIASTAG".equals(action)) {
            additionInfoListenter.deleteAlias(feedMessage);
        } else if ("com.velletix.push.pushservice.action.SDKLOG".equals(action)) {
            additionInfoListenter.setLogs(feedMessage);
        }
    }

    private XYMessageCallbackable getMessageCallbackListener() {
        // The callback is created on first use and kept in the field. Later broadcasts handled by
        // this same receiver object reuse that one XYMessageCallbackImp.
        if (messageCallbackListener == null) {
            messageCallbackListener = new XYMessageCallbackImp();
        }
        return messageCallbackListener;
    }
}
