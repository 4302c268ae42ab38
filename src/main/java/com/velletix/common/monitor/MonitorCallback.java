/*
 * Success-or-failure listener passed along with each log report.
 */
package com.velletix.common.monitor;

/**
 * 功能：上报回调接口
 */

public interface MonitorCallback {
    void onSuccess();
    void onFailure();
}
