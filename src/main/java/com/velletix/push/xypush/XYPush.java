/*
 * Entry point of the push SDK, used as a lazily created singleton. init checks its arguments,
 * starts the daemon and the native heartbeat service, installs default listeners and then hands
 * the app key and secret to XYPushHelper.initpush. The context, key and secret are kept in static
 * fields, so init must run before the tag, alias and channel calls, which all read them. Each of
 * those calls reads the registration id from preferences at call time and forwards it with the
 * stored key and secret to XYPushHelper. PushServicePresenter reads the stored callback to report
 * success once the MQTT link is up.
 */
package com.velletix.push.xypush;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.velletix.push.PushService;
import com.velletix.push.daemon.VelleTixDaemonHolder;
import com.velletix.push.interfaces.XYAdditionInfoable;
import com.velletix.push.interfaces.XYMessageArrivalable;
import com.velletix.push.notification.XYMessageArrivalImp;
import com.velletix.push.notification.VelleTixNotificationClick;
import com.velletix.push.preferences.SharedPreUtils;
import com.velletix.push.util.LoadNativeUtils;
import com.velletix.push.util.LogMy;

import java.util.List;

/**
 * XYPush SDK入口及管理器
 */
public final class XYPush {

    /**
     * Static state shared by every caller. It is set by init and read by the tag, alias and
     * channel methods.
     */
    private static XYPush velletixPushSDk;
    private static String appKey;
    private static String appSecret;
    private static String regId;
    private static Context context;
    private boolean isDebug = false;
    private IPushCallback pushback;
    private XYAdditionInfoable additionInfoListenter;
    private XYMessageArrivalable messageArrivalListenter;
    private XYMessageArrivalable velletixNotificationClickListenter;

    /**
     * Built on the first call; later calls return the same instance.
     */
    public static XYPush getInstents() {
        if (null == velletixPushSDk) {
            synchronized (XYPush.class) {
                if (null == velletixPushSDk) {
                    velletixPushSDk = new XYPush();
                }
            }
        }
        return velletixPushSDk;
    }

