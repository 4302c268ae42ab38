/*
 * Packs a push result into a broadcast limited to this app's package, and reads it back on the
 * receiving side under one shared extra key.
 */
package com.velletix.push;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * 推送结果以 ACTION_RECEIVE_* 广播交给应用的接收器（initPushRe 给出的类，否则本应用内声明了这些 action 的接收器）
 */
public class TransmitDataManager {

    private static final String KEY_PUSH_DATA = "velletix_push_data";

    public static void sendPushData(Context context, String action, Parcelable data) {
        Intent intent = new Intent(action);
        // Setting the package keeps the broadcast inside this app. When initPushRe supplied a
        // receiver class, that class is also named, which makes the intent explicit.
        intent.setPackage(context.getPackageName());
        Class<?> receiver = VelleTixPush.getReceiverClass();
        if (receiver != null) {
            intent.setClassName(context.getPackageName(), receiver.getName());
        }
        intent.putExtra(KEY_PUSH_DATA, data);
        context.sendBroadcast(intent);
    }

    /**
     * COMMAND_RESULT 为 VelleTixPushCommandMessage，其余为 VelleTixPushMessage
     */
    public static Parcelable parsePushData(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(KEY_PUSH_DATA);
    }
}
