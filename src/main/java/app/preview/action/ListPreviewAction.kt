package app.preview.action

import android.content.Context
import com.elveria.sheshu.ui.activity.ImagePreviewActivity
import l.a.b.c_2
import l.a.c.b.a_2
import l.a.c.b.e_2

// Around-advice closure: runs the original body with the arguments held in its state
class ListPreviewAction(os: Array<Any?>?) : a_2(os) {
    override fun g(os: Array<Any?>?): Any? {
        val args = this.a
        // Slot order must match the intercepted call: context, string list, two converted slots, a
        // string, then the final slot.
        ImagePreviewActivity.previewList(
            args[0] as Context,
            args[1] as List<String>,
            e_2.l(args[2]),
            e_2.b(args[3]),
            args[4] as String,
            args[5] as c_2
        );

        return null
    }
}
