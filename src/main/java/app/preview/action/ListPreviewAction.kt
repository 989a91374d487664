/*
 * Forwards a packed argument array to ImagePreviewActivity.previewList in a fixed order.
 */
package app.preview.action

import android.content.Context
import com.elveria.sheshu.ui.activity.ImagePreviewActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// Around-advice closure: runs the original body with the arguments held in its state
class ListPreviewAction(os: Array<Any?>?) : AroundClosure(os) {
    override fun run(os: Array<Any?>?): Any? {
        // The array passed to run is ignored. The order is context, URL list, boxed int, boxed
        // boolean, string, then join point, and a wrong type in any slot throws
        // ClassCastException.
        val args = this.state
        ImagePreviewActivity.previewList(
            args[0] as Context,
            args[1] as List<String>,
            Conversions.intValue(args[2]),
            Conversions.booleanValue(args[3]),
            args[4] as String,
            args[5] as JoinPoint
        );

        // The result is always null.
        return null
    }
}
