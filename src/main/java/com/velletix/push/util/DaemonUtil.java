/*
 * Reads the shared heartbeat constant, so changing that constant moves both timers.
 */
package com.velletix.push.util;

import com.velletix.push.xypush.XYConstants;

public class DaemonUtil {

    /**
     * 守护唤醒间隔，与心跳间隔一致
     */
    public static long getReliveIntervalTime() {
        return XYConstants.HEART_BEAT_MILLIS;
    }
}
