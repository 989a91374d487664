/*
 * Pairs the home guide hint text with the shared guide builder. A tap that closes the step is
 * forwarded to an optional Listener. With no listener set, the tap only dismisses.
 */
package app.ui.dialog

import android.content.Context
import com.elveria.sheshu.R
import com.hjq.base.BaseDialog

/** Second step of the legacy home's guide: the group pages. */
class HomeGuideDialog private constructor() {

    interface Listener {
        fun onSecondGuideShown(dialog: BaseDialog?)
    }

    class Builder(context: Context) : GuideDialogBuilder<Builder>(context, R.string.guide_home_hint) {
        private var listener: Listener? = null

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * The dialog passed here has already been dismissed by the base builder.
         */
        override fun onGuideDone(dialog: BaseDialog?) {
            listener?.onSecondGuideShown(dialog)
        }
    }
}
