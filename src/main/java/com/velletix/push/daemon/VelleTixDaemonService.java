/*
 * Daemon service that stays sticky and hands out a binder. The binder's startService restarts the
 * guarded service through VelleTixDaemonHolder; its stopService only logs.
 */
package com.velletix.push.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velletix.push.VelleTixDaemonServiceAidl;
import com.velletix.push.util.LogMy;

/**
 * 守护服务：被心跳服务启动并绑定，通过绑定可重新拉起被守护的服务
 */
public class VelleTixDaemonService extends Service {

    private final VelleTixDaemonServiceAidl.Stub binder = new VelleTixDaemonServiceAidl.Stub() {
        @Override
        public void startService() {
            VelleTixDaemonHolder.startService();
        }

        @Override
        public void stopService() {
            LogMy.i("VelleTixDaemonService stopService()");
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process has been killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
