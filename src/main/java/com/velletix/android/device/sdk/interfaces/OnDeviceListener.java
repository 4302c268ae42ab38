/*
 * The single callback through which a fingerprint run hands back its JSON result text.
 */
package com.velletix.android.device.sdk.interfaces;

/**
 * 设备指纹结果回调：{"success":true,"result":{"token":"...","sign":"..."}}
 */
public interface OnDeviceListener {
    void callback(String result);
}
