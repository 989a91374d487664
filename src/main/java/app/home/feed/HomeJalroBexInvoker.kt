/*
 * Around-advice closure: run casts state[0] to HomeJalroBexActivity and state[1] to JoinPoint,
 * passes both to startLoation, and returns null.
 */
package app.home.feed

import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class HomeJalroBexInvoker(args: Array<Any?>?) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        HomeJalroBexActivity.startLoation(state[0] as HomeJalroBexActivity, state[1] as JoinPoint)
        return null
    }
}
