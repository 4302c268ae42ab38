/*
 * Collects a device fingerprint through VelletixDeviceSDK, registers the device and its vendor
 * push tokens with the push server, and forwards push event reports. The fingerprint path runs
 * from initPush to getDeveiceInfo, then through the SDK callback, sendMsg and the Handler to
 * dealDeviceInfo, which gives the caller's OnDeviceCallListener a token and sign and stores new
 * ones in SharedPreUtils. Registration runs from syncThirdChannelDeviceInfo to registerChannelInfo
 * and registerChannel. It sends whatever token and sign the fingerprint path last saved, posts a
 * JSON body through HttpAsyncUtils and saves the returned regId and xyId. All state is static and
 * shared: the two manifest credentials, the last regId, and the Context kept by getDeveiceInfo for
 * the Handler.
 */
package com.velletix.push.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velletix.android.device.sdk.VelletixDeviceSDK;
import com.velletix.android.device.sdk.interfaces.OnDeviceListener;
import com.velletix.push.bean.ResponseData;
import com.velletix.push.bean.ThirdChannelEntity;
import com.velletix.push.bean.VelleTixConnectEntity;
import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.preferences.DeviceShardPreUtils;
import com.velletix.push.preferences.SharedPreUtils;
import com.velletix.push.util.CollectionUtils;
import com.velletix.push.util.CompareUtils;
import com.velletix.push.util.DeviceInfoUtils;
import com.velletix.push.util.HttpAsyncUtils;
import com.velletix.push.util.JsonUtil;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.StringUtils;
import com.velletix.push.xypush.XYPushHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成获取设备指纹信息及注册接口
 */
