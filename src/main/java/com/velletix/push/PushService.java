/*
 * Keeps the push connection running inside a heartbeat service. Each start command reads an action
 * extra and then does one of three things on a pool thread: it connects the presenter with the
 * credentials carried in the extras, it closes the connection, or, when no action is given, it
 * asks Utils to reconnect. The presenter is null until onStartService runs, so the start, stop and
 * heartbeat paths all need that callback to have run first. The heartbeat timer calls onHeartBeat
 * to check and reconnect, and messageArriva broadcasts each arrived message onward.
 */
package com.velletix.push;

import android.content.Intent;

import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.daemon.AbsHeartBeatService;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.ServiceUtils;
import com.velletix.push.util.ThreadManager;
import com.velletix.push.util.Utils;
import com.velletix.push.xypush.PushServicePresenter;
import com.velletix.push.xypush.XYConstants;

/**
 * 推送长连接服务：按 action 附加数据连接或断开 MQTT，心跳时检查并重连，收到的消息分发给目标应用
 */
public class PushService extends AbsHeartBeatService {

    public static final String ACTION_START_AUDIO_RECEIVER = "com.velletix.push.pushservice.action.START_CONNECT";
    public static final String ACTION_STOP_AUDIO_RECEIVER = "com.velletix.push.pushservice.action.STOP_CONNECT";

    private PushServicePresenter presenter;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Entering the foreground and leaving it at once meets the promise that
            // startForegroundService makes on Android 8.0 and later, without leaving a
            // notification behind. Any failure is only logged, so the command is still handled.
            ServiceUtils.startForeground(this);
            stopForeground(true);
        } catch (Exception e) {
            LogMy.e(e);
        }
        if (intent != null) {
            // A final copy, so the anonymous Runnables can read the extras later on the pool
            // thread.
            final Intent data = intent;
            String action = data.getStringExtra(XYConstants.ACTION);
            if (ACTION_START_AUDIO_RECEIVER.equals(action)) {
                // MqttClient.connect blocks: connect off the main thread
                ThreadManager.execute(new Runnable() {
                    @Override
                    public void run() {
                        presenter.connectServer(data.getStringExtra("clientid"), data.getStringExtra("username"),
                                data.getStringExtra("appSecret"), data.getStringExtra("password"),
                                data.getStringExtra("ipPort"), data.getBooleanExtra("isForce", false));
                    }
                });
            } else if (ACTION_STOP_AUDIO_RECEIVER.equals(action)) {
                ThreadManager.execute(new Runnable() {
                    @Override
                    public void run() {
                        presenter.closeConnect();
                    }
                });
            } else if (action == null) {
                // 守护启动（VelleTixDaemonHolder：守护广播、AgooService、重启）：连接已断开时重新注册并连接；初始化的启动（ACTION_INIT）由 XYPush.init 注册
                ThreadManager.execute(new Runnable() {
                    @Override
                    public void run() {
                        Utils.reConnectService(getApplicationContext());
                    }
                });
            }
        }
        // The commands above run asynchronously, so this returns before any connect, close or
        // reconnect has finished.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public long getHeartBeatMillis() {
        return XYConstants.HEART_BEAT_MILLIS;
    }

    @Override
    public long getDelayExecutedMillis() {
        return XYConstants.HEART_BEAT_MILLIS;
    }

    @Override
    public void onHeartBeat() {
        presenter.checkAndReconnect();
    }

    @Override
    public void onStartService() {
        presenter = new PushServicePresenter(this);
    }

    @Override
    public void onStopService() {
        // Closes on the calling thread, unlike the stop action, which closes on the pool.
        presenter.closeConnect();
    }

    /**
     * 新消息（已去重）分发给消息指定的应用
     */
    public void messageArriva(VelleTixPushMessage message) {
        Utils.sendMessage(getApplicationContext(), message);
    }
}
