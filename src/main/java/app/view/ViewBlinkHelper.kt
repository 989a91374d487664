package app.view

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Blinks a view: it fades out and back in, [times] times, each blink taking [duration] ms. */
object ViewBlinkHelper {

    @JvmStatic
    fun blink(view: View, duration: Int, times: Int) {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = (duration / 2).toLong().coerceAtLeast(1)
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = (times * 2 - 1).coerceAtLeast(1)
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }
}
