package com.velletix.xy_thirdparties;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Shares a link to WeChat. WeChat's own SDK is served nowhere, so the title, text and link go to WeChat
 * through the system share intent (ACTION_SEND, text/plain) aimed at WeChat's package: at its "send to
 * chat" activity, or its Moments activity for weChatCircle, or at WeChat as a whole when that activity
 * is not there. A plain-text share carries no thumbnail, so thumbUrl is not sent.
 */
public class XyShare {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_CHAT_SHARE = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WECHAT_MOMENTS_SHARE = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    /** Whether WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Shares to a WeChat chat. */
    public static void weChat(Activity activity, String url, String title, String desc, String thumbUrl) {
        share(activity, WECHAT_CHAT_SHARE, url, title, desc);
    }

    /** Shares to WeChat Moments. */
    public static void weChatCircle(Activity activity, String url, String title, String desc, String thumbUrl) {
        share(activity, WECHAT_MOMENTS_SHARE, url, title, desc);
    }

    private static void share(Activity activity, String shareActivity, String url, String title, String desc) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, desc, url}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, shareActivity));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setComponent(null);
            intent.setPackage(WECHAT_PACKAGE);
        }
        activity.startActivity(intent);
    }
}
