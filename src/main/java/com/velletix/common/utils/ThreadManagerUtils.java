/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread kept for
 * the process.
 */
package com.velletix.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManagerUtils {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    public static void executeInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
