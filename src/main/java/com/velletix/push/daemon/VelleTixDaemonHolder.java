/*
 * Static holder that remembers the application context and the service class. It starts the
 * service once on init with an ACTION_INIT extra and later restarts it with a bare intent. A bare
 * intent carries no action extra, which PushService treats as a reconnect request, while the init
 * extra matches none of its branches. Start failures are caught and logged.
 */
package com.velletix.push.daemon;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.velletix.push.util.LogMy;
import com.velletix.push.util.ServiceUtils;
import com.velletix.push.xypush.XYConstants;

/**
 * 记住要守护的服务（PushService），并负责启动、重启它
 */
public class VelleTixDaemonHolder {

    /** the action of init's start, which brings the service up without a reconnect */
    public static final String ACTION_INIT = "com.velletix.push.pushservice.action.INIT";

    private static Context sContext;
    private static Class<? extends Service> sService;

    public static void init(Context context, Class<? extends Service> service) {
        // Prefers the application context, so the static field does not pin an activity. It falls
        // back to the given context when no application context is available.
        sContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        sService = service;
        // the caller (XYPush.init) registers next: this start doesn't have PushService reconnect as well
        start(sContext, new Intent(sContext, service).putExtra(XYConstants.ACTION, ACTION_INIT));
    }

    public static Class<? extends Service> getService() {
        return sService;
    }

    public static void startService() {
        // Before init both fields are null, so the call is logged and skipped.
        if (sContext == null || sService == null) {
            LogMy.i("VelleTixDaemonHolder not initialized");
            return;
        }
        restartService(sContext, sService);
    }

    public static void restartService(Context context, Class<? extends Service> service) {
        if (context == null || service == null) {
            return;
        }
        start(context, new Intent(context, service));
    }

    private static void start(Context context, Intent intent) {
        try {
            ServiceUtils.startService(context, intent);
        } catch (Exception e) {
            LogMy.e(e);
        }
    }
}
