package app.map.marker

import l.a.b.JoinPoint
import l.a.c.b.AroundClosure
import l.a.c.b.Conversions

class ShareCommand(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // state holds the manager, a value passed through Conversions.b, and the JoinPoint, in
        // that order; run always returns null.
        val mowgli =  this.state
        MapboxNewManager.applyLocationComponent(mowgli[0] as MapboxNewManager, Conversions.b(mowgli[1]), mowgli[2] as JoinPoint);
        return null
    }

}
