/*
 * Base for click handlers that pass a click to onSingleClick only after a quiet gap of over a
 * second.
 */
package app.ui.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Ignores a click that comes within one second of the previous click.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long CLICK_INTERVAL_MS = 1000L;
    private long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        long timeSpan = now - lastClickTime;
        // Updated even for ignored clicks, so taps 500 ms apart stay ignored until a gap over 1000
        // ms; a gap of exactly 1000 ms is also ignored.
        lastClickTime = now;
        if (timeSpan <= CLICK_INTERVAL_MS) {
            return;
        }
        onSingleClick(v);
    }


    public abstract void onSingleClick(View v);
}
