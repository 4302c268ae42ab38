/*
 * Converts between dp and pixel units using the display density of a Context's resources. It reads
 * the display's pixel width and height either through an Activity's window manager or through the
 * window system service, and tells portrait from landscape using a Configuration. Every method is
 * static and keeps no state, so each call reads the current resources or display afresh.
 */
package com.velletix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕相关
 *
 */

public class ScreenUtils {
    /**
     * 将dp 单位数值转换为px
     *
     * @param ctx 上下文
     * @param dp  dp值
     */
    public static int dp2px(Context ctx, float dp) {
        if (null == ctx) {
            return -1;
        }
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28. The cast truncates toward zero, so negative inputs
        // round differently. A null context returns -1 instead of a converted value.
        return (int) (dp * getDensity(ctx) + 0.5f);
    }

    /**
     * 将px 单位转换为 dp
     *
     * @param ctx 上下文
     * @param px  像素单位
     */
    public static int px2dp(Context ctx, float px) {
        if (null == ctx) {
            return -1;
        }
        // This uses the same rounding as dp2px: 28 px at density 2.75 gives about 10.18, plus 0.5,
        // truncated to 10.
        return (int) (px / getDensity(ctx) + 0.5f);
    }

    /**
     * 获取屏幕密度
     */
    public static float getDensity(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        // The density comes from this context's resources, so it follows that context's
        // configuration. A null context throws here.
        return ctx.getResources().getDisplayMetrics().density;
    }

    public static int getDisPlayWidth(Context context) {
        // The cast requires an Activity; any other Context type throws ClassCastException.
        DisplayMetrics metrics = getDisplayMetrics((Activity) context);
        if (metrics == null) {
            return 0;
        } else {
            return metrics.widthPixels;
        }
    }

    public static int getDisPlayHeight(Context context) {
        DisplayMetrics metrics = getDisplayMetrics((Activity) context);
        if (metrics == null) {
            return 0;
        } else {
            return metrics.heightPixels;
        }
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        // This works with any Context because it asks for the window system service instead of
        // using an Activity's window.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.y;
    }

    /**
     * 获取屏幕的方向
     *
     * @param context 不能应用上下文
     * @return true : portrait
     * false: landscape
     */
    @SuppressWarnings("unused")
    public static boolean isPortrait(Context context) {
        return isPortrait(context.getResources().getConfiguration());
    }

    /**
     * 获取屏幕的方向
     *
     * @param configuration {@link Configuration}
     * @return true : portrait
     * false: landscape
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean isPortrait(Configuration configuration) {
        // Only an explicit landscape orientation returns false. A null configuration, and a square
        // or undefined orientation, all count as portrait.
        return null == configuration || configuration.orientation != Configuration.ORIENTATION_LANDSCAPE;
    }


}
