/*
 * Listens to the magnetometer, accelerometer and gyroscope from construction onward and forwards
 * readings to one optional listener. Accelerometer events come with their vector length. Gyroscope
 * rates are integrated over event timestamps into cumulative rotation in degrees per axis.
 * Magnetic events are passed through raw. unRegisterGyro stops every sensor this object listens to
 * and tells the listener to destroy.
 */
package com.velletix.android.device.sdk.client;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.velletix.android.device.sdk.utils.Logger2;

public class CollectGyroAcceleInfo implements SensorEventListener {
    private Context context;
    private SensorManager sensorManager;

    /**
     * Sensor event timestamps are in nanoseconds; multiplying by this gives seconds.
     */
    private static final float NS_TO_S = 1.0f / 1000000000.0f;
    /**
     * Zero means no gyroscope event has arrived yet, so the first one only sets the baseline and
     * produces no callback.
     */
    private long lastTimestamp;
    /**
     * Running rotation in radians per axis since construction; nothing here resets it, not even
     * unRegisterGyro.
     */
    private float[] angles = new float[3];
    private float[] degrees = new float[3];

    private Sensor gyroSensor;

    private GyroAcceleListener listener;

    private Sensor accelerometerSensor;

    private Sensor magneticSensor;

    public CollectGyroAcceleInfo(Context context) {

        this.context = context;
        // Registration happens in the constructor, so events can arrive before
        // onGyroAcceleListener sets a listener. Those callbacks are dropped, but gyroscope events
        // still advance the integrated angles.
        registerSensors();

    }

    private void registerSensors() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void onGyroAcceleListener(GyroAcceleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if(event == null) {
            return;
        }
        try {
            if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {
                // 加速度
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // Length of the acceleration vector; for example, values (3, 4, 0) give 5.
                float sum = (float) Math.sqrt(x * x + y * y + z * z);

                if (listener != null) {
                    listener.acceler(event.values, sum);
                }
            } else if (Sensor.TYPE_GYROSCOPE == event.sensor.getType()) {
                if (lastTimestamp != 0) {
                    // Example: two events 20,000,000 ns apart give dT 0.02 s, so a rate of 0.5
                    // rad/s on an axis adds 0.01 rad, about 0.57 degrees.
                    final float dT = (event.timestamp - lastTimestamp) * NS_TO_S;

                    // 角速度对时间积分得到转角
                    angles[0] += event.values[0] * dT;
                    angles[1] += event.values[1] * dT;
                    angles[2] += event.values[2] * dT;

                    degrees[0] = (float) Math.toDegrees(angles[0]);
                    degrees[1] = (float) Math.toDegrees(angles[1]);
                    degrees[2] = (float) Math.toDegrees(angles[2]);

                    if (listener != null) {
                        // The same degrees array is passed every time and overwritten on the next
                        // event, so a listener that keeps it must copy it.
                        listener.gryo(degrees);
                    }

                }

                // Updated on every gyroscope event, including the first, so each dT spans exactly
                // one event interval.
                lastTimestamp = event.timestamp;

            } else if (Sensor.TYPE_MAGNETIC_FIELD == event.sensor.getType()) {

                // 地磁
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                if (listener != null) {
                    listener.magnetic(event.values);
                }
            }
        }catch (Throwable e){
            Logger2.debug(e.toString());
        }

    }

    /**
     * Receives readings from onSensorChanged and a final destroy call from unRegisterGyro.
     */
    public interface GyroAcceleListener {
        void gryo(float[] degrees);

        void acceler(float[] values, float sum);

        void magnetic(float[] values);

        void destroy();
    }

    /**
     * unregisterListener without a sensor argument removes this object from every sensor it was
     * registered for. sensorManager is never cleared, so a second call unregisters again and calls
     * destroy again.
     */
    public void unRegisterGyro() {
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(CollectGyroAcceleInfo.this);
            if (listener != null) {
                listener.destroy();
            }
        }
    }
}
