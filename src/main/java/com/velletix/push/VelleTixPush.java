/*
 * Static entry point that picks one push client by device maker, stores it together with the app's
 * receiver class, and forwards alias calls to it. Alias calls made before initPushRe are logged
 * and dropped.
 */
package com.velletix.push;

import android.content.Context;
import android.os.Build;

import com.velletix.push.interfaces.IPushClient;
import com.velletix.push.mipush.XiaoMiPushClient;
import com.velletix.push.util.LogMy;
import com.velletix.push.xypush.XYPushClient;

/**
 * 推送 SDK 入口：小米设备走小米通道，其余走自有通道；结果经 VelleTixRepeater 广播给 receiver
 */
public class VelleTixPush {

    private static boolean debug;
    private static IPushClient pushClient;
    private static Class<?> receiverClass;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * @param receiver 应用的 BaseXYPushReceiver 子类
     */
    public static void initPushRe(Context context, Class<?> receiver) {
        // Stored before registration starts, so any result broadcast from then on can name this
        // class.
        receiverClass = receiver;
        // The maker check ignores case, so any casing of the name picks the Xiaomi client. Every
        // other device gets XYPushClient.
        pushClient = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) ? new XiaoMiPushClient() : new XYPushClient();
        pushClient.initContext(context);
        pushClient.registerPush();
    }

    public static void setAlias(String key, String alias) {
        if (pushClient == null) {
            LogMy.eThird("setAlias before initPushRe");
            return;
        }
        pushClient.setAlias(key, alias);
    }

    public static void unSetAlias(String alias) {
        if (pushClient == null) {
            LogMy.eThird("unSetAlias before initPushRe");
            return;
        }
        pushClient.unSetAlias(alias);
    }

    static Class<?> getReceiverClass() {
        return receiverClass;
    }
}
