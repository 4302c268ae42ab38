/*
 * Runs a listener's onExecute on the shared pool, then posts onPostExecute to the main thread. An
 * exception from onExecute is logged, and onPostExecute still runs.
 */
package com.velletix.push.task;

import android.os.Handler;
import android.os.Looper;

import com.velletix.push.util.LogMy;
import com.velletix.push.util.ThreadManager;

public class XYAsyncTask {

    /**
     * Bound to the main looper, so posts land on the UI thread whichever thread calls.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runInBackground(final XYAsyncTaskListener listener) {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onExecute();
                } catch (Exception e) {
                    LogMy.e(e);
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPostExecute();
                    }
                });
            }
        });
    }
}
