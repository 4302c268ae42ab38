/*
 * Keeps a companion daemon service running and drives a periodic callback for subclasses. On
 * creation it runs the subclass start hook, starts and binds VelleTixDaemonService, arms a
 * repeating wakeup alarm aimed at VelleTixDaemonReceiver, and, when the interval is positive,
 * schedules a Timer. The timer's task posts a message to a Handler that calls onHeartBeat. A death
 * link on the bound binder restarts and rebinds the daemon if its process dies. On destroy it runs
 * the stop hook, unbinds if binding succeeded, asks VelleTixDaemonHolder to restart its service,
 * and cancels the timer.
 */
package com.velletix.push.daemon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.velletix.push.VelleTixDaemonServiceAidl;
import com.velletix.push.util.DaemonUtil;
import com.velletix.push.util.LogMy;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Base for a long-lived service: subclasses supply the heartbeat interval, the first delay and the
 * start/stop hooks, while this class keeps VelleTixDaemonService started and bound.
 */
public abstract class AbsHeartBeatService extends Service {
    /**
     * Tags heartbeat messages; the handler returns false for any other what value.
     */
    private static final int XYPUSH_HEARTBEAT_HANDLE_MSG = 0x2;

    /**
     * 服务间通信
     */
    private final VelleTixDaemonServiceAidl aidl = new VelleTixDaemonServiceAidl.Stub() {

        // Only logs; it is also called locally from binderDied and onServiceDisconnected.
        @Override
        public void startService() {
            LogMy.i("aidl startService()");
        }

        @Override
        public void stopService() {
            LogMy.i("aidl stopService()");
        }
    };

    /**
     * Holds the result of bindService, so onDestroy unbinds only after a bind that returned true;
     * it stays false if startService or bindService threw.
     */
    private boolean isConnected = false;

    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogMy.i("onServiceConnected() 已绑定");
            try {
                // When the daemon's process dies, binderDied runs and starts and binds it again.
                service.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        try {
                            aidl.startService();
                            // Repeats the start-and-bind step, overwriting isConnected with the
                            // new bind result.
                            startBindService();
                        } catch (RemoteException e) {
                            LogMy.e(e);
                        }
                    }
                }, 1);

            } catch (RemoteException e) {
                LogMy.e(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogMy.i("onServiceDisconnected() 已解绑");
            try {
                aidl.stopService();
            } catch (RemoteException e) {
                LogMy.e(e);
            }
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // A dead binding is handled the same way as a disconnect.
            onServiceDisconnected(name);
        }
    };

    private void startBindService() {
        try {
            // Starting before binding gives the daemon a started lifetime, so unbinding later does
            // not by itself end it.
            startService(new Intent(this, VelleTixDaemonService.class));
            isConnected = bindService(new Intent(this, VelleTixDaemonService.class),
                    serviceConnection, Context.BIND_IMPORTANT);
        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogMy.i("onCreate()");
        // The subclass hook runs before the bind, the alarm and the timer.
        onStartService();
        startBindService();
        timeAlarmManager();
        // Timer.schedule rejects a period of zero or less, so a nonpositive interval skips
        // scheduling entirely.
        if (getHeartBeatMillis() > 0) {
            timer.schedule(timerTask, getDelayExecutedMillis(), getHeartBeatMillis());
        }
    }

    private void timeAlarmManager() {
        Intent intent = new Intent(this, VelleTixDaemonReceiver.class);
        intent.setPackage(getPackageName());
        // Request code 0 and FLAG_UPDATE_CURRENT yield a matching PendingIntent on every onCreate,
        // so setRepeating replaces the earlier alarm rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }

        LogMy.i("AlarmManager()");
        // The first broadcast fires immediately, then repeats every
        // DaemonUtil.getReliveIntervalTime() ms, waking the device if needed.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), DaemonUtil.getReliveIntervalTime(), pendingIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogMy.i("onStartCommand()");
        return Service.START_STICKY; // 服务被回收，有足够内存时重启服务并重新调用 onStartCommand()
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogMy.i("onBind()");
        // The Stub is a Binder, so the cast holds.
        return (IBinder) aidl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogMy.i("onDestroy()");
        try {
            onStopService();
            if (isConnected) {
                unbindService(serviceConnection);
            }
            // Requested after the unbind, so this service's own binding is released first.
            VelleTixDaemonHolder.restartService(getApplicationContext(), VelleTixDaemonHolder.getService());
            timer.cancel();
            timer.purge();
            timerTask.cancel();
        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    private Timer timer = new Timer();
    /**
     * Built without a Looper argument, it uses the looper of the thread constructing the service,
     * so onHeartBeat runs there and not on the Timer thread.
     */
    private Handler timerTaskHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                LogMy.eThird("msg is null");
                return false;
            }
            if (msg.what == XYPUSH_HEARTBEAT_HANDLE_MSG) {
                onHeartBeat();
                return true;
            }
            return false;
        }
    });
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Hands each tick from the Timer's background thread to timerTaskHandler.
            timerTaskHandler.sendEmptyMessage(XYPUSH_HEARTBEAT_HANDLE_MSG);
        }
    };

    /**
     * @return repeat interval of onHeartBeat, in milliseconds; if you want to stop, return <=0
     */
    public abstract long getHeartBeatMillis();

    /**
     * Delay before the first onHeartBeat call, in milliseconds
     *
     * @return delay executed millis
     */
    public abstract long getDelayExecutedMillis();

    /**
     * Called once per heartbeat interval on timerTaskHandler's thread.
     */
    public abstract void onHeartBeat();

    public abstract void onStartService();

    public abstract void onStopService();
}
