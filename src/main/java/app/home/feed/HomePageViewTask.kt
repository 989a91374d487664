/*
 * Hands the captured ViewHelper, clicked View and join point, in slots 0 to 2, to
 * onClickAroundBody; run's own args are ignored and null is returned.
 */
package app.home.feed

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// AspectJ closure that runs the woven click body of MeFragment.ViewHelper.
class HomePageViewTask(args: Array<out Any?>?) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        MeFragment.ViewHelper.onClickAroundBody(
            state[0] as MeFragment.ViewHelper,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }
}
