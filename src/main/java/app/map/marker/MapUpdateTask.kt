package app.map.marker

import l.a.b.c_2
import l.a.c.b.a_2
import l.a.c.b.e_2

class MapUpdateTask(joiined: kotlin.Array<Any?>) : a_2(joiined) {

    // runs the woven method with the arguments captured in the closure state
    override fun g(params: kotlin.Array<Any?>): Any? {
        val state = a
        // Slot order is fixed: manager first, then the value passed through e_2.b, then c_2.
        MapBoxManager.enableLocationComponentImpl(state[0] as MapBoxManager, e_2.b(state[1]), state[2] as c_2)
        return null
    }

}
