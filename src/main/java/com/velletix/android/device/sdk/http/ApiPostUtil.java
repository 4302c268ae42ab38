/*
 * Each sendHttps call opens its own connection with the stored address and timeouts, writes the
 * body if there is one, checks the status and reads the whole reply; the finally block disconnects
 * on every path.
 */
package com.velletix.android.device.sdk.http;

import com.velletix.common.utils.NetUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One request to a device-SDK server, answered with the reply's text. A body starting with "{" or
 * "[" goes as JSON, any other as a form. The address follows the setting velletix.server
 * (NetUtils.serverUrl).
 */
public class ApiPostUtil {
    private final String url;
    private final int connectTimeout;
    private final int readTimeout;

    public ApiPostUtil(String url, int connectTimeout, int readTimeout) {
        // The address is resolved once, when the object is built, and reused for every call.
        this.url = NetUtils.serverUrl(url);
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * Throws IOException on a network error or a status outside 2xx.
     */
    public String sendHttps(String body, String method, String charset) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setRequestMethod(method);
            // A null body sends no Content-Type and opens no output stream, as for a GET.
            if (body != null) {
                String trimmed = body.trim();
                // Leading spaces are ignored, so " [1]" goes as JSON and "a=1" as a form.
                boolean json = trimmed.startsWith("{") || trimmed.startsWith("[");
                conn.setRequestProperty("Content-Type", (json ? "application/json" : "application/x-www-form-urlencoded")
                        + "; charset=" + charset);
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                os.write(body.getBytes(charset));
                os.close();
            }
            int code = conn.getResponseCode();
            // Integer division keeps only the hundreds: 204 gives 2 and passes, 301 gives 3 and
            // throws.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            // The reply is decoded with the request's charset, not with one the server names.
            return out.toString(charset);
        } finally {
            conn.disconnect();
        }
    }
}
