package com.velletix.push;

import android.app.AlarmManager;
import android.content.Context;

import com.velletix.push.preferences.SharedPreUtils;
import com.velletix.push.util.DaemonUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.PushApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * P7: after the broker drops the connection, the daemon's repeating alarm (its receiver restarts the push service)
 * registers and connects again; so does the app's next start, registering once.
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
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm(); // set by the push service's start
        assertEquals(DaemonUtil.getReliveIntervalTime(), alarm.getIntervalMs());
        alarm.operation.send(); // it goes off: the daemon receiver restarts the service

        host.waitFor(host::connectedDevice);
        assertEquals(2, host.broker().logins(device.xyId));

        host.broker().drop(device.xyId);
        host.waitFor(() -> !SharedPreUtils.getConnectState(host.app));
        long registrations = device.registrations.get();
        host.register(); // MainActivity's start: VelleTixPush.initPushRe
        long settled = System.currentTimeMillis() + 3000;
        host.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(registrations + 1, device.registrations.get());
        assertEquals(3, host.broker().logins(device.xyId));
        assertTrue(host.broker().isConnected(device.xyId));
    }
}
