package com.velletix.common;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Waits for work on other threads: idles the main looper until the supplier gives a value (not
 * null, not false), at most 15 s.
 */
public final class Poll {
    /** A round's step of the main looper's clock, for a wait on what runs on timers and animations. */
    public static final Duration TICK = Duration.ofMillis(20);

    private Poll() {
    }

    public static <T> T until(Callable<T> value) throws Exception {
        return until("a value", value);
    }

    public static <T> T until(String what, Callable<T> value) throws Exception {
        return until(what, Duration.ZERO, value);
    }

    /** Each round also advances the main looper's clock by this much (for what runs on timers and animations). */
    public static <T> T until(String what, Duration clock, Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(clock);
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
