package app.util

import android.os.SystemClock
import android.view.View

/**
 * Click throttling: a view whose taps closer together than a given interval reach the handler
 * only once.
 */
object ClickUtils {

    /**
     * Sets a click listener on [view] that passes a tap to [block] only when at least [interval]
     * milliseconds have gone by since the last tap it passed on.
     */
    @JvmStatic
    fun <T : View> setThrottleClick(view: T, interval: Long, block: (T) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.uptimeMillis()
            if (lastClick == 0L || now - lastClick >= interval) {
                lastClick = now
                block(view)
            }
        }
    }
}
