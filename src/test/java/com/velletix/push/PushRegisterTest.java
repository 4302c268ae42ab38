/*
 * Checks, against a StubServer started before each test and stopped after it, that
 * VelleTixPush.initPushRe stores the regId the server issued and hands it to the app's receiver,
 * and that InitPushProcess.getDeveiceInfo reports a device token and sign which the SDK also saves
 * in its preferences.
 */
package com.velletix.push;

import com.velletix.common.Poll;
import android.app.Application;

import com.velletix.android.device.sdk.VelletixDeviceSDK;
import com.velletix.push.core.InitPushProcess;
import com.velletix.push.preferences.DeviceShardPreUtils;
import com.velletix.push.preferences.SharedPreUtils;
import com.velletix.searche.searchenterprise.receiver.XYPushReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;


import stubserver.PushApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * P1 (register through the app's receiver) and D1 (device fingerprint), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegisterTest {
    /**
     * Set by startServer before each test and stopped by stopServer after it.
     */
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StubServer.startForTests();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void initPushReBringsTheIssuedRegIdToTheAppsReceiver() throws Exception {
        VelleTixPush.initPushRe(app, XYPushReceiver.class);

        // Registration finishes off the test thread; the receiver's first log entry marks that its
        // result arrived, and Poll.until waits for it.
        Poll.until(() -> ShadowLog.getLogsForTag("XYPushReceiver").size() > 0);
        // The expected regId comes from the server's record, found by the client id the SDK saved,
        // not from the app's own preferences.
        String regId = PushApi.current().byXyId(SharedPreUtils.getClientId(app)).regId;
        assertEquals(regId, SharedPreUtils.getRegId(app));
        String received = ShadowLog.getLogsForTag("XYPushReceiver").get(0).msg;
        // The logged text is the assertion message, so a failure shows what the receiver actually
        // got.
        assertTrue(received, received.contains("type=2001, resultCode=200, token='" + regId + "'"));
    }

    @Test
    public void fingerprintComesBackThroughInitPushProcess() throws Exception {
        // Written from the callbacks, so it must be an effectively final array; slot 0 stays null
        // until either callback runs, and onFailed puts its message there so the poll ends and the
        // match below fails with it.
        String[] result = new String[2];
        InitPushProcess.getDeveiceInfo(app, new InitPushProcess.OnDeviceCallListener() {
            @Override
            public void onSuccess(String deviceToken, String deviceSign) {
                result[0] = deviceToken;
                result[1] = deviceSign;
            }

            @Override
            public void onFailed(String message) {
                result[0] = "failed: " + message;
            }
        });

        Poll.until(() -> result[0] != null);
        // For example a token of 32 lowercase hex characters and a sign of 64 pass; uppercase or a
        // failure message does not.
        assertTrue(result[0], result[0].matches("[0-9a-f]{32}") && result[1].matches("[0-9a-f]{64}"));
        assertEquals(result[0], SharedPreUtils.getDeviceToken(app));
        assertEquals(VelletixDeviceSDK.getInstance().getUUID(), DeviceShardPreUtils.getAndroidUuid(app));
    }

}
