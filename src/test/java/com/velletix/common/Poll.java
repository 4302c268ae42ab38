package com.velletix.common;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Waits for work on other threads: idles the main looper until the supplier gives a value (not
 * null, not false), at most 15 s.
 */
public final class Poll {
    private Poll() {
    }

    public static <T> T until(Callable<T> value) throws Exception {
        return until("a value", value);
    }

    public static <T> T until(String what, Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
        return null;
    }
}
