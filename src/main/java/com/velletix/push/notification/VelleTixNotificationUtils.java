/*
 * Builds and posts status-bar notifications from a push message along two chains of static calls,
 * each ending in createNotification, which builds the Notification, adds sound, light and
 * vibration and posts it under the given id. The showNotification chain sets title, text and
 * intents first, then the large icon, then a big-picture or big-text style, then an optional
 * custom layout. The showCustomerNotification chain applies the style first, then the layout, and
 * sets title, text and large icon only when no custom layout image was applied. Image steps go
 * through VelleTixImageLoader callbacks, so each later step runs inside the previous step's
 * callback. Static state shared by both chains is the once-per-process channel flag and the last
 * generated id.
 */
package com.velletix.push.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Notification.BigPictureStyle;
import android.app.Notification.BigTextStyle;
import android.app.Notification.Builder;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.velletix.push.PushMessageService;
import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.imageload.VelleTixImageLoader;
import com.velletix.push.util.CompareUtils;
import com.velletix.push.util.DisplayUtils;
import com.velletix.push.util.FileUtils;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.StringUtils;
import com.velletix.push.xypush.XYPush;

import java.util.Random;

/**
 * Notification 处理工具类
 */
public class VelleTixNotificationUtils {

    //自定义通知栏样式的声音的名称
    private static final String DEFAULT_AUDIO_NAME = "xy_ring";
    /**
     * Id of the single notification channel; on Android O and later every builder is created
     * against it.
     */
    private static final String DEFAULT_PUSH_ID = "xpush_default";
    /**
     * Extra key under which the notification id is put into caller-supplied activity intents, so
     * the opened screen can tell which notification it came from.
     */
    public static final String PUSH_MESSAGE_NOTIFICATION_ID = "push_notification_id";

    //自定通知栏布局，记得如果有改变的地方ID需要提供
    private static final String DEFAULT_CUSTOM_LAYOUT = "velletix_push_notification";
    /**
     * The layout name and these view ids are resolved by name at run time through FileUtils, so
     * the host app's layout must declare views with exactly these names.
     */
    private static final String DEFAULT_CUSTOM_NOTIFUCATION_ID_DEFAULT = "xypush_notifucation_default";
    private static final String DEFAULT_CUSTOM_NOTIFUCATION_ID_IMAGE = "xypush_notifucation_image";
    private static final String DEFAULT_CUSTOM_NOTIFUCATION_ID_IMAGEVIEW = "img_notification_large_icon";

    // 1. show in status bar
    public static void showNotification(final Context context, final VelleTixPushMessage message) {
        // Default entry point: the click goes to PushMessageService rather than an activity, the
        // id is a fresh random value and the small icon is the app's launcher icon from
        // getSmallIconId.
        PendingIntent pendingIntent = getClickPendingIntent(context, message);
        notificationid = getNextNotificationId();
        showNotification(context, message, pendingIntent, getSmallIconId(context), notificationid);
    }

    /**
     * Convenience overloads default to autoCancel true and ongoing false; without an id argument
     * they take a fresh random id.
     */
    public static void showNotification(final Context context, final VelleTixPushMessage message, Intent intent, int smallIco) {
        showNotification(context, message, intent, smallIco, true, false, getNextNotificationId());
    }

    public static void showNotification(final Context context, final VelleTixPushMessage message, Intent intent, int smallIco, int id) {
        showNotification(context, message, intent, smallIco, true, false, id);
    }

    public static void showNotification(final Context context, final VelleTixPushMessage message, PendingIntent intent, int smallIco) {
        showNotification(context, message, intent, smallIco, true, false, getNextNotificationId());
    }

    public static void showNotification(final Context context, final VelleTixPushMessage message, PendingIntent intent, int smallIco, int id) {
        showNotification(context, message, intent, smallIco, true, false, id);
    }

