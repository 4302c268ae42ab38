// Stand-in for ConvenientBanner's utils.ScreenUtil (com.bigkoo:convenientbanner; no registry serves it).
package com.bigkoo.convenientbanner.utils;

import android.content.Context;

public class ScreenUtil {
    /** dp to whole pixels at the context's density, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
