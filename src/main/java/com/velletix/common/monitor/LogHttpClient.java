/*
 * Sends one report as a UTF-8 text POST to the address NetUtils.serverUrl gives, with 10-second
 * connect and read timeouts. It then tells the callback once whether the status was 2xx. Any
 * failure, including a null body, is logged and reported as onFailure.
 */
package com.velletix.common.monitor;

import com.velletix.common.utils.LogMy;
import com.velletix.common.utils.NetUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a report body as it is and waits for the answer; a 2xx status counts as success. Blocks,
 * so it runs off the main thread.
 */
public class LogHttpClient {

    public static void post(String content, String url, MonitorCallback callback) {
        boolean ok = false;
        HttpURLConnection conn = null;
        try {
            // A null body goes down the same failure path as a network error.
            if (content == null) {
                throw new IOException("no content: encryption failed");
            }
            conn = (HttpURLConnection) new URL(NetUtils.serverUrl(url)).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write(content.getBytes("UTF-8"));
            os.close();
            // 204 / 100 is 2, so success; 302 / 100 is 3, so failure.
            ok = conn.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            LogMy.e(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // The callback runs after the connection is closed, on the calling thread.
        if (callback == null) {
            return;
        }
        if (ok) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
