/*
 * Sets the build's manufacturer, registers, and checks that the third-party token the SDK cached
 * locally was uploaded to the server's record under thirdTokens; then broadcasts a pass-through
 * message as that vendor's push channel would and waits for it to reach the app's receiver.
 */
package com.velletix.push;

import android.content.Intent;

import com.velletix.push.preferences.SharedPreUtils;
import com.velletix.push.util.XYPushCache;
import com.velletix.searche.searchenterprise.receiver.XYPushReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import stubserver.PushApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * P8: on a XiaoMi phone the SDK registers with MiPush, uploads its token through the register endpoint, and a
 * pass-through message MiPush delivers reaches the app's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaoMiChannelTest {
    @Rule
    public final PushHost host = new PushHost();

    @Test
    public void xiaoMiPassThroughMessageReachesTheAppsReceiver() throws Exception {
        // Set before initPushRe so registration runs as it would on that maker's phone.
        ShadowBuild.setManufacturer("Xiaomi");
        VelleTixPush.initPushRe(host.app, XYPushReceiver.class);
        // byRegId gives null until the server holds the registration; waitFor polls until it is
        // non-null and returns it.
        PushApi.Registration device = host.waitFor(() -> host.api().byRegId(SharedPreUtils.getRegId(host.app)));
        assertEquals(XYPushCache.getToken(host.app), device.thirdTokens.get("xiaomiToken"));

        // setPackage limits the broadcast to this app's receivers; passThrough 1 marks a
        // pass-through message rather than a notification.
        host.app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(host.app.getPackageName())
                .putExtra("messageId", "mi-1").putExtra("passThrough", 1).putExtra("title", "XiaoMi")
                .putExtra("description", "p8-content"));

        // The message is matched by its description, which the receiver logs as its content.
        assertNotNull(host.waitFor(() -> host.received("content='p8-content'")));
    }
}
