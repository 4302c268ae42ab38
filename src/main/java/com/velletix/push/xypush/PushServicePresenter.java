/*
 * Keeps one MQTT connection for PushService and turns its callbacks into SDK state. connectServer
 * builds or reuses the client and connects it. Connect failures go to dealConnectExcept, which may
 * re-run XYPushHelper.initpush. The client and connect options are static, so every presenter
 * instance shares them. checkAndReconnect either saves progress when connected or calls
 * reConnectServer, which re-initializes from the saved progress file. Arriving messages are
 * parsed, filtered for duplicates, recorded and handed to PushService. A successful connect saves
 * the client id, address, credentials and a timestamp, which later reconnects and the retry window
 * read.
 */
package com.velletix.push.xypush;

import android.text.TextUtils;

import com.velletix.push.PushService;
import com.velletix.push.bean.ConnectStatus;
import com.velletix.push.bean.XYProgressFile;
import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.preferences.SharedPreUtils;
import com.velletix.push.util.CombinDataUtils;
import com.velletix.push.util.CompareUtils;
import com.velletix.push.util.ConnectFileUtils;
import com.velletix.push.util.FileUtils;
import com.velletix.push.util.JsonUtil;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.NetUtil;
import com.velletix.push.util.StringUtils;
import com.velletix.push.util.Utils;

import java.sql.Timestamp;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.optimize.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.optimize.MyMqttClientPersistence;

public class PushServicePresenter implements MqttCallbackExtended {

    /**
     * One minute in milliseconds (60,000); dealConnectExcept only re-initializes when the last
     * saved init time is at most this old.
     */
    private static final long TIME_INTERVAL = 1000 * 60;
    /**
     * Static, so a new presenter reuses a client made by an earlier one until closeConnect sets it
     * back to null.
     */
    private static MqttClient client;
    private static MqttConnectOptions conOpt;
    private MyMqttClientPersistence dataStore;
    private String clientid;
    private String username;
    private String password;
    private String ipPort;
    private String appSecret;
    private PushService pushService;
    /**
     * Counts the re-inits made by dealConnectExcept; only reConnectServer resets it to zero, so at
     * most three re-inits happen between two reconnect checks.
     */
    private int reConnectTime = 0;
    private ConnectStatus connectStatus;
    private String logMsg;

    public PushServicePresenter(PushService pushService) {
        this.pushService = pushService;
        connectStatus = new ConnectStatus(false);
    }

    /**
     * Abbreviates a String using ellipses. This will turn "Now is the time for
     * all good men" into "Now is the time for..."<br>
     */
    public static String abbreviate(String str, int offset, int maxWidth) {
        // Trace: "Now is the time for all good men" (32 chars) with offset 0 and maxWidth 18
        // reaches the offset <= 4 branch and returns the first 15 chars plus "...", which is "Now
        // is the time...". With offset 20 and maxWidth 10, it recurses on "all good men" with
        // width 7 and yields "...all ...".
        if (str == null) {
            return null;
        }
        if (maxWidth < 4) {
            throw new IllegalArgumentException("Minimum abbreviation width is 4");
        }
        if (str.length() <= maxWidth) {
            return str;
        }
        if (offset > str.length()) {
            offset = str.length();
        }
        // Pulls the offset back so the text kept after it still fills maxWidth - 3 characters.
        if ((str.length() - offset) < (maxWidth - 3)) {
            offset = str.length() - (maxWidth - 3);
        }
        if (offset <= 4) {
            return str.substring(0, maxWidth - 3) + "...";
        }
        if (maxWidth < 7) {
            throw new IllegalArgumentException("Minimum abbreviation width with offset is 7");
        }
        // When text remains past the kept window, the tail is abbreviated again with 3 fewer
        // characters, so ellipses can appear at both ends.
        if ((offset + (maxWidth - 3)) < str.length()) {
            return "..." + abbreviate(str.substring(offset), 0, maxWidth - 3);
        }
        return "..." + str.substring(str.length() - (maxWidth - 3));
    }

