package com.velletix.push;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.PushApi;

import static com.velletix.push.PushHost.message;
import static org.junit.Assert.assertNotNull;

/**
 * P2: a message pushed by the stand-in's MQTT broker reaches the app's receiver.
 * (One registering test a class: the SDK keeps its store and state in statics for the life of the process.)
 */
@RunWith(RobolectricTestRunner.class)
public class PushDeliveryTest {
    @Rule
    public final PushHost host = new PushHost();

    @Test
    public void messagePushedByTheStandInReachesTheAppsReceiver() throws Exception {
        PushApi.Registration device = host.register();

        host.broker().push(device, message("MESSAGE", "Filing", "p2-content", ""));

        assertNotNull(host.waitFor(() -> host.received("content='p2-content'")));
    }
}
