package app.core.common.util.avatar;

import android.content.Context;

/** Density conversion for the avatar row. */
public final class DpUtils {

    private DpUtils() {
    }

    /** {@code dp} density-independent pixels in screen pixels, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
