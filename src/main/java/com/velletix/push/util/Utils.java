/*
 * Static helpers used by the push code: checks of notification permission, running services,
 * processes and network, plus the delivery of push messages to each package a message names.
 * Delivery goes through getMultiplePackageNameList, then for each non-blank package name either
 * starts that package's PushMessageService, starts its PushMessageActivity, or sends a broadcast
 * to its PushMessageReceiver. A received raw message flows dealReceivedMsg → duplicate check →
 * stored order number and cached id → sendMessage. Every delivery helper catches its own
 * exceptions and only logs them, so callers get no failure signal. reConnectService chains stored
 * connection state, network check, progress file and stored credentials before calling reInitPush.
 */
package com.velletix.push.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.velletix.push.bean.FeedMessage;
import com.velletix.push.bean.XYProgressFile;
import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.preferences.SharedPreUtils;
import com.velletix.push.xypush.XYPushHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 工具类
 */
public class Utils {

    /**
     * 是否打开通知
     *
     * @return
     */
    @SuppressLint("PrivateApi")
    public static boolean isNotificationEnabled(Context context) {

        // From Android N on, NotificationManager answers directly, so the reflection path below is
        // only reached on older levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return manager.areNotificationsEnabled();
        }

        // KitKat through Marshmallow: AppOpsManager exists but its per-op check method and the
        // notification op constant are not public API, so both are looked up by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // checkOpNoThrow takes (op code, uid, package name), which is why the lookup
                // passes two int types and a String.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored
                // and the field's int op code is returned.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode the op reports gives false.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException e) {
                // Each catch here returns true, so a failed reflective lookup or call reports
                // notifications as enabled rather than blocking the caller.
                return true;
            } catch (NoSuchMethodException e) {
                return true;
            } catch (NoSuchFieldException e) {
                return true;
            } catch (InvocationTargetException e) {
                return true;
            } catch (IllegalAccessException e) {
                return true;
            } catch (RuntimeException e) {
                return true;
            }
        } else {
            // Below KitKat there is no way to query the op, so notifications are assumed enabled.
            return true;
        }

    }

    /**
     * Method and field names looked up by reflection in isNotificationEnabled; a rename on the
     * platform side lands in that method's catch blocks.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * 跳转到设置界面
     *
     * @param context
     */
    public static void goToSet(Context context) {
        // Opens the general system settings screen; any exception from starting the activity is
        // printed and swallowed, so the caller never sees a failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            try {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            return;
        }
    }

    /**
     * 是否安装指定包名的app
     *
     * @param context
     * @param packageName 包名
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Stays null when the package is unknown, because getPackageInfo throws
        // NameNotFoundException instead of returning null; the null check below turns that into
        // false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogMy.e(e);
        }
        return packageInfo != null;
    }

    public static boolean isPushServiceRunning(Context context) {
        return isServiceRunning(context, "com.velletix.push.PushService");
    }

    /**
     * @param mContext
     * @param className 判断的服务名字
     * @return true 在运行 false 不在运行
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        // Empty or null class names short-circuit to false without querying ActivityManager.
        if ("".equals(className) || className == null) {
            return false;
        }
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only up to 200 running services are returned, and matching is by exact fully qualified
        // class name, so a service beyond that cap or from another package with the same class
        // name affects the result.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(200);
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 获取运行的服务信息,注意如果用于判断服务是否运行,需要判断确实是目标服务
     *
     * @param mContext  上下文
     * @param className 判断的服务名字
     * @return 没找到返回null
     */
    public static RunningServiceInfo getRunningServiceInfo(Context mContext, String className) {
        // Returns the first running service whose class name matches exactly, or null when the
        // name is empty, null or not found; as the doc notes, a match on class name alone does not
        // prove it belongs to this app.
        RunningServiceInfo serviceInfo = null;
        if ("".equals(className) || className == null) {
            return serviceInfo;
        }
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningServiceInfo> serviceList = activityManager.getRunningServices(200);
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(className)) {
                serviceInfo = serviceList.get(i);
                break;
            }
        }
        return serviceInfo;
    }

    /**
     * 判断当前进程是否为主进程
     *
     * @param mContext
     * @return
     */
    public static boolean isMainProcess(Context mContext) {
        // A null context counts as not the main process rather than throwing.
        if (mContext == null) {
            return false;
        }

        String curProcessName = getCurProcessName(mContext);
        String packageName = mContext.getApplicationContext().getPackageName();

        // The main process of an app is named after its package, so a secondary process such as
        // "pkg:push" compares unequal and yields false; if getCurProcessName finds nothing it
        // returns "" and this is false as well.
        return packageName.equals(curProcessName);
    }

    /**
     * 获取当前进程名称
     *
     * @param mContext 上下文
     * @return 当前进程名称，没获取到返回空串
     */
    public static String getCurProcessName(Context mContext) {
        // Finds this process by matching its pid in the running-process list; returns "" when no
        // entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 判断app进程是否存在
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            // Compares process names, not package names, so an app counts as alive only when its
            // default-named process (equal to the package name) is running.
            if (processInfos.get(i).processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通知推送服务的activty或service跳转App
     *
     * @param context   此为推送服务的上下文
     * @param xyMessage
     */
    public static void sendMessage(Context context, VelleTixPushMessage xyMessage) {
        try {
            // A null or empty list (no message, no package names, or a failure reading them) ends
            // delivery before any intent is sent.
            List<String> packageNames = getMultiplePackageNameList(xyMessage);
            if (CollectionUtils.isEmpty(packageNames)) {
                return;
            }

            for (String packageName : packageNames) {
                if (StringUtils.isContentEmpty(packageName)) {
                    continue;
                }

                // Running apps get the message through their PushMessageService; apps with no live
                // process are reached by starting PushMessageActivity, which can bring the app up.
                if (isAppAlive(context, packageName)) {
                    openPushService(context, "com.velletix.push.pushservice.action.MESSAGEARRIVED", xyMessage, packageName);
                } else { // 支持当App未启动时的Activity跳转
                    openPushActivity(context, "com.velletix.push.pushservice.action.MESSAGEARRIVED", xyMessage, packageName);
                }
            }

        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    /**
     * Same per-package routing as sendMessage, but each target receives the message's toString()
     * wrapped as a failed FeedMessage under the SDKLOG action instead of the message itself.
     */
    public static void sendLog(Context context, VelleTixPushMessage xyMessage) {
        try {
            List<String> packageNames = getMultiplePackageNameList(xyMessage);
            if (CollectionUtils.isEmpty(packageNames)) {
                return;
            }

            for (String packageName : packageNames) {
                if (StringUtils.isContentEmpty(packageName)) {
                    continue;
                }

                if (isAppAlive(context, packageName)) {
                    openPushService(context, "com.velletix.push.pushservice.action.SDKLOG", getFeedMsg(xyMessage), packageName);
                } else { // 支持当App未启动时的Activity跳转
                    openPushActivity(context, "com.velletix.push.pushservice.action.SDKLOG", getFeedMsg(xyMessage), packageName);
                }
            }

        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    /**
     * Starts the target package's PushMessageService with the action and FeedMessage as extras;
     * ServiceUtils decides how the service is started, and any exception is only logged.
     */
    private static void openPushService(Context context, String action, FeedMessage feedMessage, String packageName) {
        try {
            Intent intent = new Intent();
            intent.putExtra("action", action);
            intent.putExtra("feedmessage", feedMessage);

            intent.setClassName(packageName, "com.velletix.push.PushMessageService");
            ServiceUtils.startService(context, intent);
        } catch (Exception e) {
            LogMy.eThird(e);
        }
    }

    /**
     * Activity counterpart of the FeedMessage service helper, carrying the same "action" and
     * "feedmessage" extras.
     */
    private static void openPushActivity(Context context, String action, FeedMessage feedMessage, String packageName) {
        try {
            Intent intent = new Intent();
            intent.putExtra("action", action);
            intent.putExtra("feedmessage", feedMessage);
            // NEW_TASK is needed because the caller's context may not be an Activity, and Android
            // refuses a startActivity from a non-Activity context without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setClassName(packageName, "com.velletix.push.PushMessageActivity");
            context.startActivity(intent);
        } catch (Exception e) {
            LogMy.eThird(e);
        }
    }

    /**
     * 本应用进程存在时，将失败日志发送到推送服务
     *
     * @param context
     */
    public static void sendLog(Context context, String content) {
        try {
            // Uses the process-name match of isAppAlive on this app's own package, so the log goes
            // out only while the main process is running.
            boolean isAppAlive = isAppAlive(context, context.getPackageName());
            if (isAppAlive) {
                // Goes to this app's own PushMessageService as a failed FeedMessage under the
                // SDKLOG action.
                openPushService(context, "com.velletix.push.pushservice.action.SDKLOG", getFailedFeedMsg(content));
            }
        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    public static FeedMessage getFeedMsg(VelleTixPushMessage xyMessage) {
        // Always marks the feedback as failed; the message text is whatever the message's
        // toString() produces.
        return getFailedFeedMsg(xyMessage.toString());
    }

    public static FeedMessage getFailedFeedMsg(String content) {
        return getFeedMsg(false, content);
    }

    public static FeedMessage getSuccessFeedMsg(String content) {
        return getFeedMsg(true, content);
    }

    /**
     * Shared builder behind the success and failure helpers; content is stored unchanged,
     * including null.
     */
    public static FeedMessage getFeedMsg(boolean isSuccess, String content) {
        FeedMessage feedMsg = new FeedMessage();
        feedMsg.setSuccess(isSuccess);
        feedMsg.setMsg(content);

        return feedMsg;
    }

    /**
     * 跳转到Service
     *
     * @param context
     * @param action
     * @param xyMessage
     */
    public static void openPushService(Context context, String action, VelleTixPushMessage xyMessage) {
        try {
            // Fans the same action and message out to every non-blank package name the message
            // lists.
            List<String> packageNames = getMultiplePackageNameList(xyMessage);
            if (CollectionUtils.isEmpty(packageNames)) {
                return;
            }

            for (String packageName : packageNames) {
                if (StringUtils.isContentEmpty(packageName)) {
                    continue;
                }

                openPushService(context, action, xyMessage, packageName);
            }

        } catch (Exception e) {
            LogMy.eThird(e);
        }
    }


    /**
     * 跳转到Service
     *
     * @param context
     * @param action
     * @param xyMessage
     */
    public static void openPushService(Context context, String action, VelleTixPushMessage xyMessage, String packageName) {
        try {
            Intent intent = new Intent();
            intent.putExtra("action", action);
            // Sends the message itself under the "xymessage" key, while the FeedMessage overloads
            // use "feedmessage", so the receiving service must read the key matching the sender.
            intent.putExtra("xymessage", xyMessage);

            intent.setClassName(packageName, "com.velletix.push.PushMessageService");
            ServiceUtils.startService(context, intent);
        } catch (Exception e) {
            LogMy.eThird(e);
        }
    }

    /**
     * app包名，多个以逗号分隔
     *
     * @param xyMessage
     * @return
     */
    public static String[] getMultiplePackageName(VelleTixPushMessage xyMessage) {
        // Returns null, not an empty array, for a null message, a blank package string or any
        // exception, so callers must null-check.
        if (xyMessage == null) {
            return null;
        }
        // 多（各）应用切换模式下的处理
        try {
            String packageNameStr = xyMessage.getPackageName();
            if (StringUtils.isContentEmpty(packageNameStr)) {
                return null;
            }

            // Splits on commas only without trimming, so "a,b" gives ["a","b"], " a" keeps its
            // space, and "a,,b" yields an empty middle entry.
            String[] pkgNames = packageNameStr.split(",");
            return pkgNames;
        } catch (Exception e) {
            return null;
        }
    }

    public static List<String> getMultiplePackageNameList(VelleTixPushMessage xyMessage) {
        if (xyMessage == null) {
            return null;
        }
        // 多（各）应用切换模式下的处理
        try {
            // Unlike getMultiplePackageName, this takes the list already parsed by the message.
            List<String> multiPackageNameList = xyMessage.getPackageNameList();
            if (CollectionUtils.isEmpty(multiPackageNameList)) {
                // Empty lists become null as well, so callers test with CollectionUtils.isEmpty
                // rather than isEmpty() alone.
                return null;
            }

            return multiPackageNameList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 跳转到Service
     *
     * @param context
     * @param action
     * @param feedMessage
     */
    public static void openPushService(Context context, String action, FeedMessage feedMessage) {
        // Targets this app's own package.
        openPushService(context, action, feedMessage, context.getPackageName());
    }

    /**
     * 跳转到Activity
     *
     * @param context
     * @param action
     * @param xyMessage
     */
    public static void openPushActivity(Context context, String action, VelleTixPushMessage xyMessage) {
        try {
            List<String> packageNames = getMultiplePackageNameList(xyMessage);
            if (CollectionUtils.isEmpty(packageNames)) {
                return;
            }

            for (String packageName : packageNames) {
                if (StringUtils.isContentEmpty(packageName)) {
                    continue;
                }

                openPushActivity(context, action, xyMessage, packageName);
            }

        } catch (Exception e) {
            LogMy.eThird(e);
        }
    }


    /**
     * 跳转到Activity
     *
     * @param context
     * @param action
     * @param xyMessage
     */
    public static void openPushActivity(Context context, String action, VelleTixPushMessage xyMessage, String packageName) {
        try {
            Intent intent = new Intent();
            intent.putExtra("action", action);
            intent.putExtra("xymessage", xyMessage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setClassName(packageName, "com.velletix.push.PushMessageActivity");
            context.startActivity(intent);
        } catch (Exception e) {
            LogMy.eThird(e);
        }
    }

    /**
     * 跳转到Activity,用于未启动App时唤起
     *
     * @param context
     * @param action
     * @param feedMessage
     */
    public static void openPushActivity(Context context, String action, FeedMessage feedMessage) {
        // Targets this app's own package; used when no process is running, since the activity
        // launch can start the app.
        openPushActivity(context, action, feedMessage, context.getPackageName());
    }

    /**
     * 跳转到广播
     *
     * @param context
     * @param action
     * @param xyMessage
     */
    public static void sendBroadcast(Context context, String action, VelleTixPushMessage xyMessage) {
        // 多（各）应用切换模式下的处理
        try {
            List<String> packageNames = getMultiplePackageNameList(xyMessage);
            if (CollectionUtils.isEmpty(packageNames)) {
                return;
            }

            for (String packageName : packageNames) {
                if (StringUtils.isContentEmpty(packageName)) {
                    continue;
                }

                // Each broadcast is made explicit by naming PushMessageReceiver in the target
                // package, so only that receiver gets it, with the given action and the message as
                // "xymessage".
                Intent it = new Intent(action);
                it.setComponent(new ComponentName(packageName, "com.velletix.push.PushMessageReceiver"));
                it.putExtra("xymessage", xyMessage);
                context.sendBroadcast(it);
            }
        } catch (Exception e) {
            LogMy.eThird(e);
        }
    }

    /**
     * 启动指定包名下的服务
     *
     * @param context
     */
    public static void openService(Context context, String packageName, String serviceName) {
        try {
            Intent intent = new Intent();
            intent.setClassName(packageName, serviceName);
            // Calls startService directly rather than through ServiceUtils, so platform limits on
            // starting background services surface here as exceptions that are only logged.
            context.startService(intent);
        } catch (Exception e) {
            LogMy.eThird(e);
        }
    }

    /**
     * 保存最新memberOrderNo到SharedPreference
     *
     * @param context
     * @param xyMessage
     */
    public static void saveMemberOrderNoToShard(Context context, VelleTixPushMessage xyMessage) {
        if (xyMessage == null) {
            return;
        }

        // The stored order number only grows: with 5 saved, a message with 7 stores 7, while one
        // with 3 or 5 leaves 5 in place.
        long savedMemberOrderNo = SharedPreUtils.getMemberOrderNo(context.getApplicationContext());
        long currentMemberOrderNo = StringUtils.convertLong(xyMessage.getMemberOrderNo());
        if (currentMemberOrderNo > savedMemberOrderNo) {
            SharedPreUtils.saveMemberOrderNo(context.getApplicationContext(), currentMemberOrderNo);
        }
    }

    /**
     * 处理接收消息
     *
     * @param messages
     */
    public static void dealReceivedMsg(Context context, String messages) {
        // Input that JsonUtil cannot parse into a message is dropped silently.
        VelleTixPushMessage xyPushMessage = JsonUtil.parseMessage(messages);
        if (xyPushMessage == null) {
            return;
        }

        dealReceivedMsg(context, xyPushMessage);
    }

    /**
     * 处理接收消息
     *
     * @param xyPushMessage
     */
    public static void dealReceivedMsg(Context context, VelleTixPushMessage xyPushMessage) {
        // 检查是否已经接收过此消息
        if (CompareUtils.isReceivedMsg(context, xyPushMessage)) {
            // A message already reported as received stops here, so it is neither recorded again
            // nor forwarded; otherwise the order number is saved, its id cached, and only then is
            // it delivered through sendMessage.
            return;
        }

        // 保存memberOrderNo到SharedPreference
        saveMemberOrderNoToShard(context.getApplicationContext(), xyPushMessage);
        // 保存消息编号到缓存
        CombinDataUtils.saveMsgIdToCache(context, xyPushMessage);

        // 通知被配置应用进行消息接收处理
        sendMessage(context.getApplicationContext(), xyPushMessage);
    }

    /**
     * Runs the same duplicate check as dealReceivedMsg but only records the order number, without
     * caching the id or delivering the message.
     */
    public static void saveOrderNoToShare(Context context, VelleTixPushMessage xyPushMessage) {
        if (CompareUtils.isReceivedMsg(context, xyPushMessage)) {
            return;
        }

        // 保存memberOrderNo到SharedPreference
        saveMemberOrderNoToShard(context.getApplicationContext(), xyPushMessage);
    }

    @SuppressLint("ServiceCast")
    public static boolean isNetConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // No active network means disconnected; otherwise the answer is the active network's
        // isAvailable flag.
        if (mNetworkInfo == null) {
            return false;
        }
        if (mNetworkInfo.isAvailable()) {
            return true;
        }
        return false;
    }

    public static void reConnectService(Context context) {
        // A stored connected state ends the method first, so reconnection is attempted only when
        // the saved state says the connection is down.
        boolean mqttConnected = SharedPreUtils.getConnectState(context);
        if (mqttConnected) {
            LogMy.d("mqtt is connected,do not need reconnect");
            return;
        }
        boolean isNetConnected = Utils.isNetConnected(context);
        if (!isNetConnected) {
            return;
        }

        XYProgressFile progressEntity = ConnectFileUtils.getCurrentProgressEntity(context);
        if (progressEntity == null) {
            // Without a current progress entity there is nothing to reconnect with, so the data
            // sync file is deleted and the method stops.
            FileUtils.deleteFile(FileUtils.getDataSyncFile());
            return;
        }

        String userName = SharedPreUtils.getUserName(context);
        String userSecret = SharedPreUtils.getUserSecret(context);
        // Both stored user name and secret must be non-empty before push is reinitialized.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userSecret)) {
            return;
        }

        reInitPush(context, userName, userSecret, progressEntity);
    }

    public static void reInitPush(Context context, String userName, String userSecret, XYProgressFile progressEntity) {
        // The boolean passed to initpush is exactly the result of isThisApp; both branches
        // otherwise pass the same arguments.
        boolean equalStatus = CompareUtils.isThisApp(context, progressEntity);
        if (equalStatus) {
            XYPushHelper.initpush(context, userName, userSecret, true, null);
        } else {
            XYPushHelper.initpush(context, userName, userSecret, false, null);
        }
    }

}
