package app.preview.action

import com.elveria.sheshu.ui.activity.ImagePreviewActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Around-advice closure: runs the original body with the arguments held in its state
class SinglePreviewAction(os: Array<Any?>?) : AroundClosure(os) {
    override fun run(os: Array<Any?>?): Any? {
        // Casts rely on the slot order fixed when this state array was built; any mismatch throws
        // ClassCastException.
        val args = this.state
        ImagePreviewActivity.previewSingle(
            args[0] as ImagePreviewActivity,
            args[1] as String,
            args[2] as JoinPoint
        );

        return null
    }
}
