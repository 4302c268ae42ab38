/*
 * Receives Xiaomi SDK callbacks and forwards them to VelleTixRepeater tagged with the Xiaomi
 * channel identifier. The three message callbacks forward the same fields, mapping the SDK's
 * integer type to MESSAGE or NOTIFICATION. Registration results are reported as TYPE_REGISTER, and
 * on success the first argument is cached through XYPushCache, which
 * XiaoMiPushClient.unRegisterPush checks. Other command results are forwarded only for alias and
 * topic commands; every command also gets a log line whose reason one of the deal helpers builds.
 */
package com.velletix.push.mipush;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.velletix.push.VelleTixRepeater;
import com.velletix.push.interfaces.VelleTixPushAction;
import com.velletix.push.interfaces.VelleTixPushCode;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.XYPushCache;

import java.util.List;

/**
 * 接收小米推送的消息和命令结果,并转发给新颜推送
 */
public class XiaoMiPushReceiver extends PushMessageReceiver {
    /**
     * Each field is overwritten with the command's first argument when a command of its kind
     * succeeds.
     */
    private String mRegId;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;
    private String mTopic;

    /**
     * Type 1 maps to MESSAGE; every other value, including 0, maps to NOTIFICATION.
     */
    private String getNotifyType(int type) {
        if (type == 1) {
            return VelleTixPushAction.MESSAGE_TYPE_MESSAGE;
        } else {
            return VelleTixPushAction.MESSAGE_TYPE_NOTIFICATION;
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogMy.i("xiaomi onNotificationMessageClicked() called with: message = " + message);
        // messageType holds the channel identifier, while miMessageType holds the MESSAGE or
        // NOTIFICATION type.
        String messageType = VelleTixPushAction.PUSH_CHANNEL_XIAOMI;
        String miMessageType = getNotifyType(message.l());

        //将消息转发给新颜推送进行处理
        VelleTixRepeater.transmitMessage(context, messageType, message.g(), miMessageType, message.j(), message.c(), null, message.m());
    }

    /**
     * 透传回来的是纯消息
     *
     * @param context 上下文
     * @param message 小米推送消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogMy.i("xiaomi onReceivePassThroughMessage() called with: message = " + message);

        // The same fields are forwarded as in the other two message callbacks, so which callback
        // fired is not itself passed along.
        String messageType = VelleTixPushAction.PUSH_CHANNEL_XIAOMI;
        String miMessageType = getNotifyType(message.l());

        //将消息转发给新颜推送进行处理
        VelleTixRepeater.transmitMessage(context, messageType, message.g(), miMessageType, message.j(), message.c(), null, message.m());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogMy.i("xiaomi onNotificationMessageArrived() called with: message = " + message);
        String messageType = VelleTixPushAction.PUSH_CHANNEL_XIAOMI;
        String miMessageType = getNotifyType(message.l());

        //将消息转发给新颜推送进行处理
        VelleTixRepeater.transmitMessage(context, messageType, message.g(), miMessageType, message.j(), message.c(), null, message.m());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.a();
        List<String> arguments = message.b();
        // Only the first argument is used; a null or empty argument list yields null.
        String cmdArg1 = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
        String reason = null;

        //转发消息给新颜
        int returnCode = VelleTixPushCode.RESULT_ERROR;
        // Success needs both the register command and a zero from message.c(); any other
        // combination is reported as RESULT_ERROR.
        if ("register".equals(command) && message.c() == 0L) {
            returnCode = VelleTixPushCode.RESULT_OK;
        }

        // The result is forwarded before the token is cached, and the first argument goes in the
        // slot before the one onCommandResult uses, which is null here.
        VelleTixRepeater.transmitCommandResult(context, VelleTixPushAction.PUSH_CHANNEL_XIAOMI, VelleTixPushCode.TYPE_REGISTER, returnCode, cmdArg1, null, message.d());

        //缓存注册得到的token
        if (returnCode == VelleTixPushCode.RESULT_OK) {
            // Caching happens only on success, so the client's unRegisterPush has a token to act
            // on only after a successful registration.
            XYPushCache.putToken(context, cmdArg1);
        }

        // The reason is only logged; on failure it appends the first argument, so a failure with
        // no arguments logs "Register push fail.null".
        if ("register".equals(command)) {
            if (message.c() == 0L) {
                mRegId = cmdArg1;
                reason = "Register push success.";
            } else {
                reason = "Register push fail." + cmdArg1;
            }
        } else {
            reason = message.d();
        }

        LogMy.i("xiaomi onReceiveRegisterResult is called with: message =" + message + " reason:" + reason);
    }


    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {

        String command = message.a();
        List<String> arguments = message.b();
        String cmdArg1 = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String reason = null;


        // -1 marks commands that are not forwarded, such as set-account or accept-time; they are
        // still logged below.
        int type = -1;

        if ("set-alias".equals(command)) {
            type = VelleTixPushCode.TYPE_SET_ALIAS;
        } else if ("unset-alias".equals(command)) {
            type = VelleTixPushCode.TYPE_DEL_ALIAS;
        } else if ("subscribe-topic".equals(command)) {
            type = VelleTixPushCode.TYPE_SET_TAG;
        } else if ("unsubscibe-topic".equals(command)) {
            type = VelleTixPushCode.TYPE_DEL_TAG;
        }

        //转发消息给新颜
        int returnCode = message.c() == 0L ? VelleTixPushCode.RESULT_OK : VelleTixPushCode.RESULT_ERROR;

        //只处理一部分,其余的暂时不关注,暂时不转通知给新颜
        if (type != -1) {
            // Only alias and topic commands reach here; a successful set-alias with argument "u1"
            // is forwarded as TYPE_SET_ALIAS, RESULT_OK and "u1".
            VelleTixRepeater.transmitCommandResult(context, VelleTixPushAction.PUSH_CHANNEL_XIAOMI, type, returnCode, null, cmdArg1, message.d());
        }


        // Dispatches on the command string only to build the log reason; each helper stores the
        // argument in its field on success and otherwise quotes message.d().
        if ("register".equals(command)) {
            reason = dealRegister(message, cmdArg1);
        } else if ("set-alias".equals(command)) {
            reason = dealSetAlias(message, cmdArg1);
        } else if ("unset-alias".equals(command)) {
            reason = dealUnSetAlias(message, cmdArg1);
        } else if ("set-account".equals(command)) {
            reason = dealSetAccount(message, cmdArg1);
        } else if ("unset-account".equals(command)) {
            reason = dealUnSetAccount(message, cmdArg1);
        } else if ("subscribe-topic".equals(command)) {
            reason = dealSetTag(message, cmdArg1);
        } else if ("unsubscibe-topic".equals(command)) {
            reason = dealUnSubscribeTopic(message, cmdArg1);
        } else if ("accept-time".equals(command)) {
            // accept-time is the one command that uses two arguments, stored as start and end.
            reason = dealAcceptTopic(message, cmdArg1, cmdArg2);
        } else {
            // Unrecognised commands take message.d() directly as the reason.
            reason = message.d();
        }

        LogMy.i("xiaomi onCommandResult is called with: message =" + message + " reason:" + reason);
    }

    private String dealAcceptTopic(MiPushCommandMessage message, String cmdArg1, String cmdArg2) {
        String reason;
        if (message.c() == 0L) {
            // With arguments "a" and "b" on success the reason reads " Set accept time a - b
            // success.", leading space included.
            mStartTime = cmdArg1;
            mEndTime = cmdArg2;
            reason = " Set accept time " + mStartTime + " - " + mEndTime + " success.";
        } else {
            reason = "Set accept time fail for " + message.d() + ".";
        }

        return reason;
    }

    private String dealUnSubscribeTopic(MiPushCommandMessage message, String cmdArg1) {
        String reason;
        if (message.c() == 0L) {
            // Unsubscribing writes the same mTopic field that subscribing does, so it holds the
            // topic from whichever of the two succeeded last.
            mTopic = cmdArg1;
            reason = "Unsubscribe topic " + mTopic + " success.";
        } else {
            reason = "Unsubscribe topic fail for " + message.d() + ".";
        }
        return reason;
    }

    private String dealSetTag(MiPushCommandMessage message, String cmdArg1) {
        String reason;
        if (message.c() == 0L) {
            mTopic = cmdArg1;
            reason = "Subscribe topic " + mTopic + " success.";
        } else {
            reason = "Subscribe topic fail for " + message.d() + ".";
        }
        return reason;
    }

    private String dealUnSetAccount(MiPushCommandMessage message, String cmdArg1) {
        String reason;
        if (message.c() == 0L) {
            // Set and unset share mAccount the same way, holding the last account argument from
            // either.
            mAccount = cmdArg1;
            reason = "Unset account " + mAccount + " success.";
        } else {
            reason = "Unset account fail for " + message.d() + ".";
        }
        return reason;
    }

    private String dealSetAccount(MiPushCommandMessage message, String cmdArg1) {
        String reason;
        if (message.c() == 0L) {
            mAccount = cmdArg1;
            reason = "Set account " + mAccount + " success.";
        } else {
            reason = "Set account fail for " + message.d() + ".";
        }
        return reason;
    }

    private String dealUnSetAlias(MiPushCommandMessage message, String cmdArg1) {
        String reason;
        if (message.c() == 0L) {
            mAlias = cmdArg1;
            reason = "Unset alias " + mAlias + " success.";
        } else {
            reason = "Unset alias fail for " + message.d() + ".";
        }
        return reason;
    }

    private String dealSetAlias(MiPushCommandMessage message, String cmdArg1) {
        String reason;
        if (message.c() == 0L) {
            // mAlias likewise holds the alias from the latest successful set or unset.
            mAlias = cmdArg1;
            reason = "Set alias " + mAlias + " success.";
        } else {
            reason = "Set alias fail for" + message.d() + ".";
        }
        return reason;
    }

    private String dealRegister(MiPushCommandMessage message, String cmdArg1) {
        String reason;
        if (message.c() == 0L) {
            // Same register handling as onReceiveRegisterResult, but this failure reason omits the
            // argument.
            mRegId = cmdArg1;
            reason = "Register push success.";
        } else {
            reason = "Register push fail.";
        }
        return reason;
    }
}
