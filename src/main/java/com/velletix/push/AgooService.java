/*
 * A started, unbound service. On each start request it briefly runs in the foreground, starts the
 * daemon through VelleTixDaemonHolder, and asks XYPushHelper for offline messages. The request
 * uses the user name, secret, registration id, client id and member order number saved in
 * SharedPreUtils.
 */
package com.velletix.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.velletix.push.daemon.VelleTixDaemonHolder;
import com.velletix.push.preferences.SharedPreUtils;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.ServiceUtils;
import com.velletix.push.xypush.XYPushHelper;

public class AgooService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The foreground notification is removed with stopForeground(true) once the fetch call
     * returns. Any exception from these steps is logged, and START_STICKY is still returned, so
     * the system may recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            LogMy.i("AgooService:" + System.currentTimeMillis());
            ServiceUtils.startForeground(this);
            VelleTixDaemonHolder.startService();
            getOfflineMsg();
            stopForeground(true);
        } catch (Exception e) {
            LogMy.e(e);
        }

        return Service.START_STICKY;
    }

    private void getOfflineMsg() {
        XYPushHelper.getOfflineMsg(SharedPreUtils.getUserName(getApplicationContext()), SharedPreUtils.getUserSecret(getApplicationContext()),
                SharedPreUtils.getRegId(getApplicationContext()), SharedPreUtils.getClientId(getApplicationContext()),
                SharedPreUtils.getMemberOrderNo(getApplicationContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Removes the foreground state again in case the service is destroyed while still in
            // it. A failure here only writes an info log, not the exception.
            stopForeground(true);
        }catch(Exception e){

            LogMy.i("AgooService onDestroy");
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
