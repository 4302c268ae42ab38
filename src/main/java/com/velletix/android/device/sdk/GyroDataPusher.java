/*
 * Sends the latest gyroscope readings to a server on a timer. start() schedules a task that fires
 * at once and then every 30 minutes. Each run reads the stored CST value, adds the xyz and angle
 * strings set through the chained setters and a send time, encrypts that JSON and posts it wrapped
 * in a message field. After five pushes, the next tick cancels the task and the timer and
 * unregisters the sensor collector given to the constructor.
 */
package com.velletix.android.device.sdk;

import android.content.Context;

import com.velletix.android.device.sdk.client.CollectGyroAcceleInfo;
import com.velletix.android.device.sdk.crypto.CryptoUtils;
import com.google.gson.Gson;
import com.velletix.android.device.sdk.http.ApiPostUtil;
import com.velletix.android.device.sdk.repository.Repository;
import com.velletix.android.device.sdk.utils.Logger2;
import com.velletix.android.device.sdk.utils.SPUtils;
import com.velletix.android.device.sdk.utils.TimeUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 陀螺仪的数据跟踪上传，每30分钟执行一次 共执行5次
 */
public class GyroDataPusher {

    private String xyz;
    private String angle;
    private Context context;
    private final Gson gson;

    private String cst;

    /**
     * Counts pushes that got through pushGyroData; when it reaches 5 the task shuts itself down.
     */
    int runCount;

    private CollectGyroAcceleInfo gyroCollector;

    public GyroDataPusher(Context context, CollectGyroAcceleInfo gyroCollector) {
        this.context = context;

        gson = new Gson();
        runCount = 0;
        this.gyroCollector = gyroCollector;
    }

    Timer timer ;

    /**
     * Runs on the Timer's background thread. If no push throws, the ticks at 0, 30, 60, 90 and 120
     * minutes push data, and the tick at 150 minutes finds runCount at 5 and stops.
     */
    TimerTask pushTask = new TimerTask() {
        @Override
        public void run() {
            try {

                if (runCount >= 5) {
                    pushTask.cancel();
                    timer.cancel();
                    gyroCollector.unRegisterGyro();
                    return;
                }

                // 上传数据
                pushGyroData();
                // Increases only when pushGyroData returns normally, so a tick whose push throws
                // is not counted and another push is tried on the next tick.
                runCount++;

            }catch (Throwable e){
                Logger2.error(e.toString());
            }

        }
    };


    private void pushGyroData(){
        cst = SPUtils.getSharedStringData(this.context, "CST");
        HashMap hashMap = new HashMap();
        hashMap.put("CST", cst);
        hashMap.put("xyz", xyz);
        hashMap.put("angle", angle);
        hashMap.put("sendTime", TimeUtils.getCurrentTime());
        String paramString = "";
        Logger2.debug("gyro push request:" + hashMap.toString());
        try {
            String requestJson = gson.toJson(hashMap);
            paramString = CryptoUtils.encrypt(requestJson, "YOUR_AES_KEY_16B");
            // The encrypted JSON becomes the only field of the outer body, so the server receives
            // a single message value.
            hashMap = new HashMap();
            hashMap.put("message", paramString);
            String jsonParam = gson.toJson(hashMap);

            // The response is only logged; any failure in serialising, encrypting or posting is
            // logged at debug level and swallowed.
            paramString = new ApiPostUtil(Repository.GYRO_PUSH_URL, 10000, 10000).sendHttps(jsonParam, "POST", "UTF-8");
            Logger2.debug("gyro push result:" + paramString);
        }catch (Throwable e){
            Logger2.debug(e.toString());
        }
    }

    /**
     * Returns this for chaining; the value is read at push time, so whatever was set last before a
     * tick is what gets sent.
     */
    public GyroDataPusher setXyz(String xyz) {
        this.xyz = xyz;
        return GyroDataPusher.this;
    }

    /**
     * Creates and schedules the timer only once; later calls see a non-null timer and do nothing,
     * so the single TimerTask is never scheduled twice.
     */
    public void start() {
        try {
            if (timer == null) {
                timer = new Timer();
                timer.schedule(pushTask,0 , 30 * 60 * 1000);
            }

        }catch (Throwable e){
            Logger2.error(e.toString());
        }
    }

    /**
     * Like setXyz, returns this for chaining, and the stored value is picked up at the next push.
     */
    public GyroDataPusher setAngle(String angle) {
        this.angle = angle;
        return GyroDataPusher.this;
    }
}
