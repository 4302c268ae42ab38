/*
 * Posts a report string to a fixed monitoring endpoint on a background thread, so report is safe
 * to call from the UI thread; the callback is handed through to LogHttpClient.post.
 */
package com.velletix.common.monitor;

import com.velletix.common.utils.ThreadManagerUtils;

/**
 * 功能：接口上报
 */

public class LogReporter {
    private static final String REPORT_URL = "https://monitor.vendor.example/sdk/log/add/logsdk";

    /**
     * 记录上报
     * @param content 上报内容
     * @param callback 回调
     */
    public static void report(final String content, final MonitorCallback callback) {
        ThreadManagerUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                LogHttpClient.post(content, REPORT_URL, callback);
            }
        });
    }

}
