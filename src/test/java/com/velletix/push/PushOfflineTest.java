package com.velletix.push;

import com.velletix.common.Poll;
import com.velletix.push.preferences.SharedPreUtils;
import com.velletix.searche.searchenterprise.receiver.XYPushReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.PushApi;

import static com.velletix.push.PushHost.message;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * P6: a message the stand-in kept while the device was offline arrives after the next register.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOfflineTest {
    @Rule
    public final PushHost host = new PushHost();

    @Test
    public void messageKeptWhileOfflineArrivesAfterRegister() throws Exception {
        VelleTixPush.initPushRe(host.app, XYPushReceiver.class);
        PushApi.Registration device = Poll.until(() -> host.api().byRegId(SharedPreUtils.getRegId(host.app)));
        shadowOf(host.app).clearStartedServices(); // the app ends before its push service connects
        host.broker().push(device, message("MESSAGE", "Kept", "p6-content", ""));

        host.register();

        assertNotNull(host.waitFor(() -> host.received("content='p6-content'")));
    }
}
