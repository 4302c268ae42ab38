/*
 * Converts between dp and pixels using the display density, and reads screen and display sizes.
 * The two converters round to the nearest int by adding 0.5 before the cast, and return -1 for a
 * null context; the size getters do not check for null.
 */
package com.velletix.push.agrement.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {


    /**
     * dp 转 px
     */
    public static int dp2px(Context ctx, float dpVal) {
        if (ctx == null) return -1;
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to 28px; at density
        // 1.5 it gives 15.5, which casts to 15px.
        return (int) (dpVal * getDensity(ctx) + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int px2dp(Context ctx, float pxVal) {
        if (ctx == null) return -1;
        // Example: 28px at density 2.75 gives 10.18 + 0.5, which casts to 10dp.
        return (int) (pxVal / getDensity(ctx) + 0.5f);
    }

    public static float getDensity(Context ctx) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = ctx.getResources().getDisplayMetrics();

        // Density is pixels per dp, so 1.0 on a 160dpi screen and 2.0 on a 320dpi one.
        return displayMetrics.density;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.x;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);

        return point.y;
    }


    /**
     * 获取DisplayMetrics数据
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 获取显示屏幕宽度
     */
    public int getDisPlayWidth(Context context) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        DisplayMetrics dm = getDisplayMetrics((Activity) context);
        if (dm == null) {
            return 0;
        }
        return dm.widthPixels;
    }

    /**
     * 获取显示屏幕高度
     */
    public int getDisPlayHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics((Activity) context);
        if (dm == null) {
            return 0;
        }
        return dm.heightPixels;
    }
}
