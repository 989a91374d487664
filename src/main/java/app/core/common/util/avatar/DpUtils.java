package app.core.common.util.avatar;

import android.content.Context;
import android.util.TypedValue;

/** dp to whole pixels, for the avatar views. */
public final class DpUtils {

    private DpUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
