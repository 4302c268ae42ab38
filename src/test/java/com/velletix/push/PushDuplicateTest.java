/*
 * Pushes one message twice and then a different one through the broker, waits until the receiver
 * logs the last one, then counts how many receiver log lines hold the repeated content. A count of
 * one means the duplicate was dropped.
 */
package com.velletix.push;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.PushApi;

import static com.velletix.push.PushHost.message;
import static org.junit.Assert.assertEquals;

/**
 * P2: messages pushed by the stand-in's MQTT broker reach the app's receiver, each (by its memberOrderNo) once.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDuplicateTest {
    @Rule
    public final PushHost host = new PushHost();

    @Test
    public void sameMessageTwiceIsDeliveredOnce() throws Exception {
        PushApi.Registration device = host.register();
        String twice = "{\"payload\":{\"displayType\":\"MESSAGE\",\"memberOrderNo\":\"7\",\"body\":{\"content\":\"twice\"}}}";

        // Both pushes carry memberOrderNo 7, so the second is the repeat.
        host.broker().push(device, twice);
        host.broker().push(device, twice);
        host.broker().push(device, message("MESSAGE", "Next", "after-twice", ""));

        // The last message marks the end of the wait before the count is taken.
        host.waitFor(() -> host.received("content='after-twice'"));
        assertEquals(1, ShadowLog.getLogsForTag("XYPushReceiver").stream().filter(l -> l.msg.contains("content='twice'")).count());
    }
}
