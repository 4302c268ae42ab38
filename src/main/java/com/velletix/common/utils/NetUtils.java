package com.velletix.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URL;

public class NetUtils {

    /**
     * "WIFI", "MOBILE", ... or "NONE" without a connection.
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() ? info.getTypeName() : "NONE";
        } catch (SecurityException e) {
            return "UNKNOWN";
        }
    }

    /**
     * The SDK's own server addresses go to the server that the system property velletix.server
     * names (e.g. http://127.0.0.1:8080), keeping their path; unset, the address stays.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("velletix.server");
        if (StringUtils.isEmpty(server)) {
            return url;
        }
        try {
            return server.replaceAll("/+$", "") + new URL(url).getFile();
        } catch (MalformedURLException e) {
            return url;
        }
    }
}
