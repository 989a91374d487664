package app.preview.action

import com.elveria.sheshu.ui.activity.ImagePreviewActivity
import l.a.b.c_2
import l.a.c.b.a_2

// Around-advice closure: runs the original body with the arguments held in its state
class SinglePreviewAction(os: Array<Any?>?) : a_2(os) {
    override fun g(os: Array<Any?>?): Any? {
        // Casts rely on the slot order fixed when this state array was built; any mismatch throws
        // ClassCastException.
        val args = this.a
        ImagePreviewActivity.previewSingle(
            args[0] as ImagePreviewActivity,
            args[1] as String,
            args[2] as c_2
        );

        return null
    }
}
