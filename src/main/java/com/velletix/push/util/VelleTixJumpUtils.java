/*
 * Carries out what a push message asks to open: a URL, an activity in this app, a custom action,
 * or the apps it names. jump tests the message's jump type in a fixed order and takes the first
 * match. For launching apps, isAppAlive scans running tasks and records the matching task's top
 * activity class and task id in static fields; openLunchedApp and openOldApp later read them, so
 * isAppAlive must run first. Those fields are shared across calls and keep their last values when
 * no task matches.
 */
package com.velletix.push.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velletix.push.bean.VelleTixPushMessage;

import java.util.List;

/**
 * Description:负责启动App或者Activity或者url
 */
public class VelleTixJumpUtils {
    /**
     * Top activity class of the last task matched by isAppAlive; read by openOldApp.
     */
    private static String jumpClassName;
    /**
     * Id of the last task matched by isAppAlive; 0 means none recorded, and openLunchedApp does
     * nothing in that case.
     */
    private static int taskId;

    /**
     * 跳转至指定页面
     *
     * @param context
     * @param velleTixPushMessage
     */
    public static void jump(Context context, VelleTixPushMessage velleTixPushMessage) {
        if (null == velleTixPushMessage)
            return;

        // Checks run in this order and only the first matching jump type is handled; a message
        // matching none of them is ignored.
        if (CompareUtils.isJumpToUrl(velleTixPushMessage))
            openUrl(context, velleTixPushMessage);
        else if (CompareUtils.isJumpToActivity(velleTixPushMessage))
            openActivity(context, velleTixPushMessage);
        else if (CompareUtils.isJumpToNo(velleTixPushMessage))
            customNotificationAction(context, velleTixPushMessage);
        else if (CompareUtils.isJumpToApp(velleTixPushMessage))
            launchApp(context, velleTixPushMessage);
    }

    /**
     * 内容为url时，打开网页
     */
    public static void openUrl(Context context, VelleTixPushMessage velleTixPushMessage) {
        if (StringUtils.isContentEmpty(velleTixPushMessage.getAfterOpenUrl())) {
            return;
        }

        try {
            // Any URI string is passed to ACTION_VIEW; if no app can handle it, the exception is
            // logged.
            Uri uri = Uri.parse(velleTixPushMessage.getAfterOpenUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    /**
     * 跳转指定Activity
     *
     * @param context
     * @param velleTixPushMessage
     */
    public static void openActivity(Context context, VelleTixPushMessage velleTixPushMessage) {
        if (StringUtils.isContentEmpty(velleTixPushMessage.getAfterOpenActivity())) {
            return;
        }

        try {
            Intent intent = new Intent();
            // The class name is resolved inside the caller's own package, so only activities of
            // this app can be opened this way.
            intent.setClassName(context, velleTixPushMessage.getAfterOpenActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    /**
     * 启动App
     *
     * @param context
     */
    public static void launchApp(Context context, VelleTixPushMessage velleTixPushMessage) {
        // 多（各）应用切换模式下的处理
        try {
            List<String> packageNames = Utils.getMultiplePackageNameList(velleTixPushMessage);
            if (CollectionUtils.isEmpty(packageNames)) {
                return;
            }

            for (String packageName : packageNames) {
                if (StringUtils.isContentEmpty(packageName)) {
                    continue;
                }

                // A task match of 1 or 2 brings the recorded task forward; only 0 starts the app
                // fresh. With several packages, each call overwrites taskId, so the task moved is
                // the one found for the current package.
                int isAppAlive = isAppAlive(context, packageName); // 0-不在任务栈中，1-位于最顶任务栈，2-在其他任务栈中
                LogMy.d("isApplive:" + isAppAlive);
                if (0 == isAppAlive) {
                    openNewApp(context, packageName);
                } else {
                    openLunchedApp(context);
                }
            }

        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    /**
     * 将记录的任务栈移到前台
     *
     * @param context
     */
    private static void openLunchedApp(Context context) {
        try {
            // No recorded task means nothing to bring forward.
            if (0 == taskId) {
                return;
            }

            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.moveTaskToFront(taskId, 1);
        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    /**
     * 通过记录的Activity类名启动指定包名的App
     *
     * @param context
     */
    private static void openOldApp(Context context, String packageName) {
        try {
            LogMy.d("isApplive:" + jumpClassName);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName(packageName, jumpClassName));
            context.startActivity(intent);
        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    /**
     * Uses the package's launcher intent; a package with no launchable activity is logged and
     * skipped.
     */
    private static void openNewApp(Context context, String packageName) {
        try {
            Intent localIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (localIntent == null) {
                LogMy.eThird("can not find the application: " + packageName);
                return;
            }

            // Clearing the package restriction leaves the explicit component to decide the target;
            // NEW_TASK is required because the context may not be an Activity.
            localIntent.setPackage(null);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(localIntent);
        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    /**
     * 判断app是否在任务栈中，顺便记录其顶部Activity类名与任务栈id
     *
     * @param context
     * @param packageName
     * @return
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 running tasks, with the most recent first.
        List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(100);

        boolean isPkgNameExist = false;

        // 首先查找任务栈最顶那个（没有任务栈时为空列表）
        if (!taskInfoList.isEmpty() && taskInfoList.get(0).topActivity.getPackageName().equals(packageName)) {
            isPkgNameExist = true;
            jumpClassName = taskInfoList.get(0).topActivity.getClassName();
            taskId = taskInfoList.get(0).id;

            return 1;
        }

        for (ActivityManager.RunningTaskInfo info : taskInfoList) {
            if (info.topActivity.getPackageName().equals(packageName)) {
                isPkgNameExist = true;
                jumpClassName = info.topActivity.getClassName();
                taskId = info.id;
                break;
            }
        }

        // 0 means no listed task's top activity belongs to the package; in that case jumpClassName
        // and taskId keep their earlier values.
        return isPkgNameExist ? 2 : 0;
    }

    public static void customNotificationAction(Context context, VelleTixPushMessage velleTixPushMessage) {
    }

}
