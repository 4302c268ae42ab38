/*
 * Performs one request synchronously with HttpURLConnection: opens the connection with the call's
 * timeouts and method, copies the headers, writes any body, then reads the status. A status
 * outside 200–399 becomes an IOException whose message is the code. Otherwise the whole input
 * stream is read into memory and returned as a Response. The connection is disconnected on both
 * paths.
 */
package com.velletix.common.http;

import com.velletix.common.http.core.Connector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpExecutor implements Connector {


    private void addHeaders(HttpURLConnection conn, Request request) {
        for (String key : request.headers.keySet()) {
            conn.addRequestProperty(key, request.headers.get(key));
        }
    }

    private void writeBody(HttpURLConnection conn, RequestBody2 body) throws IOException {
        body.writeTo(conn.getOutputStream());
    }

    private HttpURLConnection openConnection(HttpCall call) throws IOException {
        URL url = new URL(call.request.url);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(call.config.connectTimeout);
        conn.setReadTimeout(call.config.readTimeout);
        conn.setRequestMethod(call.request.method.value);
        conn.setDoInput(true);
        // Output is enabled only for POST or PUT requests that carry a body.
        if (call.request.body != null && Request.Method.hasBody(call.request.method)) {
            conn.setDoOutput(true);
        }
        return conn;
    }

    @Override
    public Response execute(HttpCall call) throws IOException {
        HttpURLConnection connection = openConnection(call);
        if (!call.request.headers.isEmpty()) {
            addHeaders(connection, call.request);
        }
        if (call.request.body != null) {
            writeBody(connection, call.request.body);
        }
        // Writing a body already opened the connection through getOutputStream, so connect is
        // called here only when output is off.
        if (!connection.getDoOutput()) {
            connection.connect();
        }
        int responseCode = connection.getResponseCode();
        // Example: 200, 204 or 304 go on to be read, while 404 or 500 throw IOException("404") or
        // IOException("500") after the error stream is closed and the connection dropped.
        if (responseCode < HttpURLConnection.HTTP_OK
                || responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {//响应错误
            InputStream err = connection.getErrorStream();
            if (err != null) {
                err.close();
            }
            connection.disconnect();
            throw new IOException(String.valueOf(responseCode));
        } else {//加载网络数据流
            // Reads in 1024-byte chunks until read returns -1; an empty body yields an empty byte
            // array, which still passes Response.build's null check, but a null reason phrase from
            // getResponseMessage makes build throw NullPointerException.
            byte[] buffer = new byte[1024];
            int len = 0;
            InputStream in = null;
            try {
            in = connection.getInputStream();//加载输入流
            ByteArrayOutputStream byteArrayOutputStream  = new ByteArrayOutputStream();
            while ((len = in.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }

            Response response = new Response.Builder()
                    .setCode(responseCode)
                    .setMessage(connection.getResponseMessage())
                    .setBody(new ResponseBody(byteArrayOutputStream.toByteArray()))
                    .build();
            return response;
            } finally {
                //确保关闭Stream
                if (in != null) {
                    in.close();
                }
                //确保关闭http连接
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
