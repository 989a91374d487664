package app.preview.action

import android.content.Context
import com.elveria.sheshu.ui.activity.ImagePreviewActivity
import l.a.b.c_2
import l.a.c.b.a_2
import l.a.c.b.e_2

// Around-advice closure: runs the original body with the arguments held in its state
class ListPreviewWithAdapterAction(os: Array<Any?>?) : a_2(os) {
    override fun g(os: Array<Any?>?): Any? {
        val args = this.a
        // Slot 0 holds the receiving loader, so every later argument sits one index further than
        // in ListPreviewAction.
        ImagePreviewActivity.PreviewLoader.load(
            args[0] as ImagePreviewActivity.PreviewLoader,
            args[1] as Context,
            args[2] as List<String>,
            e_2.l(args[3]),
            e_2.b(args[4]),
            args[5] as String,
            args[6] as c_2
        );

        return null
    }
}