    /**
     * 初始化推送的业务
     *
     * @param mcontext
     * @param strAppKey
     * @param strAppSecret
     * @param pushCallback
     */
    public void init(Context mcontext, String strAppKey, String strAppSecret, IPushCallback pushCallback) {
        // Arguments are checked in order, and the first failure is only logged. The callback is
        // not invoked, because it may itself be the missing argument.
        if (mcontext == null) {
            LogMy.eThird("Context must not be null");
            return;
        } else if (pushCallback == null) {
            LogMy.eThird("IPushCallback must not be null");
            return;
        } else if (TextUtils.isEmpty(strAppKey)) {
            LogMy.eThird("appkey must not be null");
            return;
        } else if (TextUtils.isEmpty(strAppSecret)) {
            LogMy.eThird("appSecret must not be null");
            return;
        }
        //先启动自己的守护service
        VelleTixDaemonHolder.init(mcontext.getApplicationContext(), PushService.class);
        //然后启动native的心跳service
        try {
            // The native guard gets true on Android 8.0 (API 26) and later, and false on earlier
            // versions.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LoadNativeUtils.guardService(mcontext.getPackageName() + XYConstants.NATIVE_HEART_BEAT_SERVICENAME, XYConstants.HEART_BEAT_STARTSERVICE, true);
            } else {
                LoadNativeUtils.guardService(mcontext.getPackageName() + XYConstants.NATIVE_HEART_BEAT_SERVICENAME, XYConstants.HEART_BEAT_STARTSERVICE, false);
            }
        } catch (Exception e) {
            // A native load failure is reported through onFailure, and init stops before any key,
            // secret or context is stored.
            LogMy.eThird("Please put the .so file in the correct file:" + e);
            pushCallback.onFailure("Please put the .so file in the correct file:" + e);
            return;
        }
        try {
            // Assigning these here replaces any click or arrival listener set before init, so
            // custom listeners must be set after init.
            this.pushback = pushCallback;
            velletixNotificationClickListenter = new VelleTixNotificationClick();
            messageArrivalListenter = new XYMessageArrivalImp();  //默认的消息到达监听给用户赋值
        } catch (Exception e) {
            LogMy.eThird("xypusdk initialization failed ：" + e);
        }
        // Stored only after every check passes, so tag and alias calls made before a successful
        // init find these fields unset.
        context = mcontext;
        appKey = strAppKey;
        appSecret = strAppSecret;
        XYPushHelper.initpush(context, appKey, appSecret, false, pushCallback);
    }

    public IPushCallback getPushback() {
        return pushback;
    }

    public XYAdditionInfoable getAdditionInfoListenter() {
        return additionInfoListenter;
    }

    /**
     * 设置信息送达回传接口监听
     *
     * @param listenter
     */
    public void setAdditionInfoListenter(XYAdditionInfoable listenter) {
        this.additionInfoListenter = listenter;
    }

    public XYMessageArrivalable getmessageArrivalListenter() {
        return messageArrivalListenter;
    }

    /**
     * 设置消息达到回传监听,默认为XYMessageArrivalImp()对象
     *
     * @param messageArrivalListenter
     */
    public void setMessageArrivalListenter(XYMessageArrivalable messageArrivalListenter) {
        this.messageArrivalListenter = messageArrivalListenter;
    }

    public XYMessageArrivalable getVelletixNotificationClickListenter() {
        return velletixNotificationClickListenter;
    }

    public void setVelletixNotificationClickListenter(XYMessageArrivalable velletixNotificationClickListenter) {
        this.velletixNotificationClickListenter = velletixNotificationClickListenter;
    }

    public String getNotificationChannelName() {
        return SharedPreUtils.getNotificationChannelName(context);
    }

    private void closeConnect() {
        // Asks PushService to stop its receiver by sending ACTION_STOP_AUDIO_RECEIVER under the
        // ACTION extra.
        Intent intent = new Intent(context, PushService.class);
        intent.putExtra(XYConstants.ACTION, PushService.ACTION_STOP_AUDIO_RECEIVER);
        context.startService(intent);
    }

    /**
     * 设置标签
     *
     * @param baseMsgId
     * @param labels
     */
    public void setTag(String baseMsgId, List<String> labels) {
        // The registration id is read fresh from preferences on each call; the static field only
        // keeps the latest value read.
        regId = getRegId();
        XYPushHelper.setTag(context, appKey, appSecret, baseMsgId, regId, labels);
    }

    /**
     * 设置查询标签
     *
     * @param baseMsgId
     */

    public void queryTags(String baseMsgId) {
        regId = getRegId();
        XYPushHelper.queryTags(context, appKey, appSecret, regId, baseMsgId);
    }

    public void queryTags() {
        regId = getRegId();
        // Without a message id, an empty string is sent in its place.
        XYPushHelper.queryTags(context, appKey, appSecret, regId, "");
    }

    /**
     * 删除标签
     *
     * @param labels
     */
    public void deleteTags(List<String> labels) {
        regId = getRegId();
        XYPushHelper.deleteTags(context, appKey, appSecret, regId, labels);
    }

    /**
     * 设置别名
     *
     * @param baseMsgId
     * @param aliasTag
     */
    public void setAlias(String baseMsgId, String aliasTag) {
        regId = getRegId();
        // The two-argument form sends an empty expire time.
        XYPushHelper.setAlias(context, appKey, appSecret, regId, baseMsgId, aliasTag, "");
    }

    public void setAlias(String baseMsgId, String aliasTag, String expireTime) {
        regId = getRegId();
        XYPushHelper.setAlias(context, appKey, appSecret, regId, baseMsgId, aliasTag, expireTime);
    }

    /**
     * 删除别名
     */
    public void deleteAlias() {
        regId = getRegId();
        XYPushHelper.deleteAlias(context, appKey, appSecret, regId);
    }

    /**
     * Returns whatever id is stored in preferences, which PushServicePresenter also passes to
     * onSuccess.
     */
    private String getRegId() {
        return SharedPreUtils.getRegId(context);
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * 是否开启debug模式
     *
     * @param isDebug true开启，false不开启
     */
    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public String getRegistrationId() {
        return getRegId();
    }

    /**
     * 推送初始化回调
     */

    public interface IPushCallback {
        /**
         * @param result 推送初始化成功
         */
        void onSuccess(String result);

        /**
         * @param errorMsg 推送初始化失败
         */

        void onFailure(String errorMsg);
    }
}
