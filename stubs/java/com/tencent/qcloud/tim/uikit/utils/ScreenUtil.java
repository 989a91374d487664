/** Stand-in for Tencent TUIKit (a customised fork no registry serves): screen size helpers. */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ScreenUtil {
    private ScreenUtil() {
    }

    /** dp in pixels, by the app's display density (the system's before TUIKit.init). */
    public static int getPxByDp(float dp) {
        Context context = TUIKit.getAppContext();
        DisplayMetrics metrics = context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }
}
