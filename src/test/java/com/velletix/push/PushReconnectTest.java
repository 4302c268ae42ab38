package com.velletix.push;

import android.content.Intent;

import com.velletix.push.preferences.SharedPreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.PushApi;

import static org.junit.Assert.assertEquals;

/**
 * P7: after the broker drops the connection, the daemon receiver's restart of the push service registers and
 * connects again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReconnectTest {
    @Rule
    public final PushHost host = new PushHost();

    @Test
    public void droppedConnectionIsReestablished() throws Exception {
        PushApi.Registration device = host.register();

        host.broker().drop(device.xyId);
        host.waitFor(() -> !SharedPreUtils.getConnectState(host.app));
        host.app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));

        host.waitFor(host::connectedDevice);
        assertEquals(2, host.broker().logins(device.xyId));
    }
}
