package app.core.util

import android.view.View

/** Fades a view in or out. */
object ViewAnimator {

    enum class AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    val instance: ViewAnimator
        get() = this

    /**
     * Fades [view] to [state] over [duration] milliseconds. Showing makes the view visible first;
     * hiding leaves it INVISIBLE at the end, so it keeps its place in the layout.
     */
    fun animate(view: View, state: AnimationState, duration: Long) {
        view.animate().cancel()
        if (state == AnimationState.STATE_SHOW) {
            if (view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }
            view.animate().alpha(1f).setDuration(duration).setListener(null).start()
        } else {
            view.animate().alpha(0f).setDuration(duration).withEndAction {
                view.visibility = View.INVISIBLE
                view.alpha = 1f
            }.start()
        }
    }
}
