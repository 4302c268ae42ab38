/*
 * Process-wide crash handler. init remembers the current default handler and installs this
 * singleton in its place. On an uncaught throwable it logs the throwable, waits three seconds,
 * then kills its own process.
 */
package com.velletix.push.base;

import android.content.Context;

import com.velletix.push.util.LogMy;

/**
 * <pre>
 *      desc   : 全局异常捕获器
 * </pre>
 */
public class XYPushUnCatchException implements Thread.UncaughtExceptionHandler {

    private static XYPushUnCatchException mInstance;
    private Thread.UncaughtExceptionHandler mDefaultException;

    public static XYPushUnCatchException getInstance() {
        if (mInstance == null)
            mInstance = new XYPushUnCatchException();
        return mInstance;
    }

    public void init(Context context) {
        mDefaultException = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private boolean handlerException(Throwable throwable) {
        if (throwable == null) return false;
        throwable.getLocalizedMessage();
        LogMy.e(throwable);
        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The earlier handler runs only when handlerException returns false, which happens only
        // for a null throwable.
        if (!handlerException(throwable) && mDefaultException != null) {
            mDefaultException.uncaughtException(thread, throwable);
            return;
        }
        try {
            // An interrupt cuts the wait short and is ignored, and the process is killed anyway.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
