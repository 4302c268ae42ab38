/*
 * Connects the generic push client contract to the Xiaomi push SDK. initContext must run first: it
 * keeps the application context and reads the app key and secret from manifest meta-data, and
 * registerPush refuses to proceed while either is empty. Alias and tag calls hand the stored
 * context to the SDK; their results come back later through XiaoMiPushReceiver, not as return
 * values. Unregistering is gated on a token in XYPushCache that the receiver stores after a
 * successful registration.
 */
package com.velletix.push.mipush;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.velletix.push.interfaces.IPushClient;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.XYPushCache;

import java.util.List;

/**
 * 小米推送通道
 * 需在AndroidManifest.xml的meta-data中配置MI_PUSH_APP_KEY和MI_PUSH_APP_SECRET
 */
public class XiaoMiPushClient implements IPushClient {
    /**
     * Set by initContext; every SDK call reads it, so calls made before initContext pass null.
     */
    private Context mContext;
    public static final String MI_PUSH_APP_KEY = "MI_PUSH_APP_KEY";
    public static final String MI_PUSH_APP_SECRET = "MI_PUSH_APP_SECRET";

    private String mAppKey;
    private String mAppSecret;


    @Override
    public void initContext(Context context) {
        if (LogMy.isDebug()) {
            Logger.a(context, new LoggerInterface() {
                public void setTag(String tag) {
                    LogMy.i(tag);
                }

                @Override
                public void log(String content, Throwable t) {
                    LogMy.e(content, t);
                }

                @Override
                public void log(String content) {
                    LogMy.i(content);
                }
            });
        }
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held.
        this.mContext = context.getApplicationContext();
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            // If the bundle or either entry is missing, the chain throws a NullPointerException;
            // the catch logs it and leaves that field and any after it null, so registerPush
            // returns early.
            mAppKey = metaData.getString(MI_PUSH_APP_KEY).trim();
            mAppSecret = metaData.getString(MI_PUSH_APP_SECRET).trim();
            LogMy.i("xiaomi appId:" + mAppKey);
        } catch (Exception e) {
            LogMy.eThird(e);
            LogMy.eThird("can't find MI_PUSH_APP_ID or MI_PUSH_APP_KEY in AndroidManifest.xml");
        }
    }

    /**
     * 不支持该方法
     */
    @Override
    public void queryTags() {
        LogMy.d("mi push do not have this methods: queryTags");
    }

    @Override
    public void registerPush() {
        // Both credentials must be non-empty; a failed or skipped initContext means registration
        // is skipped with only a log line.
        if (TextUtils.isEmpty(mAppKey)) {
            LogMy.eThird("xiaomi push appId is not init");
            return;//请先设置AppId
        }

        if (TextUtils.isEmpty(mAppSecret)) {
            LogMy.eThird("xiaomi push appKey is not init");
            return;//请先设置AppKey
        }
        MiPushClient.a(mContext, mAppKey, mAppSecret);
    }

    @Override
    public void setAlias(String key, String alias) {
        //调用结果见:com.velletix.push.mipush.XiaoMiPushReceiver.onCommandResult
        MiPushClient.b(mContext, alias, null);
    }

    /**
     * 忽略appName,只设置别名
     *
     * @param alias 别名
     */
    @Override
    public void setAlias(String key, String appName, String alias) {
        MiPushClient.b(mContext, alias, null);

    }

    @Override
    public void setTags(String key, String... tags) {
        //调用结果见:com.velletix.push.mipush.XiaoMiPushReceiver.onCommandResult
        for (String tag : tags) {
            if (!TextUtils.isEmpty(tag)) {
                MiPushClient.e(mContext, tag, null);
            }
        }
    }

    /**
     * 已注册时反注册推送并清除缓存的token
     */
    @Override
    public void unRegisterPush() {
        // With no cached token nothing is sent; after the SDK call the cached token is removed.
        if (TextUtils.isEmpty(XYPushCache.getToken(mContext))) {
            return;
        }
        MiPushClient.g(mContext);
        XYPushCache.delToken(mContext);
    }

    @Override
    public void unSetAlias(String alias) {
        //调用结果见:com.velletix.push.mipush.XiaoMiPushReceiver.onCommandResult
        MiPushClient.c(mContext, alias, null);
    }

    /**
     * 小米没有反注册所有alias,只能循环删除
     */
    @Override
    public void unSetAllAlias() {
        List<String> aliasList = MiPushClient.b(mContext);
        // Empty entries are skipped; each remaining alias is removed by a separate unSetAlias
        // call.
        for (String alias : aliasList) {
            if (TextUtils.isEmpty(alias)) {
                continue;
            }
            unSetAlias(alias);
        }
    }

    @Override
    public void unSetAllTags(String... tags) {
        // Skips empty tags the same way; callers must supply the list themselves, since queryTags
        // does nothing on this channel.
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            unSetTags(tag);
        }
    }

    @Override
    public void unSetTags(String tag) {
        MiPushClient.f(mContext, tag, null);
    }
}
