package app.map.marker

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class ShareCommand(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // state holds the manager, a value passed through Conversions.booleanValue, and the JoinPoint, in
        // that order; run always returns null.
        val mowgli =  this.state
        MapboxNewManager.applyLocationComponent(mowgli[0] as MapboxNewManager, Conversions.booleanValue(mowgli[1]), mowgli[2] as JoinPoint);
        return null
    }

}