public class InitPushProcess {
    /**
     * APP 注册信息
     **/
    private static String mUsername;
    /**
     * Paired with mUsername as the credential passed to HttpAsyncUtils and XYPushHelper; set by
     * initPush, by registerChannelInfo, or lazily by pushInfoCallBack when still empty.
     */
    private static String mUserSecret;
    /**
     * Set by initThirdChannel's success callback, even when the server returns an empty value;
     * pushInfoCallBack reloads it from SharedPreUtils whenever it is empty.
     */
    private static String mRegId;//注册返回的regId
    /**
     * 获取设备信息的Message what
     **/
    private static final int XYPUSH_INIT_HANDLE_MSG = 1;
    /**
     * 上下文对象
     **/
    private static Context context;
    /**
     * 消息队列
     */
    private static Handler initPushHandler = new Handler(new Handler.Callback() {
        // The Handler is built without an explicit Looper, so this runs on the looper of the
        // thread that first initialized this class. It returns false for a null message, for
        // another what value, or for any exception, including a ClassCastException from an obj
        // that is not the two-item list built by sendMsg.
        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                LogMy.eThird("msg is null");
                return false;
            }
            if (msg.what != XYPUSH_INIT_HANDLE_MSG) {
                LogMy.eThird("msg what not " + XYPUSH_INIT_HANDLE_MSG);
                return false;
            }

            try {
                // Index 0 holds the listener and index 1 the SDK result string; this order must
                // match the order sendMsg adds them in.
                List<Object> objectList = (List<Object>) msg.obj;
                OnDeviceCallListener listener = (OnDeviceCallListener) objectList.get(0);

                // Uses the static context stored by the most recent getDeveiceInfo call, not one
                // carried in the message.
                dealDeviceInfo(context, listener, (String) objectList.get(1));

            } catch (Exception e) {
                LogMy.eThird(e);
                return false;
            }
            return true;
        }
    });


    /**
     * OnDeviceCallListener 设备指纹结果回调接口
     */
    public interface OnDeviceCallListener {
        /**
         * Receives either a freshly parsed token and sign or, when the SDK result is empty,
         * unparsable or unsuccessful, the pair last stored in preferences.
         */
        void onSuccess(String deviceToken, String deviceSign);

        /**
         * Reached only through initPush's checks; dealDeviceInfo never calls it.
         */
        void onFailed(String message);
    }

    /**
     * A null context is reported to listener.onFailed. Otherwise both manifest entries are read,
     * checked and saved before fingerprint collection starts, and the result arrives later through
     * the listener rather than as a return value.
     */
    public static void initPush(Context context, OnDeviceCallListener listener) {
        if (context == null) {
            deviceFailed(listener, " Context can't be null");
            return;
        }

        // mUsername takes the XY_PUSH_APP_KEY entry and mUserSecret the XY_PUSH_APP_SECRET entry,
        // as read by the two getters below.
        mUsername = getXYPushAppId(context);
        mUserSecret = getXYPushAppKey(context);
        // A missing entry, or one that is empty after trim, is reported once by this check.
        if (TextUtils.isEmpty(mUsername) || TextUtils.isEmpty(mUserSecret)) {
            deviceFailed(listener, "can't find XY_PUSH_APP_ID or XY_PUSH_APP_KEY in AndroidManifest.xml");
            return;
        }

        // Written only after both values passed the emptiness check, so this path stores no empty
        // credential.
        SharedPreUtils.saveUserName(context, mUsername);
        SharedPreUtils.saveUserSecret(context, mUserSecret);
        getDeveiceInfo(context, listener);
    }


    /**
     * An entry that can't be read is only logged; the callers report it to their listener.
     */
    private static String getXYPushAppId(Context mContext) {
        // Stays empty when the package lookup fails, when metaData is null, or when the entry is
        // absent, because getString then returns null and trim throws a NullPointerException that
        // the catch absorbs.
        String appId = "";
        /* 从 AndroidManifest 的 meta-data 读取 appId */
        try {
            appId = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(),
                            PackageManager.GET_META_DATA)
                    .metaData.getString("XY_PUSH_APP_KEY").trim();
        } catch (Exception e) {
            LogMy.eThird(e);
        }
        LogMy.e(" appId:" + appId);
        return appId;
    }


    /**
     * Same lookup as getXYPushAppId but for the XY_PUSH_APP_SECRET entry, with the same
     * empty-string result on any failure.
     */
    private static String getXYPushAppKey(Context mContext) {
        String appKey = "";
        /* 从 AndroidManifest 的 meta-data 读取 appKey */
        try {
            appKey = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(),
                            PackageManager.GET_META_DATA)
                    .metaData.getString("XY_PUSH_APP_SECRET").trim();
        } catch (Exception e) {
            LogMy.eThird(e);
        }
        LogMy.e(" appKey:" + (TextUtils.isEmpty(appKey) ? "empty" : "***"));
        return appKey;
    }


    /**
     * 获取设备信息，在 {@link OnDeviceCallListener } 的 onSuccess代表获取成功，onFailed代表失败
     *
     * @param context  Context 为空时直接返回
     * @param listener OnDeviceCallListener 结果回调
     */
    public static void getDeveiceInfo(Context context, final OnDeviceCallListener listener) {
        // Returns without any callback when either argument is null, so a caller passing a null
        // listener gets no failure report at all.
        if (context == null || listener == null) {
            return;
        }
        // Kept for the Handler, which needs a Context when the SDK result arrives later; each call
        // replaces the previous one.
        InitPushProcess.context = context;

        VelletixDeviceSDK.getInstance().init(context);
        VelletixDeviceSDK.getInstance().isDebug(true);
        VelletixDeviceSDK.getInstance().setSelectTest(true);
        VelletixDeviceSDK.getInstance().setProtocolViewFlag(true);
        // The SDK callback only queues the result, so parsing and the listener call happen in
        // dealDeviceInfo on the Handler's thread, not inside the SDK callback.
        VelletixDeviceSDK.getInstance().setOnDeviceListener(new OnDeviceListener() {
            @Override
            public void callback(String result) {
                sendMsg(listener, result);
            }
        });
        //开始收集设备指纹
        VelletixDeviceSDK.getInstance().execute("YOUR_DEVICE_SDK_APP_ID");

        // When the returned UUID is empty, nothing is stored.
        String tokenId = VelletixDeviceSDK.getInstance().getUUID();
        if (!TextUtils.isEmpty(tokenId)) {
            // Caps the stored value at 64 characters: an 80-character UUID keeps characters 0 to
            // 63, while a 40-character one is stored whole.
            tokenId = tokenId.length() > 64 ? tokenId.substring(0, 64) : tokenId;
            DeviceShardPreUtils.saveAndroidUuid(context, tokenId);
        }
    }


    /**
     * 发送数据到队列
     *
     * @param listener OnDeviceCallListener 结果回调，随消息一起发送给消息队列
     * @param result   String 收集的设备指纹JSON
     */
    private static void sendMsg(OnDeviceCallListener listener, String result) {
        // A Message carries one obj, so the listener and result travel as a list that
        // handleMessage reads back by index.
        Message msg = new Message();
        List<Object> objectLIst = new ArrayList<>();
        objectLIst.add(listener);
        objectLIst.add(result);
        msg.obj = objectLIst;
        msg.what = XYPUSH_INIT_HANDLE_MSG;
        initPushHandler.sendMessage(msg);
    }

    /**
     * 处理结果调用回调
     *
     * @param ctx      上下文
     * @param listener 结果CallBack
     * @param result   从队列中获取的JSON
     */
    private static void dealDeviceInfo(Context ctx, OnDeviceCallListener listener, String result) {

        // Every branch of this method ends in onDeviceSuccess and none in onFailed. An empty,
        // unparsable or unsuccessful result gives the listener the token and sign last saved in
        // preferences.
        if (StringUtils.isEmpty(result)) {
            onDeviceSuccess(listener,
                    SharedPreUtils.getDeviceToken(ctx),
                    SharedPreUtils.getDeviceSign(ctx));
            return;
        }

        try {
            JSONObject object = new JSONObject(result);
            // A missing success or result key makes get or getJSONObject throw JSONException,
            // which the catch below turns into the stored fallback.
            if (CompareUtils.isResponseOk(object.get("success").toString())) {
                String token = object.getJSONObject("result").get("token").toString();
                String sign = object.getJSONObject("result").get("sign").toString();
                // The token is rejected only when empty, while the sign is also rejected when
                // blank; either case keeps the stored pair instead of overwriting it.
                if (StringUtils.isEmpty(token)
                        || StringUtils.isBlank(sign)) {
                    onDeviceSuccess(listener,
                            SharedPreUtils.getDeviceToken(ctx),
                            SharedPreUtils.getDeviceSign(ctx));
                    return;
                }

                // Saved before the callback, so a listener that starts registration at once finds
                // the new pair in preferences.
                SharedPreUtils.saveDeviceToken(ctx, token);
                SharedPreUtils.saveDeviceSign(ctx, sign);

                onDeviceSuccess(listener, token, sign);

            } else {
                onDeviceSuccess(listener,
                        SharedPreUtils.getDeviceToken(ctx),
                        SharedPreUtils.getDeviceSign(ctx));
            }
        } catch (JSONException e) {
            LogMy.eThird(e);
            onDeviceSuccess(listener,
                    SharedPreUtils.getDeviceToken(ctx),
                    SharedPreUtils.getDeviceSign(ctx));
        }

    }

    /**
     * Wraps one channel code and its vendor device id in a single-entry list and registers it. The
     * outcome is only logged, and on success the returned regId goes to mRegId and preferences.
     */
    public static void initThirdChannel(final Context context, final String channelCode, String deviceId) {
        List<ThirdChannelEntity> channelList = new ArrayList<>();
        ThirdChannelEntity entity = new ThirdChannelEntity();
        entity.setChannelCode(channelCode);
        entity.setDeviceId(deviceId);
        channelList.add(entity);

        syncThirdChannelDeviceInfo(context, channelList, new InitPushProcess.OnSyncDeviceCallListener() {

            @Override
            public void onSuccess(VelleTixConnectEntity connectEntity) {
                LogMy.iThird("ThirdChannel :" + channelCode + " init successed;");
                if (connectEntity == null) {
                    return;
                }
                // Assigned before the emptiness check, so an empty regId still replaces mRegId;
                // pushInfoCallBack then reloads it from preferences.
                mRegId = connectEntity.getRegId();
                if (StringUtils.isContentEmpty(mRegId)) {
                    return;
                }
                // registerChannel has already saved a non-empty regId before this callback runs,
                // so this write stores the same value again.
                SharedPreUtils.saveRegId(context, mRegId);
            }

            @Override
            public void onFailed(String msg) {
                LogMy.eThird("ThirdChannel :" + channelCode + " init failed:" + msg);
            }
        });
    }


    /**
     * 同步的注册，主要是为了多通道使用
     *
     * @param context     Context
     * @param channelList List 第三方通道列表
     * @param listener    注册回调
     */
    public static void syncThirdChannelDeviceInfo(Context context,
                                                  List<ThirdChannelEntity> channelList,
                                                  final OnSyncDeviceCallListener listener) {

        // A missing entry is reported to the listener once, by the check below. The sign and
        // token come from preferences and hold whatever dealDeviceInfo last saved.
        String appId = getXYPushAppId(context);
        String appKey = getXYPushAppKey(context);
        String deviceSign = SharedPreUtils.getDeviceSign(context);
        String deviceToken = SharedPreUtils.getDeviceToken(context);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            syncDeviceFailed(listener, "initialization failed 107," +
                    "pushvendor appKey or appSecret is empty");
            return;
        }

        registerChannelInfo(context, appId, appKey, deviceSign,
                deviceToken, channelList, listener);

    }


    /**
     * Builds the registration JSON and hands it to registerChannel; a JSONException while building
     * is reported as failure 102. The two credentials overwrite the static mUsername and
     * mUserSecret, which pushInfoCallBack later reuses.
     */
    public static void registerChannelInfo(Context context,
                                           String appKey,
                                           String appSecret,
                                           String dfpSign,
                                           String dfpToken,
                                           List<ThirdChannelEntity> channelList,
                                           OnSyncDeviceCallListener listener) {
        try {
            mUsername = appKey;
            mUserSecret = appSecret;
            JSONObject registerObject = new JSONObject();
            registerObject.put("appKey", appKey);
            // deviceToken is always sent as an empty string, while the fingerprint pair travels as
            // dfpSign and dfpToken.
            registerObject.put("deviceToken", "");
            registerObject.put("dfpSign", dfpSign);
            registerObject.put("dfpToken", dfpToken);
            if (!CollectionUtils.isEmpty(channelList)) {
                // Each recognized vendor code maps to its own key and an unrecognized code is
                // skipped. A second entry for the same vendor overwrites the first, since
                // JSONObject.put replaces an existing key, so a list with two Xiaomi entries sends
                // only the second device id as xiaomiToken.
                for (ThirdChannelEntity channelEntity : channelList) {
                    if (CompareUtils.isChannelXiaoMi(channelEntity.getChannelCode())) {
                        registerObject.put("xiaomiToken", channelEntity.getDeviceId());
                    } else if (CompareUtils.isChannelHwaWei(channelEntity.getChannelCode())) {
                        registerObject.put("huaweiToken", channelEntity.getDeviceId());
                    } else if (CompareUtils.isChannelMeiZu(channelEntity.getChannelCode())) {
                        registerObject.put("meizuToken", channelEntity.getDeviceId());
                    } else if (CompareUtils.isChannelOppo(channelEntity.getChannelCode())) {
                        registerObject.put("oppoToken", channelEntity.getDeviceId());
                    } else if (CompareUtils.isChannelVivo(channelEntity.getChannelCode())) {
                        registerObject.put("vivoToken", channelEntity.getDeviceId());
                    }
                }
            }
            // Sends the regId and xyId saved by an earlier registerChannel success; that method
            // replaces them only when the new response carries non-empty values.
            registerObject.put("oldRegId", SharedPreUtils.getRegId(context));
            registerObject.put("oldXyId", SharedPreUtils.getClientId(context));
            registerObject.put("deviceModel", DeviceInfoUtils.getDeviceModel(context));
            registerObject.put("osVersion", DeviceInfoUtils.getOsVersion(context));
            registerObject.put("androidUUID", DeviceInfoUtils.getAndroidUuid(context));
            registerObject.put("androidID", DeviceInfoUtils.getAndroidId(context));
            registerObject.put("imei", DeviceInfoUtils.getDeviceImei(context));
            registerObject.put("idfv", "");
            registerObject.put("os", "ANDROID");
            registerObject.put("sdkVersion", "2.2.0");
            registerObject.put("appVersion", DeviceInfoUtils.getAppVersionName(context));
            registerObject.put("packageName", DeviceInfoUtils.getPackageName(context));
            // mUsername and mUserSecret equal appKey and appSecret here, since both were set at
            // the top of this method.
            registerChannel(context, mUsername, mUserSecret, registerObject.toString(), listener);
        } catch (JSONException e) {
            LogMy.eThird(e);
            syncDeviceFailed(listener, "initialization failed 102 sync device exception");
        }
    }


    /**
     * OnDeviceCallListener 设备指纹结果回调失败
     *
     * @param listener OnDeviceCallListener 结果回调
     * @param msg      String 错误信息
     */
    private static void deviceFailed(OnDeviceCallListener listener, String msg) {
        // Notifies the listener before logging; with a null listener only the log line is
        // produced.
        onDeviceFailed(listener, msg);
        LogMy.eThird(msg);
    }

    /**
     * 设备指纹回调成功
     *
     * @param listener    OnDeviceCallListener 结果回调
     * @param deviceToken String 成功的标识
     * @param deviceSign  String 指纹信息
     */
    private static void onDeviceSuccess(final OnDeviceCallListener listener,
                                        final String deviceToken,
                                        final String deviceSign) {
        if (listener == null) {
            return;
        }
        listener.onSuccess(deviceToken, deviceSign);
    }

    /**
     * 设备指纹回调失败
     *
     * @param listener OnDeviceCallListener 结果回调
     * @param msg      String 错误信息
     */
    private static void onDeviceFailed(final OnDeviceCallListener listener, final String msg) {
        if (listener == null) {
            return;
        }
        listener.onFailed(msg);
    }

    /**
     * 同步注册设备信息的结果回调
     */
    public interface OnSyncDeviceCallListener {
        /**
         * When called from registerChannel, the entity is never null, because a null parse result
         * is reported through onFailed instead.
         */
        void onSuccess(VelleTixConnectEntity connectEntity);

        /**
         * Receives a fixed text: the 107 message for empty credentials or body, or the 102 message
         * for build, network or parse failures.
         */
        void onFailed(String msg);
    }

    /**
     * OnSyncDeviceCallListener 失败
     *
     * @param listener OnSyncDeviceCallListener
     * @param msg      String 错误信息
     */
    private static void syncDeviceFailed(OnSyncDeviceCallListener listener, String msg) {
        onSyncDeviceFailed(listener, msg);
        LogMy.eThird(msg);
    }

    /**
     * 同步注册设备信息成功
     *
     * @param listener      OnSyncDeviceCallListener 结果回调
     * @param connectEntity VelleTixConnectEntity 注册成功实体
     */
    private static void onSyncDeviceSuccess(final OnSyncDeviceCallListener listener,
                                            final VelleTixConnectEntity connectEntity) {
        if (listener == null) {
            return;
        }
        listener.onSuccess(connectEntity);
    }

    /**
     * 同步注册设备信息失败的回调
     *
     * @param listener OnSyncDeviceCallListener 结果回调
     * @param msg      String 错误原因
     */
    private static void onSyncDeviceFailed(final OnSyncDeviceCallListener listener,
                                           final String msg) {
        if (listener == null) {
            return;
        }
        listener.onFailed(msg);
    }

    /**
     * 注册第三方通道
     *
     * @param context              Context 上下文
     * @param APP_KEY              String 注册的Key
     * @param APP_SECRET           String 注册的秘钥
     * @param thirdChannelEntities String 注册信息，JSON格式
     * @param listener             OnSyncDeviceCallListener 结果回调
     */

    private static void registerChannel(final Context context,
                                        final String APP_KEY,
                                        final String APP_SECRET,
                                        String thirdChannelEntities,
                                        final OnSyncDeviceCallListener listener) {
        // registerChannelInfo is public and passes its credentials through unchecked, so emptiness
        // is checked again here; an empty body is reported with the same 107 message.
        if (TextUtils.isEmpty(APP_KEY)
                || TextUtils.isEmpty(APP_SECRET)
                || TextUtils.isEmpty(thirdChannelEntities)) {
            syncDeviceFailed(listener, "initialization failed 107," +
                    "pushvendor appKey or appSecret is empty");
            return;
        }
        // The request runs asynchronously and its outcome reaches the listener only through the
        // two HttpAsyncUtils callbacks below.
        HttpAsyncUtils.getAsycData(thirdChannelEntities, APP_KEY, APP_SECRET,
                "https://dfp-test.pushvendor.example/api/gather/appXyid/register",
                new HttpAsyncUtils.AsyncResultListener() {
                    @Override
                    public void onSuccess(ResponseData response) {
                        try {
                            // The connection data comes from the response's data member;
                            // optJSONObject yields null when that key is absent or not an object.
                            JSONObject jsonObject = new JSONObject(response.getResponse());
                            VelleTixConnectEntity connectEntity =
                                    JsonUtil.converConnnectInfo(jsonObject.optJSONObject("data"));
                            if (connectEntity == null) {
                                syncDeviceFailed(listener,
                                        "initialization failed 102 sync device exception");
                                return;
                            }

                            // Each id is saved only when non-empty, so a response lacking one
                            // keeps the earlier value for the next oldRegId or oldXyId.
                            if (!StringUtils.isContentEmpty(connectEntity.getRegId())) {
                                SharedPreUtils.saveRegId(context, connectEntity.getRegId());
                            }

                            if (!StringUtils.isContentEmpty(connectEntity.getXyId())) {
                                SharedPreUtils.saveClientId(context, connectEntity.getXyId());
                            }
                            onSyncDeviceSuccess(listener, connectEntity);
                        } catch (JSONException e) {
                            syncDeviceFailed(listener,
                                    "initialization failed 102 sync device exception");
                            LogMy.eThird("registerChannel Filed:" + e);
                        }
                    }

                    @Override
                    public void onFailed(ResponseData response) {
                        // Network and parse failures reach the listener with the same 102 message;
                        // only the log carries the network message.
                        syncDeviceFailed(listener,
                                "initialization failed 102 sync device exception");
                        LogMy.eThird("registerChannel Filed:" + response.getNetMsg());
                    }
                });
    }


    /**
     * 推送，反馈消息到达
     *
     * @param context       Context
     * @param push_datainfo VelleTixPushMessage 数据消息实体类
     */
    public static void pushInfoBackArrive(Context context, VelleTixPushMessage push_datainfo) {
        // Sends the ARRIVE action; pushInfoCallBack drops it silently when credentials, regId or
        // the message are missing.
        pushInfoCallBack(context, "ARRIVE", push_datainfo);
    }

    /**
     * 推送，反馈消息展示
     *
     * @param context       Context
     * @param push_datainfo VelleTixPushMessage 数据消息实体类
     */
    public static void pushInfoBackShow(Context context, VelleTixPushMessage push_datainfo) {
        // Sends the SHOW action under the same conditions as pushInfoBackArrive.
        pushInfoCallBack(context, "SHOW", push_datainfo);
    }

    /**
     * 推送，反馈消息打开
     *
     * @param context       Context
     * @param push_datainfo VelleTixPushMessage 数据消息实体类
     */
    public static void pushInfoBackOpen(Context context, VelleTixPushMessage push_datainfo) {
        // Sends the OPEN action under the same conditions as pushInfoBackArrive.
        pushInfoCallBack(context, "OPEN", push_datainfo);
    }


    /**
     * 推送，反馈消息忽略
     *
     * @param context       Context
     * @param push_datainfo VelleTixPushMessage 数据消息实体类
     */
    public static void pushInfoBackIgnore(Context context, VelleTixPushMessage push_datainfo) {
        // Sends the IGNORE action under the same conditions as pushInfoBackArrive.
        pushInfoCallBack(context, "IGNORE", push_datainfo);
    }

    /**
     * 推送，推送事件回调
     *
     * @param context       Context
     * @param action        反馈事件
     * @param push_datainfo VelleTixPushMessage 数据消息实体类
     */
    public static void pushInfoCallBack(Context context,
                                        String action,
                                        VelleTixPushMessage push_datainfo) {
        // Credentials and regId are filled lazily, so reports work in a process where initPush
        // never ran, provided the manifest entries and a stored regId exist.
        if (TextUtils.isEmpty(mUsername)) {
            mUsername = getXYPushAppId(context);
        }

        if (TextUtils.isEmpty(mUserSecret)) {
            mUserSecret = getXYPushAppKey(context);
        }

        if (TextUtils.isEmpty(mRegId)) {
            mRegId = SharedPreUtils.getRegId(context);
        }


        // Any missing piece ends the call with no log and no callback.
        if (TextUtils.isEmpty(mUsername)
                || TextUtils.isEmpty(mUserSecret)
                || TextUtils.isEmpty(mRegId)
                || push_datainfo == null) {
            return;
        }


        // Only messages whose channel type is VelleTix are forwarded. Other channel types end here
        // without a callback.
        if (CompareUtils.isChannelVelleTix(push_datainfo.getChannelType())) {
            // The action string reaches XYPushHelper unchanged; through the wrappers above it is
            // one of ARRIVE, SHOW, OPEN or IGNORE.
            XYPushHelper.pushInfoCallback(mUsername, mUserSecret, mRegId, action, push_datainfo);
        }
    }


}
