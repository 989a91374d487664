package app.ui.dialog

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class StaticCallInvokerB(args: Array<Any?>) : AroundClosure(args) {
    override fun run(prepareTask: Array<Any?>): Any? {
        val state = this.state
        // Slot 0 must hold the target and slot 1 a JoinPoint; null passes through, and any other type
        // throws ClassCastException.
        DialogActions.DialogActionTarget.invokeSecondAdvisedBody(state[0] as DialogActions.DialogActionTarget?, state[1] as JoinPoint?)
        return null
    }
}
