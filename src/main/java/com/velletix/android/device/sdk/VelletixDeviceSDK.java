/*
 * Singleton that builds a JSON description of the device, posts it to a fingerprint server on a
 * new thread and hands the reply text to the registered listener. init must run first, since
 * execute reports a failure at once without a context. A reply whose success is true also has its
 * result token saved in shared preferences. Each run ends in one listener call with JSON text: the
 * server's reply, or a {success:false, message} object from failure.
 */
package com.velletix.android.device.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.velletix.android.device.sdk.interfaces.OnDeviceListener;
import com.velletix.android.device.sdk.utils.SPUtils;
import com.velletix.common.utils.NetUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 设备指纹 SDK：收集设备标识，请求指纹服务，回调 {success, result:{token, sign}}；成功的 token 存为 CST
 */
public class VelletixDeviceSDK {

    private static final String TAG = "VelletixDeviceSDK";
    private static final String FINGERPRINT_TEST_URL = "https://test.devicesdk.example/entry/sdk/fingerprint";
    private static final String FINGERPRINT_URL = "https://api.devicesdk.example/entry/sdk/fingerprint";

    private static final VelletixDeviceSDK INSTANCE = new VelletixDeviceSDK();

    /**
     * Set by init to the application context when there is one; while it is null, getUUID returns
     * "" and execute fails at once.
     */
    private Context context;
    private boolean debug;
    private boolean selectTest;
    private boolean protocolViewFlag;
    private OnDeviceListener onDeviceListener;

    public static VelletixDeviceSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void isDebug(boolean debug) {
        this.debug = debug;
    }

    public void setSelectTest(boolean selectTest) {
        this.selectTest = selectTest;
    }

    public boolean isSelectTest() {
        return selectTest;
    }

    public void setProtocolViewFlag(boolean protocolViewFlag) {
        this.protocolViewFlag = protocolViewFlag;
    }

    public void setOnDeviceListener(OnDeviceListener onDeviceListener) {
        this.onDeviceListener = onDeviceListener;
    }

    /**
     * 本机安装的唯一标识，首次读取时生成并保存
     */
    public String getUUID() {
        // Without init there is no preferences file to use, so an empty string comes back and
        // nothing is stored.
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences("velletix_device_sdk", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", "");
        if (uuid.isEmpty()) {
            // A random UUID with its hyphens removed, 32 hex characters, saved once and returned
            // on every later call.
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * 开始收集设备指纹，结果在后台线程通过 OnDeviceListener 回调
     */
    public void execute(final String appId) {
        // Read before the thread starts, so a later setOnDeviceListener does not redirect this
        // run's result.
        final OnDeviceListener listener = onDeviceListener;
        if (context == null) {
            callback(listener, failure("init(Context) not called"));
            return;
        }
        final String uuid = getUUID();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    JSONObject device = new JSONObject();
                    device.put("appId", appId);
                    device.put("packageName", context.getPackageName());
                    device.put("uuid", uuid);
                    device.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                    device.put("brand", Build.BRAND);
                    device.put("model", Build.MODEL);
                    device.put("osVersion", Build.VERSION.RELEASE);
                    device.put("sdkInt", Build.VERSION.SDK_INT);
                    result = post(fingerprintUrl(), device.toString());
                    // A reply that is not a JSON object throws here, and the catch replaces it
                    // with a failure message.
                    JSONObject answer = new JSONObject(result);
                    // optBoolean gives false when success is missing; when it is true but result
                    // or token is missing, getJSONObject or getString throws and the outcome
                    // becomes a failure.
                    if (answer.optBoolean("success")) {
                        // the gyro upload (GyroDataPusher) sends this device's token as its CST
                        SPUtils.setSharedStringData(context, "CST", answer.getJSONObject("result").getString("token"));
                    }
                } catch (Exception e) {
                    // Any exception from building the JSON, the network or parsing becomes a
                    // failure JSON carrying the exception's text.
                    result = failure(String.valueOf(e));
                }
                if (debug) {
                    Log.d(TAG, "fingerprint result: " + result);
                }
                // The listener runs on this worker thread, not on the main thread.
                callback(listener, result);
            }
        }, "velletix-device-sdk").start();
    }

    /** the system property velletix.server, when set, replaces the fingerprint server's address */
    private String fingerprintUrl() {
        return NetUtils.serverUrl(selectTest ? FINGERPRINT_TEST_URL : FINGERPRINT_URL);
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Timeouts in milliseconds: 10 s to connect, 15 s to read.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        } catch (Exception e) {
            conn.disconnect();
            throw e;
        }
        // Any status but 200, even another 2xx, yields a failure JSON rather than an exception,
        // and execute parses it like a reply.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            String error = failure("HTTP " + conn.getResponseCode());
            conn.disconnect();
            return error;
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /**
     * JSONObject.put is declared to throw, so a fixed minimal failure text is the fallback.
     */
    private static String failure(String message) {
        try {
            return new JSONObject().put("success", false).put("message", message).toString();
        } catch (Exception e) {
            return "{\"success\":false}";
        }
    }

    private static void callback(OnDeviceListener listener, String result) {
        // With no listener set, the result is dropped and debug logging is its only trace.
        if (listener != null) {
            listener.callback(result);
        }
    }
}
