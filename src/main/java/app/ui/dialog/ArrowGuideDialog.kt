package app.ui.dialog

import android.content.Context
import com.elveria.sheshu.R
import com.hjq.base.BaseDialog

/** Last step of the legacy home's guide: the arrow at the city tab, which opens the city list. */
class ArrowGuideDialog private constructor() {

    interface Listener {
        fun onGuideDismissed(dialog: BaseDialog?)
    }

    class Builder(context: Context) : GuideDialogBuilder<Builder>(context, R.string.guide_arrow_hint) {
        private var listener: Listener? = null

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        override fun onGuideDone(dialog: BaseDialog?) {
            listener?.onGuideDismissed(dialog)
        }
    }
}