    /**
     * Desc:自定义智能推送消息样式
     * autoCancel  点击自动删除Notification
     * ongoing  不能手动删除Notification
     */
    public static void showNotification(final Context context, final VelleTixPushMessage message, Intent intent, int smallIco, boolean autoCancel, boolean ongoing, int id) {
        // -1 means "pick one"; any other value is used as is, so passing an id already on screen
        // replaces that notification.
        if (id == -1) {
            id = getNextNotificationId();
        }
        // NEW_TASK is needed because the activity is started from a notification, outside any
        // existing activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PUSH_MESSAGE_NOTIFICATION_ID, id);
        // Request code 0 with FLAG_UPDATE_CURRENT: if an equal Intent (same action, component and
        // data) already has a PendingIntent, that one is reused and its extras, including the id
        // extra, are replaced by this call's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, message, pendingIntent, smallIco, autoCancel, ongoing, id);
    }

    public static void showNotification(final Context context, final VelleTixPushMessage message, PendingIntent intent, int smallIco, final boolean autoCancel, final boolean ongoing, int id) {
        // A dismiss intent is attached in this chain so PushMessageService is told when the user
        // swipes the notification away.
        final PendingIntent deleteIntent = getDismissPendingIntent(context, message);
        final Builder builder = createNotificationBuilder(context);

        // PRIORITY_HIGH drives prominence before Android O; from O on, the channel's
        // IMPORTANCE_HIGH plays that role.
        builder.setTicker(message.getTicker()).setWhen(System.currentTimeMillis()).setContentTitle(message.getTitle())
                .setContentText(message.getContent()).setSmallIcon(smallIco).setContentIntent(intent).setDeleteIntent(deleteIntent)
                .setPriority(Notification.PRIORITY_HIGH).setAutoCancel(autoCancel).setOngoing(ongoing);

        //此处为显示系统时间设置
        if (Build.VERSION.SDK_INT >= 17) {
            // setShowWhen exists only from API 17, hence the version guard.
            builder.setShowWhen(true);
        }
        //此处为横幅功能添加（5.0以上），优先级的设值
        if (Build.VERSION.SDK_INT >= 21) {
            // VISIBILITY_PUBLIC shows the full content on the lock screen; the setter exists from
            // API 21.
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        // Copied into a final local so the anonymous callback below can capture it.
        final int finalId = id;
        // The icon field is read two ways: an image URL is downloaded, anything else is tried as a
        // drawable resource name; in every branch the chain goes on to setNotificationStyle, with
        // or without a large icon.
        if (StringUtils.isImageUrl(message.getIcon())) {
            VelleTixImageLoader.getInstance().loadImage(builder, message.getIcon(), DisplayUtils.dip2px(context, 8), new VelleTixImageLoader.VelletixImageLoadBuilderListener() {
                @Override
                public void onPostExecute(Builder builder, Bitmap bitmap) {
                    // A failed download yields null; the notification is still shown, only without
                    // a large icon.
                    if (bitmap != null)
                        builder.setLargeIcon(bitmap);
                    setNotificationStyle(context, message, builder, finalId);
                }
            });
        } else {
            if (!StringUtils.isContentEmpty(message.getIcon())) {
                // 0 means the app has no drawable of that name, so no large icon is set.
                int resource = FileUtils.getDrawableId(context, message.getIcon());
                if (0 != resource) {
                    Bitmap largeIcon = FileUtils.getDrawableBitmap(context, resource);
                    if (largeIcon != null)
                        builder.setLargeIcon(largeIcon);
                    setNotificationStyle(context, message, builder, finalId);
                } else {
                    setNotificationStyle(context, message, builder, finalId);
                }
            } else {
                setNotificationStyle(context, message, builder, finalId);
            }
        }
    }

    /**
     * Chooses at most one expanded style: big picture when getImg qualifies, else big text when
     * getOpenText qualifies, else none; every branch ends in showNotification(context, message,
     * builder, id).
     */
    private static void setNotificationStyle(final Context context, final VelleTixPushMessage message, final Builder builder, final int id) {
        if (CompareUtils.isBigImageStyle(message.getImg())) {
            final BigPictureStyle bigPictureStyle = new BigPictureStyle();
            // Expanded title and summary are set only when the large-icon value is empty;
            // otherwise they are left unset on the style.
            if (StringUtils.isContentEmpty(message.getLargeIcon())) {
                bigPictureStyle.setBigContentTitle(message.getTitle());
                bigPictureStyle.setSummaryText(message.getContent());
            }
            // The picture is downloaded asynchronously and posting happens in the callback, so
            // nothing is shown until the load finishes or fails.
            VelleTixImageLoader.getInstance().loadImage(builder, message.getImg(), DisplayUtils.dip2px(context, 8), new VelleTixImageLoader.VelletixImageLoadBuilderListener() {
                @SuppressLint("NewApi")
                @Override
                public void onPostExecute(Builder builder, Bitmap bitmap) {
                    // When the picture fails to load the style is not attached at all, leaving a
                    // plain notification.
                    if (bitmap != null) {
                        bigPictureStyle.bigPicture(bitmap);
                        builder.setStyle(bigPictureStyle);
                    }
                    showNotification(context, message, builder, id);
                }
            });
        } else if (CompareUtils.isBigTextStyle(message.getOpenText())) {
            // The open text becomes the expanded body, while the regular content is shown as the
            // summary line.
            BigTextStyle oneBigTextStyle = new BigTextStyle();
            oneBigTextStyle.bigText(message.getOpenText());
            oneBigTextStyle.setBigContentTitle(message.getTitle());
            oneBigTextStyle.setSummaryText(message.getContent());
            builder.setStyle(oneBigTextStyle);

            showNotification(context, message, builder, id);
        } else {
            showNotification(context, message, builder, id);
        }
    }

    /**
     * @param id  notification  id
     *            Desc:自定义通知栏布局
     */
    public static void showNotification(final Context context, final VelleTixPushMessage message, final Builder builder, final int id) {
        // A custom layout is used only when the large-icon value is an image URL and the host app
        // ships the layout; otherwise the builder is posted with the standard template.
        if (StringUtils.isImageUrl(message.getLargeIcon())) {
            final int resource_id = FileUtils.getLayoutId(context, DEFAULT_CUSTOM_LAYOUT);
            // 0 from getLayoutId means the layout resource is absent.
            if (resource_id == 0) {
                createNotification(context, message, builder, id);
                return;
            }
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), resource_id);
            // The layout holds two view groups; the default one is hidden and the image one shown,
            // so only the downloaded picture is displayed.
            remoteViews.setViewVisibility(FileUtils.getId(context, DEFAULT_CUSTOM_NOTIFUCATION_ID_DEFAULT), View.GONE);
            remoteViews.setViewVisibility(FileUtils.getId(context, DEFAULT_CUSTOM_NOTIFUCATION_ID_IMAGE), View.VISIBLE);
            final VelleTixImageLoader imageLoader = VelleTixImageLoader.getInstance();

            imageLoader.loadImage(builder, message.getLargeIcon(), DisplayUtils.dip2px(context, 8), new VelleTixImageLoader.VelletixImageLoadBuilderListener() {
                @Override
                public void onPostExecute(Builder builder, Bitmap bitmap) {
                    // If the large-icon download fails, the RemoteViews are dropped and the
                    // standard template is posted instead.
                    if (bitmap == null) {
                        createNotification(context, message, builder, id);
                        return;
                    }
                    remoteViews.setImageViewBitmap(FileUtils.getId(context, DEFAULT_CUSTOM_NOTIFUCATION_ID_IMAGEVIEW), bitmap);
                    // setContent replaces the standard collapsed view with the custom layout.
                    builder.setContent(remoteViews);
                    createNotification(context, message, builder, id);
                }
            });
        } else {
            createNotification(context, message, builder, id);
        }
    }

    /**
     * @param id notification id
     */
    private static void createNotification(Context context, VelleTixPushMessage message, Builder builder, int id) {
        // Every path ends here after all its asynchronous image loads, so the builder is complete
        // at this point.
        Notification notification = builder.getNotification();
        // Sound, light and vibration are written straight into the built Notification's fields,
        // which is why this must happen before notify.
        setNotificationAttribute(context, notification, message);
        // FLAG_AUTO_CANCEL is added here in every case, so a tap dismisses the notification
        // whatever autoCancel value the builder received.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager nm = (NotificationManager) context.getSystemService("notification");
        // Posting with an id that is already shown updates that notification instead of adding a
        // new one.
        nm.notify(id, notification);
    }

    /**
     * Set on first channel registration so createNotificationChannel runs once per process; being
     * static, it starts false again in a new process.
     */
    private static boolean past = false;

    @NonNull
    private static Builder createNotificationBuilder(Context context) {
        Builder builder;
        // Android O and later need a channel id on the builder; older versions use the
        // channel-less constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!past) {
                past = true;
                String channel = DEFAULT_PUSH_ID;
                // Read only when the channel is first registered, so this name is the one used for
                // the rest of the process.
                String name = getChannelName();
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // IMPORTANCE_HIGH lets the notification appear as a heads-up banner where the
                // device allows it.
                NotificationChannel notificationChannel = new NotificationChannel(channel, name, importance);
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // past is already true at this point, so registration is not attempted again in
                // this process even if the service was unavailable.
                if (nm != null) {
                    nm.createNotificationChannel(notificationChannel);
                }
            }
            builder = new Builder(context, DEFAULT_PUSH_ID);
        } else {
            builder = new Builder(context);
        }
        return builder;
    }

    //================================================
    // utils functions
    //================================================
    private static int notificationid = -1;

    /**
     * Seeds a new Random from the nano clock on each call and returns any int, negatives included,
     * so ids are not sequential.
     */
    private static int getNextNotificationId() {
        return new Random(System.nanoTime()).nextInt();
    }

    private static String getChannelName() {
        // Takes the channel name configured on the XYPush instance; when isContentEmpty reports it
        // empty, "Default" is used.
        String channel = XYPush.getInstents().getNotificationChannelName();
        if (StringUtils.isContentEmpty(channel)) {
            channel = "Default";
        }
        return channel;
    }

    /**
     * The click intent targets PushMessageService with an action extra and the whole message as
     * the xymessage extra, so the service can handle the click.
     */
    private static PendingIntent getClickPendingIntent(Context context, VelleTixPushMessage message) {
        Intent deleteIntent = new Intent();
        deleteIntent.putExtra("action", "com.velletix.push.pushservice.action.notification.CLICK");
        deleteIntent.putExtra("xymessage", message);
        deleteIntent.setClass(context, PushMessageService.class);
        // The current time truncated to int is the request code, giving each call its own
        // PendingIntent; FLAG_ONE_SHOT lets it be sent only once.
        return PendingIntent.getService(context, (int) System.currentTimeMillis(), deleteIntent, PendingIntent.FLAG_ONE_SHOT);
    }

    private static PendingIntent getDismissPendingIntent(Context context, VelleTixPushMessage message) {
        Intent deleteIntent = new Intent();
        deleteIntent.putExtra("action", "com.velletix.push.pushservice.action.notification.DELETE");
        deleteIntent.putExtra("xymessage", message);
        deleteIntent.setClass(context, PushMessageService.class);
        // Click and dismiss intents differ only in extras, which the system does not compare when
        // matching PendingIntents, so the +1 keeps their request codes apart and one cannot
        // replace the other.
        return PendingIntent.getService(context, (int) (System.currentTimeMillis() + 1), deleteIntent, PendingIntent.FLAG_ONE_SHOT);
    }

    /**
     * Same defaults as the first showNotification, but runs the style-first customer chain.
     */
    public static void showCustomerNotification(final Context context, final VelleTixPushMessage message) {
        PendingIntent pendingIntent = getClickPendingIntent(context, message);
        notificationid = getNextNotificationId();
        showCustomerNotification(context, message, pendingIntent, getSmallIconId(context), notificationid);
    }

    public static void showCustomerNotification(final Context context, final VelleTixPushMessage message, Intent intent, int smallIco) {
        showCustomerNotification(context, message, intent, smallIco, true, false, getNextNotificationId());
    }

    public static void showCustomerNotification(final Context context, final VelleTixPushMessage message, Intent intent, int smallIco, int id) {
        showCustomerNotification(context, message, intent, smallIco, true, false, id);
    }

    /**
     * PendingIntent overloads skip intent wrapping and go straight to style selection.
     */
    public static void showCustomerNotification(final Context context, final VelleTixPushMessage message, PendingIntent intent, int smallIco) {
        setCustomerNotificationStyle(context, message, intent, smallIco, true, false, getNextNotificationId());
    }

    public static void showCustomerNotification(final Context context, final VelleTixPushMessage message, PendingIntent intent, int smallIco, int id) {
        setCustomerNotificationStyle(context, message, intent, smallIco, true, false, id);
    }

    /**
     * 自定义布局与智能推送消息样式
     */
    public static void showCustomerNotification(final Context context, final VelleTixPushMessage message, Intent intent, int smallIco, boolean autoCancel, boolean ongoing, int id) {
        // -1 again means a fresh random id; the activity intent is wrapped exactly as in the
        // matching showNotification overload.
        if (id == -1) {
            id = getNextNotificationId();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PUSH_MESSAGE_NOTIFICATION_ID, id);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setCustomerNotificationStyle(context, message, pendingIntent, smallIco, autoCancel, ongoing, id);
    }

    /**
     * Style is applied before title, text or icons, and each branch continues in the
     * builder-taking showCustomerNotification; only the big-picture branch waits on a download.
     */
    public static void setCustomerNotificationStyle(final Context context, final VelleTixPushMessage message, final PendingIntent intent, final int smallIco, final boolean autoCancel, final boolean ongoing, final int id) {
        final Builder builder = createNotificationBuilder(context);
        //此处为智能推送自定义消息样式
        if (CompareUtils.isBigImageStyle(message.getImg())) {
            final BigPictureStyle bigPictureStyle = new BigPictureStyle();
            if (StringUtils.isContentEmpty(message.getLargeIcon())) {
                bigPictureStyle.setBigContentTitle(message.getTitle());
                bigPictureStyle.setSummaryText(message.getContent());
            }
            VelleTixImageLoader.getInstance().loadImage(builder, message.getImg(), DisplayUtils.dip2px(context, 8), new VelleTixImageLoader.VelletixImageLoadBuilderListener() {
                @SuppressLint("NewApi")
                @Override
                public void onPostExecute(Builder builder, Bitmap bitmap) {
                    if (bitmap != null) {
                        bigPictureStyle.bigPicture(bitmap);
                        builder.setStyle(bigPictureStyle);
                    }
                    showCustomerNotification(context, message, builder, intent, smallIco, autoCancel, ongoing, id);
                }
            });
        } else if (CompareUtils.isBigTextStyle(message.getOpenText())) {
            BigTextStyle oneBigTextStyle = new BigTextStyle();
            oneBigTextStyle.bigText(message.getOpenText());
            oneBigTextStyle.setBigContentTitle(message.getTitle());
            oneBigTextStyle.setSummaryText(message.getContent());
            builder.setStyle(oneBigTextStyle);
            showCustomerNotification(context, message, builder, intent, smallIco, autoCancel, ongoing, id);
        } else {
            //此处设值为创建Notification做好准备
            //先判断有没有自定义布局，没有就默认，有就进行网络请求
            showCustomerNotification(context, message, builder, intent, smallIco, autoCancel, ongoing, id);
        }
    }

    /**
     * @param id notification  id
     */
    public static void showCustomerNotification(final Context context, final VelleTixPushMessage message, final Builder builder, final PendingIntent intent, final int smallIco, final boolean autoCancel, final boolean ongoing, final int id) {
        // Decides the last argument of createCustomerNotification: false only when the layout
        // exists and its image loaded, true in every fallback, where standard title and text are
        // still needed.
        if (StringUtils.isImageUrl(message.getLargeIcon())) {
            //自定义布局
            final int resource_id = FileUtils.getLayoutId(context, DEFAULT_CUSTOM_LAYOUT);
            if (resource_id == 0) {
                //没有自定义布局
                createCustomerNotification(context, message, builder, intent, smallIco, autoCancel, ongoing, id, true);
                return;
            }
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), resource_id);
            remoteViews.setViewVisibility(FileUtils.getId(context, DEFAULT_CUSTOM_NOTIFUCATION_ID_DEFAULT), View.GONE);
            remoteViews.setViewVisibility(FileUtils.getId(context, DEFAULT_CUSTOM_NOTIFUCATION_ID_IMAGE), View.VISIBLE);
            final VelleTixImageLoader imageLoader = VelleTixImageLoader.getInstance();
            imageLoader.loadImage(builder, message.getLargeIcon(), DisplayUtils.dip2px(context, 8), new VelleTixImageLoader.VelletixImageLoadBuilderListener() {
                @Override
                public void onPostExecute(Builder builder, Bitmap bitmap) {

                    if (bitmap == null) {
                        //图片加载挂了，不设置了，只加载布局
                        createCustomerNotification(context, message, builder, intent, smallIco, autoCancel, ongoing, id, true);
                        return;
                    }
                    remoteViews.setImageViewBitmap(FileUtils.getId(context, DEFAULT_CUSTOM_NOTIFUCATION_ID_IMAGEVIEW), bitmap);
                    builder.setContent(remoteViews);
                    // false tells createCustomerNotification to skip title, text and large icon
                    // and post right away, since the layout carries the content.
                    createCustomerNotification(context, message, builder, intent, smallIco, autoCancel, ongoing, id, false);
                }
            });
        } else {
            //没有布局就不设置，其他如消息样式不做处理
            createCustomerNotification(context, message, builder, intent, smallIco, autoCancel, ongoing, id, true);
        }
    }

    /***
     *id notification id
     * 此方法的作用就是最后判断设值才进行创建Notification，需要传入一个是否设值的Boolean判断
     */
    public static void createCustomerNotification(final Context context, final VelleTixPushMessage message, final Builder builder, PendingIntent intent, final int smallIco, final boolean autoCancel, final boolean ongoing, final int id, boolean setContentValues) {
        // Unlike the showNotification chain, the dismiss intent and base fields are set only here,
        // after style and layout have been chosen.
        PendingIntent deleteIntent = getDismissPendingIntent(context, message);
        builder.setTicker(message.getTicker()).setWhen(System.currentTimeMillis()).setSmallIcon(smallIco).setContentIntent(intent).setDeleteIntent(deleteIntent)
                .setPriority(Notification.PRIORITY_HIGH).setAutoCancel(autoCancel).setOngoing(ongoing);

        //此处为显示系统时间设置
        if (Build.VERSION.SDK_INT >= 17) {
            builder.setShowWhen(true);
        }
        //此处为横幅功能添加（5.0以上），优先级的设值
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        // Example: a large-icon URL loads into the layout, so false arrives and the notification
        // is posted at once without title, text or large icon; with no layout or a failed load,
        // true arrives, title and text are set and the icon step below runs.
        if (setContentValues) {
            //如果需要展示自定义布局，则此处不能设值，Title的设值没有用处，需要在自定义布局中设置
            //Text的设值没有也行，需要自定义布局中设置
            builder.setContentTitle(message.getTitle()).setContentText(message.getContent());
        } else {
            //设完值后，立即创建
            createNotification(context, message, builder, id);
            return;
        }

        // Same large-icon resolution as in showNotification: URL download, else drawable name,
        // else none; each branch posts through createNotification.
        if (StringUtils.isImageUrl(message.getIcon())) {
            VelleTixImageLoader.getInstance().loadImage(builder, message.getIcon(), DisplayUtils.dip2px(context, 8), new VelleTixImageLoader.VelletixImageLoadBuilderListener() {
                @Override
                public void onPostExecute(Builder builder, Bitmap bitmap) {
                    if (bitmap != null)
                        builder.setLargeIcon(bitmap);
                    createNotification(context, message, builder, id);
                }
            });
        } else {
            if (!StringUtils.isContentEmpty(message.getIcon())) {
                int resource = FileUtils.getDrawableId(context, message.getIcon());
                if (0 != resource) {
                    Bitmap largeIcon = FileUtils.getDrawableBitmap(context, resource);
                    if (largeIcon != null)
                        builder.setLargeIcon(largeIcon);
                    createNotification(context, message, builder, id);
                } else {
                    createNotification(context, message, builder, id);
                }
            } else {
                createNotification(context, message, builder, id);
            }
        }

    }

    /**
     * Reads the app's own launcher icon from its ApplicationInfo; if the package lookup throws,
     * the error is logged and -1 is returned as the small-icon id.
     */
    private static int getSmallIconId(Context context) {
        int resId;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo;
            resId = applicationInfo.icon;
        } catch (Exception e) {
            LogMy.e(e);
            resId = -1;
        }
        return resId;
    }

    private static void setNotificationAttribute(Context context, Notification notification, VelleTixPushMessage message) {
        // Each effect is applied on its own when compareValue accepts the matching flag, so any
        // combination of sound, lights and vibration is possible.
        if (CompareUtils.compareValue(message.getIsSound())) {
            setNotificationDefineSound(context, notification, message);
        }

        if (CompareUtils.compareValue(message.getIsLights())) {
            setNotificationLight(notification);
        }

        if (CompareUtils.compareValue(message.getIsVibrate())) {
            setNotificationVibrate(notification);
        }
    }

    /**
     * Sound is chosen in order: the message's reminderSound as a raw resource name, then the app's
     * raw resource named xy_ring, then the system default alarm tone; the first that resolves
     * wins.
     */
    private static void setNotificationDefineSound(Context context, Notification notification, VelleTixPushMessage message) {
        if (notification == null)
            return;

        if (!StringUtils.isContentEmpty(message.getReminderSound())) {
            // 0 means no raw resource of that name, so the lookup falls through to the default
            // sound.
            int songid = FileUtils.getRawId(context, message.getReminderSound());
            if (0 != songid) {
                notification.sound = FileUtils.getResoureUrl(context, songid);
                return;
            }
        }
        int soundId = FileUtils.getRawId(context, DEFAULT_AUDIO_NAME);
        if (0 != soundId) {
            notification.sound = FileUtils.getResoureUrl(context, soundId);
        } else {
            notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        }
    }

    /**
     * Green LED blinking one second on and one second off; FLAG_SHOW_LIGHTS is what makes the LED
     * settings take effect.
     */
    private static void setNotificationLight(Notification notification) {
        if (notification == null)
            return;

        notification.ledARGB = Color.GREEN;
        notification.ledOnMS = 1000;
        notification.ledOffMS = 1000;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
    }

    /**
     * Pattern in milliseconds: wait 0, vibrate 1000, pause 1000, vibrate 1000, set on the built
     * Notification.
     */
    private static void setNotificationVibrate(Notification notification) {
        notification.vibrate = new long[]{0, 1000, 1000, 1000};
    }
}
