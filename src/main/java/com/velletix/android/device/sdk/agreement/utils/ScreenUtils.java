package com.velletix.android.device.sdk.agreement.utils;

/**
 * The common SDK's ScreenUtils under the name the device SDK's views use.
 */
public class ScreenUtils extends com.velletix.common.utils.ScreenUtils {
}
