/*
 * Holds the SDK's shared constants: intent action strings under the com.velletix.push.pushservice
 * namespace, intent extra keys, version and platform labels, notification corner radii, heartbeat
 * timing, cache and sync file names, delivery callback and click action values, and the
 * initialization result messages grouped in ResultCode.
 */
package com.velletix.push.xypush;

/**
 * 存放常量
 */
public class XYConstants {
    public static final String OS_TYPE = "ANDROID";
    public static final String DEVICE_MERCHANT_NUM = "YOUR_MERCHANT_NUM";
    public static final String XY_PUSH_PLATFORM_NAME = "VelleTix";
    /**
     * Extra key under which XYPush.closeConnect puts its command in the PushService intent.
     */
    public static final String ACTION = "action";
    public static final String RECEIVE_NAME = "xymessage";
    public static final String RECEIVE_FEEDMESSAGE_NAME = "feedmessage";
    public static final String TEMP_AES_KEY = "YOUR_TEMP_AES_KEY";
    public static final String XY_PUSH_APP_KEY = "XY_PUSH_APP_KEY";
    public static final String XY_PUSH_APP_SECRET = "XY_PUSH_APP_SECRET";
    public static final String ACTION_SET_TAG = "com.velletix.push.pushservice.action.SETTAG";
    public static final String ACTION_QUERY_TAG = "com.velletix.push.pushservice.action.QUERYTAG";
    public static final String ACTION_DELETE_TAG = "com.velletix.push.pushservice.action.DELETETAG";
    public static final String ACTION_DELETE_ALIAS_TAG = "com.velletix.push.pushservice.action.DELETEALIASTAG";
    public static final String ACTION_SET_ALIAS_TAG = "com.velletix.push.pushservice.action.SETALIASTAG";
    public static final String ACTION_PUSHINFO_CALLBACK = "com.velletix.push.pushservice.action.PUSHINFOCALLBACK";
    public static final String ACTION_MESSAGEARRIVED = "com.velletix.push.pushservice.action.MESSAGEARRIVED";
    public static final String PUSH_SDK_VERSION = "2.2.0";
    public static final String ACTION_SDK_LOG = "com.velletix.push.pushservice.action.SDKLOG";
    public static final String ACTION_DELETE = "com.velletix.push.pushservice.action.notification.DELETE";
    public static final String ACTION_CLICK = "com.velletix.push.pushservice.action.notification.CLICK";
    /**
     * Fully qualified class name of the push service.
     */
    public static final String PUSHSERVICE_NAME = "com.velletix.push.PushService";
    public static final float NOTIFATION_ICON_RADIUS = 8;
    public static final float NOTIFATION_LARGEICON_RADIUS = 8;
    public static final float NOTIFATION_IMAGE_RADIUS = 8;
    /**
     * Three minutes: 3 × 60 × 1000 = 180,000 ms.
     */
    public static final long HEART_BEAT_MILLIS = 3 * 60 * 1000;
    public static final String BUGLY_SECRET_PUSH = "YOUR_BUGLY_PUSH_SECRET";
    public static final String BUGLY_SECRET_DEVICE = "YOUR_BUGLY_DEVICE_SECRET";
    public static final String BUGLY_MSG_TYPE_PUSH = "push_message";
    public static final String BUGLY_MSG_TYPE_DEVICE = "device_fingerprint";
    /**
     * Passed to LoadNativeUtils.guardService by XYPush.init, together with the service name built
     * from NATIVE_HEART_BEAT_SERVICENAME.
     */
    public static final int HEART_BEAT_STARTSERVICE = 180;
    /**
     * Appended to the app package, so "com.example.app" gives
     * "com.example.app/com.velletix.push.AgooService", the package/class form of an Android
     * component name.
     */
    public static final String NATIVE_HEART_BEAT_SERVICENAME = "/com.velletix.push.AgooService";
    public static final String XY_PUSH_AGREMENT_TYPE = "DFP";
    public static final String RETRY_ERROR_CODE = "DECRYPT_SIGN_FAILURE";
    public static final String CACHE_FILE_NAME = "VelleTixPush";
    /**
     * Values naming delivery stages of a message: arrived, opened, ignored or shown.
     */
    public static final String ACTION_INFO_CALLBACK_ARRIVE = "ARRIVE";
    public static final String ACTION_INFO_CALLBACK_OPEN = "OPEN";
    public static final String ACTION_INFO_CALLBACK_IGNORE = "IGNORE";
    public static final String ACTION_INFO_CALLBACK_SHOW = "SHOW";

    /**
     * Name and suffix of the data sync file.
     */
    public static final String DATA_SYNC_FILE_NAME = "pushcache_point";
    public static final String DATA_SYNC_FILE_SUFFIX_NAME = ".txt";

    /**
     * Values naming what a notification click does: open a link, the app, an activity, or nothing.
     */
    public static final String ACTION_CLICK_GO_URL = "GO_URL";
    public static final String ACTION_CLICK_GO_APP = "GO_APP";
    public static final String ACTION_CLICK_GO_ACTIVITY = "GO_ACTIVITY";
    public static final String ACTION_CLICK_GO_NO = "GO_NO";

    /**
     * 提示信息
     */
    public static class ResultCode {
        /**
         * Messages for initialization outcomes; each error text carries its numeric code so a
         * report can be matched to its cause.
         */
        public static final String SUCCESS = "initialization success";
        public static final String ERROR_101 = "initialization failed 101,device exception,please check permission";
        public static final String ERROR_102 = "initialization failed 102 sync device exception";
        public static final String ERROR_103 = "initialization failed 103 Registration failed";
        public static final String ERROR_104 = "initialization failed 104 appSecret is empty";
        public static final String ERROR_105 = "initialization failed 105 encrypt error";
        public static final String ERROR_106 = "initialization failed 106,deviceToken or sign is empty";
        public static final String ERROR_107 = "initialization failed 107,velletix appKey or appSecret is empty";
        public static final String ERROR_NET = "Network anomaly";
        public static final String ERROR_SEND_DATA_000 = "Sending data exception 000";
    }
}
