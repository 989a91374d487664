package app.dialog;

import android.content.Context;

/**
 * The tip a list shows for a moment after a pull-to-refresh brought new content.
 */
public final class RefreshTip {

    private RefreshTip() {
    }

    /** The refreshed-content tip box. */
    public static class LoadingHelper extends app.client.core.widget.loading.LoadingHelper {

        public LoadingHelper(Context context) {
            super(context);
        }
    }
}
