/*
 * Shows a dimmed (0.8), non-cancelable guide dialog with a next image and a card image whose
 * position callers can shift. Callers chain setNextListener and setCardMargin before showing.
 * Tapping the next image dismisses the dialog and then notifies the listener if one is set.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import d.e.a.annotation.Timeout
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.elveria.sheshu.R

class NewGuideInMapDialog {

    interface NewGuideInMapListener {

        fun onNext(dialog : BaseDialog?)

    }

    open class NewGuideInMapBuilder(context: Context?) : BaseDialog.Builder<NewGuideInMapBuilder>(context) {

        private var listener: NewGuideInMapListener? = null

        private val nextView : ImageView
        private val cardView : ImageView

        /**
         * The view lookups come after setContentView so that findViewById can find the views in
         * the inflated layout.
         */
        init {
            setContentView(R.layout.new_guide_inmap_dialog1)
            setAnimStyle(AnimAction.ANIM_STYLE)
            setCancelable(false)
            setDimAmount(0.8f)
            nextView = findViewById(R.id.tv_next)
            cardView = findViewById(R.id.iv_card)
            setOnClickListener(nextView)
        }



        fun setNextListener(listener : NewGuideInMapListener) : NewGuideInMapBuilder {
            this.listener = listener
            return this
        }

        /**
         * marginLeft is used for both the left and right edges and the bottom is zeroed, so (24,
         * 300) yields margins 24, 300, 24, 0.
         */
        fun setCardMargin (marginLeft : Int, marginTop : Int) : NewGuideInMapBuilder {
            var marginParams = cardView.layoutParams as ConstraintLayout.LayoutParams
            marginParams.setMargins(marginLeft, marginTop, marginLeft, 0)
            cardView.layoutParams = marginParams
            return this
        }

        @Timeout
        override fun onClick(view: View) {
            if (view == nextView) {
                dismiss()
                // The listener gets the result of create() rather than getDialog(), and nothing is
                // called when no listener was set.
                listener?.onNext(create())
            }
        }
    }
}
