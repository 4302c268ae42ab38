// Stand-in for SmartRefreshLayout 1.x's util.DensityUtil (no registry serves the library). Written from the app's callers.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    /** dp to whole pixels at the screen's density, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
