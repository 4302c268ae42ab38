/*
 * Both callbacks are empty, so subclasses override only the steps they need.
 */
package com.velletix.push.task;

/**
 * onExecute 在后台线程执行，onPostExecute 随后在主线程执行
 */
public abstract class XYAsyncTaskListener {

    public void onExecute() {
    }

    public void onPostExecute() {
    }
}
