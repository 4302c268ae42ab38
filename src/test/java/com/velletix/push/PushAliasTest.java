package com.velletix.push;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.PushApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * P5: setAlias (as UserInfoHandler calls it at login) reaches the stand-in, and its command result reaches the
 * app's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAliasTest {
    @Rule
    public final PushHost host = new PushHost();

    @Test
    public void setAliasReachesTheStandInAndItsResultComesBack() throws Exception {
        PushApi.Registration device = host.register();

        VelleTixPush.setAlias("ENTERPRISE", "U1001");

        assertNotNull(host.waitFor(() -> host.received("type=2021, resultCode=200")));
        assertEquals("U1001", device.aliases.get("ENTERPRISE"));
    }
}
