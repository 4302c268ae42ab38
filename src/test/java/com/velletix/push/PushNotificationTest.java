/*
 * Tests notification messages in two ways. One goes through the MQTT path, where a message with a
 * picture and GO_URL is posted as a notification and its click starts a view intent. The other
 * calls the receiver's click handler directly with parsed messages for GO_ACTIVITY, GO_APP and
 * GO_NO. PushHost runs the services the app starts and does the waiting, since Robolectric only
 * records service starts.
 */
package com.velletix.push;

import android.app.Notification;
import android.content.Intent;

import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.util.JsonUtil;
import com.velletix.searche.searchenterprise.receiver.XYPushReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.PushApi;

import static com.velletix.push.PushHost.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * P3 and P9: a NOTIFICATION message is posted with its title, text and picture (loaded from the stand-in), and
 * its click opens its URL; then the other afterOpen branches a click rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private static final String SPLASH = "com.velletix.searche.searchenterprise.ui.activity.SplashActivity";
    @Rule
    public final PushHost host = new PushHost();

    @Test
    public void notificationIsPostedWithItsPictureAndItsClickOpensItsUrl() throws Exception {
        PushApi.Registration device = host.register();
        // The picture URL is built from the server address in the velletix.server property, so the
        // image is loaded from the local server.
        String picture = System.getProperty("velletix.server") + "/stub/push/image?color=cc3333&size=64";

        host.broker().push(device, message("NOTIFICATION", "New filing", "p3-content", ",\"img\":\"" + picture
                + "\",\"afterOpen\":\"GO_URL\",\"afterOpenUrl\":\"https://news.example/p3\""));

        Notification posted = host.waitFor(() -> host.notification("New filing"));
        assertEquals("p3-content", posted.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE));
        // Sending the content intent records an activity start, which the wait below picks up.
        posted.contentIntent.send();
        Intent opened = host.waitFor(() -> shadowOf(host.app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://news.example/p3", opened.getDataString());
    }

    @Test
    public void clickOpensTheActivityOrTheAppItsAfterOpenNames() {
        // The receiver is built directly, with no broker, so each click runs on the test thread
        // and the next recorded start can be read at once.
        XYPushReceiver receiver = new XYPushReceiver();

        receiver.onReceiveNotificationMsgClicked(host.app, clicked(",\"afterOpen\":\"GO_ACTIVITY\",\"afterOpenActivity\":\"" + SPLASH + "\""));
        assertEquals(SPLASH, shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        receiver.onReceiveNotificationMsgClicked(host.app, clicked(",\"afterOpen\":\"GO_APP\""));
        // GO_APP ends in the same splash activity that GO_ACTIVITY names explicitly.
        assertEquals(SPLASH, shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        receiver.onReceiveNotificationMsgClicked(host.app, clicked(",\"afterOpen\":\"GO_NO\""));
        // GO_NO starts nothing, so no start is recorded.
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    /**
     * Inserts a packageNameList holding this app's package just before "body", so the parsed
     * message lists the app.
     */
    private VelleTixPushMessage clicked(String afterOpen) {
        return JsonUtil.parseMessage(message("NOTIFICATION", "Click", "c", afterOpen)
                .replace("\"body\"", "\"packageNameList\":[\"" + host.app.getPackageName() + "\"],\"body\""));
    }
}
