package app.ui.dialog

import android.content.Context
import com.elveria.sheshu.R
import com.hjq.base.BaseDialog

/** Third step of the legacy home's guide: the private group made for the user. */
class TipGuideDialog private constructor() {

    interface Listener {
        fun onTipGuideShown(dialog: BaseDialog?)
    }

    class Builder(context: Context) : GuideDialogBuilder<Builder>(context, R.string.guide_tip_hint) {
        private var listener: Listener? = null

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        override fun onGuideDone(dialog: BaseDialog?) {
            listener?.onTipGuideShown(dialog)
        }
    }
}
