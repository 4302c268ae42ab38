package com.velletix.android.device.sdk.utils;

import com.velletix.common.utils.SharedHelper;

/**
 * The device SDK's preferences: the common SDK's SharedHelper under the name its callers use.
 */
public class SPUtils extends SharedHelper {
}
