package com.velletix.android.device.sdk.utils;

import com.velletix.common.utils.DateUtils;

/**
 * The common SDK's DateUtils (getCurrentTime: yyyy-MM-dd HH:mm:ss) under the name the device
 * SDK's callers use.
 */
public class TimeUtils extends DateUtils {
}
