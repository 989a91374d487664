/*
 * Unpacks the activity and join point held as closure state and calls
 * SelectCityActivity.startLocation with them when the aspect proceeds, always returning null.
 */
package app.ui.city.select

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Around-closure that lets PermissionsAspect proceed into startLocation
class LocationAspectInvoker constructor(vararg state: Any) : AroundClosure(state) {

    override fun run(args: Array<Any?>?): Any? {
        SelectCityActivity.startLocation(
            state[0] as SelectCityActivity,
            state[1] as JoinPoint
        )
        return null
    }
}
