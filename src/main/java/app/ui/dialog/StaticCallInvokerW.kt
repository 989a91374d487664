package app.ui.dialog

import l.a.b.c_2
import l.a.c.b.a_2

open class StaticCallInvokerW(args: Array<Any?>) : a_2(args) {
    override fun g(prepareTask: Array<Any?>): Any? {
        val state = a
        // Slot 0 must hold the target and slot 1 a c_2; null passes through, and any other type
        // throws ClassCastException.
        DialogActions.DialogActionTarget.invokeAdvisedBody(state[0] as DialogActions.DialogActionTarget?, state[1] as c_2?)
        return null
    }
}
