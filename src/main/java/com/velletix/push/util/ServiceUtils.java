/*
 * Starts services in the way each Android version allows and lets a started service meet the
 * foreground requirement. On Android 8.0 and later, startService goes through
 * startForegroundService, and startForeground builds a minimum-importance channel and
 * notification, then calls Service.startForeground. Below 8.0, startService uses plain
 * startService and startForeground does nothing.
 */
package com.velletix.push.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Android 8.0 起后台启动服务须用 startForegroundService，被启动的服务随即短暂进入前台
 */
public class ServiceUtils {

    private static final String CHANNEL_ID = "xpush_service";
    private static final int NOTIFICATION_ID = 0x7e11;

    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void startForeground(Service service) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel with the same id on every call does not add a second channel.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_MIN));
        int icon = service.getApplicationInfo().icon;
        Notification notification = new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_sync)
                .build();
        service.startForeground(NOTIFICATION_ID, notification);
    }
}
