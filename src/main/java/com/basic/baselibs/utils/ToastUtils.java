/*
 * Shows short toasts with the application context kept by BaseApplication, so that application's
 * onCreate must have run first.
 */
package com.basic.baselibs.utils;

import android.widget.Toast;

import com.basic.baselibs.app.BaseApplication;

public class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(BaseApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
