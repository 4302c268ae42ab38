/*
 * Connects the XYPush SDK to the IPushClient contract and relays every SDK event to
 * VelleTixRepeater under the "VELLETIX" tag. initContext has to run first: it keeps the
 * application context and reads the app key and secret from manifest meta-data, and registerPush
 * then passes these to XYPush init. registerPush also attaches three listeners to the instance
 * returned by XYPush.getInstents(): message arrival, notification click and command feedback.
 * Alias and tag calls go straight to that instance, and their outcomes come back later through the
 * feedback listener as command codes 2011 to 2022.
 */
package com.velletix.push.xypush;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.velletix.push.VelleTixRepeater;
import com.velletix.push.bean.FeedMessage;
import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.interfaces.IPushClient;
import com.velletix.push.interfaces.XYAdditionInfoable;
import com.velletix.push.notification.XYMessageArrivalImp;
import com.velletix.push.notification.VelleTixNotificationClick;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.StringUtils;

import java.util.List;

/**
 * Bridges the VELLETIX channel to VelleTixRepeater. Every result is reported under the "VELLETIX" tag,
 * with a command code and 200 for success or 400 for failure.
 */
public class XYPushClient implements IPushClient {
    private Context mContext;
    private String mAppKey;
    private String mAppSecret;

    @Override
    public void initContext(Context context) {
        // Keeping the application context, not the caller's context, means the listeners
        // registered later do not hold a possibly short-lived component.
        mContext = context.getApplicationContext();
        try {
            // If the manifest has no meta-data, metaData is null and the NullPointerException is
            // caught below, leaving both credentials null for registerPush.
            Bundle mBundle = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;

            // 取得appkey
            mAppKey = mBundle.getString("XY_PUSH_APP_KEY").trim();
            // A missing entry makes getString return null and trim throw. A missing secret
            // therefore leaves mAppKey already set and mAppSecret null.
            mAppSecret = mBundle.getString("XY_PUSH_APP_SECRET").trim();
        } catch (Exception e) {
            LogMy.eThird(e);
            LogMy.eThird("can't find XY_PUSH_APP_ID or XY_PUSH_APP_KEY in AndroidManifest.xml");
        }
    }

    @Override
    public void registerPush() {
        // Registration is reported as command 2001. On success the SDK message goes into the fifth
        // argument of transmitCommandResult, and on failure it goes into the sixth.
        XYPush.getInstents().init(mContext, mAppKey, mAppSecret, new XYPush.IPushCallback() {
            @Override
            public void onSuccess(String message) {
                VelleTixRepeater.transmitCommandResult(mContext, "VELLETIX", 2001, 200, message, null, "success");
            }

            @Override
            public void onFailure(String message) {
                VelleTixRepeater.transmitCommandResult(mContext, "VELLETIX", 2001, 400, null, message, "failed");
            }
        });
        // The listeners are attached right after init is called. Events the SDK delivers before
        // these three calls finish have no relay.
        notificationArrival();
        notificationClick();
        additionInfoCallback();
    }

    @Override
    public void unRegisterPush() {

    }

    /**
     * 通知和消息的到达
     */
    private void notificationArrival() {
        // Each override runs the base handling first and then logs and forwards. Notifications go
        // to transmitNotification and pass-through messages go to transmitMessage.
        XYMessageArrivalImp messageArrivalImp = new XYMessageArrivalImp() {
            @Override
            public void customNotificationMessage(Context context, VelleTixPushMessage message) {
                super.customNotificationMessage(context, message);
                LogMy.i("velletix NotificationMsg:" + message.toString());
                VelleTixRepeater.transmitNotification(context, "VELLETIX", message);
            }

            @Override
            public void customMessage(Context context, VelleTixPushMessage message) {
                super.customMessage(context, message);
                LogMy.i("velletix PassThroughMessage:" + message.toString());
                VelleTixRepeater.transmitMessage(context, "VELLETIX", message);
            }
        };
        XYPush.getInstents().setMessageArrivalListenter(messageArrivalImp);
    }

