/*
 * Keeps one lazily created shared instance behind a double-checked lock; init only returns the
 * current instance, which stays null until getInstents has run.
 */
package com.velletix.common;

import android.content.Context;

public class XYCommon {
    private static XYCommon xyCommon = null;
    private Context context;

    public static XYCommon init(Context context) {
        return xyCommon;
    }

    public static XYCommon getInstents() {
        if (xyCommon == null) {
            synchronized (XYCommon.class) {
                if (xyCommon == null) {
                    xyCommon = new XYCommon();
                }
            }
        }
        return xyCommon;
    }
}
