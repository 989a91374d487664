package common.util;

import android.content.res.Resources;
import android.util.TypedValue;

/** dp to px with the screen's density. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** Same as {@link #dpToPx(float)}; used for default dimensions of styled attributes. */
    public static float w(float dp) {
        return dpToPx(dp);
    }
}
