package com.velletix.push.daemon;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.velletix.push.util.LogMy;
import com.velletix.push.util.ServiceUtils;

/**
 * 记住要守护的服务（PushService），并负责启动、重启它
 */
public class VelleTixDaemonHolder {

    private static Context sContext;
    private static Class<? extends Service> sService;

    public static void init(Context context, Class<? extends Service> service) {
        sContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        sService = service;
        startService();
    }

    public static Class<? extends Service> getService() {
        return sService;
    }

    public static void startService() {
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
        try {
            ServiceUtils.startService(context, new Intent(context, service));
        } catch (Exception e) {
            LogMy.e(e);
        }
    }
}
