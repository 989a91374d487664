package app.map.marker

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class MapUpdateTask(joiined: kotlin.Array<Any?>) : AroundClosure(joiined) {

    // runs the woven method with the arguments captured in the closure state
    override fun run(params: kotlin.Array<Any?>): Any? {
        val state = this.state
        // Slot order is fixed: manager first, then the value passed through e_2.b, then c_2.
        MapBoxManager.enableLocationComponentImpl(state[0] as MapBoxManager, Conversions.booleanValue(state[1]), state[2] as JoinPoint)
        return null
    }

}
