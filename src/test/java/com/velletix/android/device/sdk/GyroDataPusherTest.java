/*
 * Checks the whole path a sensor reading takes. The test obtains a device token from
 * VelletixDeviceSDK, pushes accelerometer and gyroscope events through Robolectric's shadow
 * SensorManager into a CollectGyroAcceleInfo, and lets its listener hand the values to a
 * GyroDataPusher. It then asserts that the first reading the stub server records after start()
 * carries the token as CST, the acceleration as xyz and the turned angle as angle. A stub server
 * is started before each test and stopped afterwards, and the velletix.server system property is
 * cleared.
 */
package com.velletix.android.device.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.google.gson.JsonObject;
import com.velletix.android.device.sdk.client.CollectGyroAcceleInfo;
import com.velletix.common.Poll;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import stubserver.CommonApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GyroDataPusherTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTests();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property after stopping the server keeps it from carrying over into later
        // tests.
        System.clearProperty("velletix.server");
    }

    @Test
    public void collectedReadingReachesTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow lets the test register sensors and deliver events to whatever listeners have
        // registered.
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Both sensors exist before the collector is created.
        sensors.addSensor(gyro);
        sensors.addSensor(accelerometer);
        // The SDK's listener completes this future with its result string. The get below waits up
        // to 15 seconds, and a TimeoutException fails the test.
        CompletableFuture<String> fingerprint = new CompletableFuture<>();
        VelletixDeviceSDK.getInstance().init(context);
        VelletixDeviceSDK.getInstance().setOnDeviceListener(fingerprint::complete);
        VelletixDeviceSDK.getInstance().execute("gyro-test");
        // The result must be JSON with result.token; a missing key throws JSONException and fails
        // the test.
        String token = new JSONObject(fingerprint.get(15, TimeUnit.SECONDS)).getJSONObject("result").getString("token");

        CollectGyroAcceleInfo collector = new CollectGyroAcceleInfo(context);
        final GyroDataPusher pusher = new GyroDataPusher(context, collector);
        // Each gyro and accelerometer callback stores its array in the pusher as Arrays.toString
        // text, for example "[0.0, 3.0, 4.0]". Magnetic values and destroy are ignored.
        collector.onGyroAcceleListener(new CollectGyroAcceleInfo.GyroAcceleListener() {
            @Override
            public void gryo(float[] degrees) {
                pusher.setAngle(Arrays.toString(degrees));
            }

            @Override
            public void acceler(float[] values, float sum) {
                pusher.setXyz(Arrays.toString(values));
            }

            @Override
            public void magnetic(float[] values) {
            }

            @Override
            public void destroy() {
            }
        });
        // Acceleration values 0, 3, 4 should reach the server as "[0.0, 3.0, 4.0]".
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 3f, 4f}).build());
        // half a turn per second about z for one second: 180 degrees
        float[] turning = {0f, 0f, (float) Math.PI};
        // Timestamps are in nanoseconds, so the two gyro events are exactly one second apart.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyro, turning).setTimestamp(1_000_000_000L).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyro, turning).setTimestamp(2_000_000_000L).build());

        // Counting first means only a reading recorded after start() is examined, not one left
        // over from earlier.
        int before = CommonApi.READINGS.size();
        pusher.start();
        // The lambda yields null until a reading past the old count exists, then that first new
        // reading.
        JsonObject reading = Poll.until(() -> CommonApi.READINGS.size() > before ? CommonApi.READINGS.get(before) : null);
        // All three fields are joined with spaces. With the token "abc" the expected text is "abc
        // [0.0, 3.0, 4.0] [0.0, 0.0, 180.0]".
        assertEquals(token + " [0.0, 3.0, 4.0] [0.0, 0.0, 180.0]", reading.get("CST").getAsString() + " "
                + reading.get("xyz").getAsString() + " " + reading.get("angle").getAsString());
    }
}
