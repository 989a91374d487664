/*
 * When a DelayedRunner delay ends, fades the given image view in over 800 ms and ignores the time
 * argument.
 */
package app.home.feed

import android.widget.ImageView
import app.util.DelayedRunner
import app.core.util.ViewAnimator

class FadeInCallback(private val view: ImageView)  :  DelayedRunner.AnimationCallback {
    override fun onDelayed(time: Long) {
        ViewAnimator.animate(view, ViewAnimator.AnimationState.STATE_SHOW, 800)

    }
}
