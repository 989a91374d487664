package app.util

import android.view.View

/**
 * Sets a click listener that passes a tap to [block] only when at least [interval] milliseconds
 * have gone by since the last tap it passed on (see [ClickUtils.setThrottleClick]).
 */
fun <T : View> T.clickNoRepeat(interval: Long = 500L, block: (T) -> Unit) {
    ClickUtils.setThrottleClick(this, interval, block)
}
