/*
 * Hands its captured state, the activity in slot 0 and the join point in slot 1, to
 * HomePageActivity.aroundBody and returns null.
 */
package app.home.feed

import com.elveria.sheshu.function.homepage.ui.HomePageActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// AspectJ closure that runs the woven body of HomePageActivity.
class HomePageActionTask(args: Array<out Any?>?) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        HomePageActivity.aroundBody(
            state[0] as HomePageActivity,
            state[1] as JoinPoint
        )
        return null
    }
}