    /**
     * 消息的反馈
     */
    private void additionInfoCallback() {
        XYAdditionInfoable additionInfoable = new XYAdditionInfoable() {
            @Override
            public void setTags(FeedMessage message) {
                LogMy.i("onCommandResult is called,setTags:" + message.isSuccess() + " reason:" + message.getMsg());
                // Tag and alias feedback all follow this pattern. The codes are 2011 set tags,
                // 2012 delete tags, 2013 query tags, 2021 set alias and 2022 delete alias, and the
                // SDK's message is passed as the last argument.
                VelleTixRepeater.transmitCommandResult(mContext, "VELLETIX", 2011, getResultCode(message.isSuccess()), null, null, message.getMsg());
            }

            @Override
            public void deleteTags(FeedMessage message) {
                LogMy.i("onCommandResult is called,deleteTags:" + message.isSuccess() + " reason:" + message.getMsg());
                VelleTixRepeater.transmitCommandResult(mContext, "VELLETIX", 2012, getResultCode(message.isSuccess()), null, null, message.getMsg());
            }

            @Override
            public void queryTags(FeedMessage message) {
                LogMy.i("onCommandResult is called,queryTags:" + message.isSuccess() + " reason:" + message.getMsg());
                VelleTixRepeater.transmitCommandResult(mContext, "VELLETIX", 2013, getResultCode(message.isSuccess()), null, null, message.getMsg());
            }

            @Override
            public void setAlias(FeedMessage message) {
                LogMy.i("onCommandResult is called,setAlias:" + message.isSuccess() + " reason:" + message.getMsg());
                VelleTixRepeater.transmitCommandResult(mContext, "VELLETIX", 2021, getResultCode(message.isSuccess()), null, null, message.getMsg());
            }

            @Override
            public void setLogs(FeedMessage message) {

            }

            @Override
            public void deleteAlias(FeedMessage message) {
                LogMy.i("onCommandResult is called: " + message.isSuccess() + " reason:" + message.getMsg());
                VelleTixRepeater.transmitCommandResult(mContext, "VELLETIX", 2022, getResultCode(message.isSuccess()), null, null, message.getMsg());
            }
        };
        XYPush.getInstents().setAdditionInfoListenter(additionInfoable);
    }

    /**
     * 通知的点击事件
     */
    private void notificationClick() {
        // All four click kinds (URL, launch app, activity, custom action) are forwarded the same
        // way, so receivers cannot tell them apart by the call alone.
        VelleTixNotificationClick velletixNotificationClick = new VelleTixNotificationClick() {
            @Override
            public void openUrl(Context context, VelleTixPushMessage message) {
                transmitNotificationClick(context, message);
            }

            @Override
            public void launchApp(Context context, VelleTixPushMessage message) {
                transmitNotificationClick(context, message);
            }

            @Override
            public void openActivity(Context context, VelleTixPushMessage message) {
                transmitNotificationClick(context, message);
            }

            @Override
            public void customNotificationAction(Context context, VelleTixPushMessage message) {
                transmitNotificationClick(context, message);
            }
        };
        XYPush.getInstents().setVelletixNotificationClickListenter(velletixNotificationClick);
    }

    private void transmitNotificationClick(Context context, VelleTixPushMessage message) {
        VelleTixRepeater.transmitNotificationClick(context, "VELLETIX", message);
    }

    @Override
    public void setAlias(String category, String alias) {

        // The interface takes (category, alias) but the SDK takes (alias, category), so the order
        // is swapped here.
        XYPush.getInstents().setAlias(alias, category);
    }

    @Override
    public void setAlias(String category, String alias, String expiredTime) {
        XYPush.getInstents().setAlias(alias, category, expiredTime);
    }

    @Override
    public void unSetAlias(String alias) {
        // The alias argument is not passed on because deleteAlias takes no arguments. As a result
        // this does the same as unSetAllAlias.
        XYPush.getInstents().deleteAlias();
    }

    @Override
    public void unSetAllAlias() {
        XYPush.getInstents().deleteAlias();
    }

    @Override
    public void setTags(String category, String... tags) {
        // The varargs tags are turned into a List by StringUtils.getStrList, since the SDK's
        // setTag takes a category and a list.
        XYPush.getInstents().setTag(category, StringUtils.getStrList(tags));

    }

    @Override
    public void queryTags() {
        XYPush.getInstents().queryTags();
    }

    @Override
    public void unSetTags(String category) {
        // The category string itself goes through getStrList, and the list produced is what gets
        // deleted as tags.
        List<String> tags = StringUtils.getStrList(category);
        XYPush.getInstents().deleteTags(tags);
    }

    @Override
    public void unSetAllTags(String... tags) {
        XYPush.getInstents().deleteTags(StringUtils.getStrList(tags));
    }

    /**
     * Maps the SDK success flag to the HTTP-style codes used in every report. For example,
     * isSuccess false keeps code at 400, and true changes it to 200.
     */
    private int getResultCode(boolean isSuccess) {
        int code = 400;
        if (isSuccess) {
            code = 200;
        }
        return code;
    }
}
