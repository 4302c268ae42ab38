/*
 * A lazily created, process-wide singleton holding a weak reference to one activity, so storing
 * the activity does not stop it from being garbage-collected.
 */
package com.velletix.push.daemon;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 保存一像素保活 Activity 的引用
 */
public class ScreenManager {

    private static ScreenManager instance;
    private WeakReference<Activity> activityRef;

    private ScreenManager() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ScreenManager getScreenManagerInstance(Context context) {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public void setSingleActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