    public void closeConnect() {
        // Disconnect and close are tried separately, so a failed disconnect still lets close run.
        // Nulling the static client afterwards makes the next connectServer build a fresh one.
        if (client != null) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                LogMy.e(e);
            }
            try {
                client.close();
            } catch (MqttException e) {
                LogMy.e(e);
            }
            client = null;
        }
    }

    public void checkAndReconnect() {
        ConnectStatus connectStatus = getConnectStatus();
        if (connectStatus == null) {
            return;
        }
        LogMy.i(connectStatus.toString());
        Utils.sendLog(pushService.getApplicationContext(), connectStatus.toString());
        // A live connection only refreshes the saved progress, which also renews the init
        // timestamp. Only a dead one triggers reConnectServer.
        if (connectStatus.isConnect()) {
            saveProgressInfo();
        } else {
            reConnectServer();
        }
    }

    private void reConnectServer() {
        SharedPreUtils.saveConnectState(pushService.getApplicationContext(), false);
        XYProgressFile xyProgressFile = ConnectFileUtils.getCurrentProgressEntity(pushService.getApplicationContext());
        // Reopens the three-attempt budget that dealConnectExcept spends.
        reConnectTime = 0;
        if (TextUtils.isEmpty(username)) {
            username = SharedPreUtils.getUserName(pushService.getApplicationContext());
        }
        if (TextUtils.isEmpty(appSecret)) {
            appSecret = SharedPreUtils.getUserSecret(pushService.getApplicationContext());
        }
        // With no progress file, the sync file is deleted and a full init runs. Otherwise the
        // saved progress is reused, but only once it is older than the service heartbeat: with a
        // 180,000 ms heartbeat, progress saved 200,000 ms ago re-inits, while progress saved
        // 100,000 ms ago does nothing.
        if (xyProgressFile == null) {
            FileUtils.deleteFile(FileUtils.getDataSyncFile());
            XYPushHelper.initpush(pushService.getApplicationContext(), username, appSecret, false, null);
        } else {
            long saveTime = StringUtils.getLong(xyProgressFile.getSaveTime());
            if (System.currentTimeMillis() - saveTime > pushService.getHeartBeatMillis()) {
                Utils.reInitPush(pushService.getApplicationContext(), username, appSecret, xyProgressFile);
            }
        }
    }

    public void connectServer(String clientid, String username, String appSecret, String password, String ipPort,
                              boolean isReConnect) {
        // appSecret and ipPort are not checked here; only the three values needed for the MQTT
        // login stop the call.
        if (TextUtils.isEmpty(clientid) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            LogMy.e("clientid or username or pwd can not be null");
            return;
        }
        this.clientid = clientid;
        this.username = username;
        this.appSecret = appSecret;
        this.password = password;
        if (ipPort.contains("tcp://")) {
            this.ipPort = ipPort;
        } else {
            this.ipPort = "tcp://" + ipPort;
        }
        LogMy.i("clientid = " + clientid + " username=" + username);
        try {
            if (dataStore == null) {
                dataStore = new MyMqttClientPersistence();
            }
            if (conOpt == null) {
                conOpt = new MqttConnectOptions();
            }
            if (client == null) {
                LogMy.i("clientID=" + clientid);
                client = new MqttClient(this.ipPort, clientid, dataStore);
                client.setCallback(this);
            } else if (CompareUtils.isNewConnect(pushService.getApplicationContext(), clientid, this.ipPort)) {
                if (client.isConnected()) {
                    client.disconnectForcibly();
                }
                try {
                    client.close();
                } catch (MqttException e) {
                    LogMy.e(e);
                }
                client = new MqttClient(this.ipPort, clientid, dataStore);
                client.setCallback(this);
            }
            // connect runs only when the client is not already connected, so repeated calls on a
            // live link do nothing.
            if (client != null && !client.isConnected()) {
                connectMqtt(username, password, isReConnect);
            }
        } catch (MqttException e) {
            dealConnectExcept(username, appSecret, e);
        }
    }

    private void connectMqtt(String username, String password, boolean isReConnect) throws MqttException {
        // Automatic reconnect is off, so after a drop nothing reconnects until checkAndReconnect
        // runs.
        conOpt.setCleanSession(true);
        conOpt.setUserName(username);
        conOpt.setPassword(password.toCharArray());
        conOpt.setAutomaticReconnect(false);
        // Keep-alive is 180 s on Wi-Fi, 60 s on the network type NetUtil.isGNetWork detects, and
        // 40 s otherwise.
        if (NetUtil.isWifiNetWork(pushService.getApplicationContext())) {
            conOpt.setKeepAliveInterval(3 * 60);
        } else if (NetUtil.isGNetWork(pushService.getApplicationContext())) {
            conOpt.setKeepAliveInterval(60);
        } else {
            conOpt.setKeepAliveInterval(40);
        }
        // The force flag is 1 for a reconnect and 0 for a first connect.
        if (isReConnect) {
            conOpt.setForce((byte) 1);
        } else {
            conOpt.setForce((byte) 0);
        }
        client.connect(conOpt);
    }

    /**
     * Re-initializes push (at most three times) when connecting fails within a minute of the last init.
     *
     * @param username
     * @param appSecret
     * @param e
     */
    private void dealConnectExcept(String username, String appSecret, MqttException e) {
        // A reason code of 7 skips the re-init and is only logged. For other codes, with an init
        // saved 30 s ago and reConnectTime at 2, initpush runs and the counter becomes 3, so the
        // next failure in that window only logs.
        if (7 != e.getReasonCode()) {
            // Refreshes the stored user name from preferences, falling back to the given one; the
            // re-init below still uses the parameter.
            this.username = SharedPreUtils.getUserName(pushService.getApplicationContext(), username);
            if (System.currentTimeMillis() - SharedPreUtils.getInitPushTime(pushService.getApplicationContext(), 0L) <= TIME_INTERVAL) {
                if (reConnectTime < 3) {
                    XYPushHelper.initpush(pushService.getApplicationContext(), username, appSecret, false, null);
                    reConnectTime++;
                }
            }
        }
        LogMy.e("anomaly->" + e.getMessage());
        LogMy.e(e);
        logMsg = "Connection anomaly：" + e.getMessage() + e.getReasonCode();
        Utils.sendLog(pushService.getApplicationContext(), logMsg);
    }

    /**
     * Updates and returns the one ConnectStatus object made in the constructor, with a null client
     * counted as disconnected.
     */
    public ConnectStatus getConnectStatus() {
        if (client == null) {
            connectStatus.setConnect(false);
        } else {
            connectStatus.setConnect(client.isConnected());
        }
        return connectStatus;
    }

    public boolean getConnectState() {
        return getConnectStatus().isConnect();
    }

    @Override
    public void connectionLost(Throwable cause) {
        // Only MQTT exceptions have their reason code sent to the SDK log; any cause is still
        // logged below.
        if (cause != null && cause instanceof MqttException) {
            MqttException mqttException = (MqttException) cause;
            mqttException.getReasonCode();
            LogMy.i("mqttException ReasonCode:" + mqttException.getReasonCode());
            logMsg = "connectionLost：" + mqttException.getMessage() + mqttException.getReasonCode();
            Utils.sendLog(pushService.getApplicationContext(), logMsg);
        }
        if (TextUtils.isEmpty(appSecret)) {
            appSecret = SharedPreUtils.getUserSecret(pushService.getApplicationContext());
        }
        // Only records the disconnected state; no reconnect is started here, so recovery waits for
        // checkAndReconnect.
        SharedPreUtils.saveConnectState(pushService.getApplicationContext(), false);
        LogMy.i("connectionLost:" + (cause == null ? null : cause.getMessage()));
        LogMy.e(cause);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        try {
            LogMy.i("receive mqtt msg->Time:\t" + new Timestamp(System.currentTimeMillis()).toString()
                    + " Mid:\t" + message.getId() + "  Topic:\t" + topic + "  Message:\t" + new String(message.getPayload())
                    + "  QoS:\t" + message.getQos());
            // The payload is decoded with the platform default charset.
            String pushMsg = new String(message.getPayload());
            Utils.sendLog(pushService.getApplicationContext(), pushMsg);
            dealReceivedMsg(JsonUtil.parseMessage(pushMsg));
        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    private void dealReceivedMsg(VelleTixPushMessage pushMsg) {
        if (pushMsg == null) {
            return;
        }
        // A message seen before is dropped. New ones are recorded before being delivered, so a
        // redelivery of the same message stops here.
        if (CompareUtils.isReceivedMsg(pushService.getApplicationContext(), pushMsg)) {
            return;
        }
        Utils.saveMemberOrderNoToShard(pushService.getApplicationContext(), pushMsg);
        CombinDataUtils.saveMsgIdToCache(pushService.getApplicationContext(), pushMsg);
        pushService.messageArriva(pushMsg);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        LogMy.i(token.toString());
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        LogMy.i("connectComplete serverURI = " + serverURI);
        logMsg = "connectComplete：" + serverURI;
        Utils.sendLog(pushService.getApplicationContext(), logMsg);
        // A completed connect persists the same progress as a successful checkAndReconnect.
        saveProgressInfo();
    }

    private void saveProgressInfo() {
        try {
            // Reports success to the callback given to XYPush.init, passing the stored
            // registration id.
            XYPush.IPushCallback callBack = XYPush.getInstents().getPushback();
            if (callBack != null) {
                callBack.onSuccess(SharedPreUtils.getRegId(pushService.getApplicationContext()));
            }
            // Writes the progress file that reConnectServer reads back. The init time saved below
            // is the value whose age dealConnectExcept measures against its one-minute window.
            ConnectFileUtils.saveProgressInfo(pushService.getApplicationContext(), clientid, ipPort, username, password);
            SharedPreUtils.saveClientId(pushService.getApplicationContext(), clientid);
            SharedPreUtils.saveIpPort(pushService.getApplicationContext(), ipPort);
            SharedPreUtils.saveInitPushTime(pushService.getApplicationContext(), System.currentTimeMillis());
            SharedPreUtils.saveConnectState(pushService.getApplicationContext(), true);
        } catch (Exception e) {
            LogMy.e(e);
        }
    }
}
