/*
 * Forwards a packed argument array to the static ImagePreviewActivity.PreviewLoader.load.
 */
package app.preview.action

import android.content.Context
import com.elveria.sheshu.ui.activity.ImagePreviewActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// Around-advice closure: runs the original body with the arguments held in its state
class ListPreviewWithAdapterAction(os: Array<Any?>?) : AroundClosure(os) {
    override fun run(os: Array<Any?>?): Any? {
        // Index 0 holds the PreviewLoader instance, and the remaining slots follow the
        // list-preview order shifted by one. A wrong type in any slot throws ClassCastException.
        val args = this.state
        ImagePreviewActivity.PreviewLoader.load(
            args[0] as ImagePreviewActivity.PreviewLoader,
            args[1] as Context,
            args[2] as List<String>,
            Conversions.intValue(args[3]),
            Conversions.booleanValue(args[4]),
            args[5] as String,
            args[6] as JoinPoint
        );

        // The result is always null, whatever load produced.
        return null
    }
}
