/*
 * Shows a dimmed (0.8), non-cancelable guide dialog whose builder inflates the guide layout, swaps
 * in a different next-button image and listens for taps on it. Callers chain setNextListener and
 * setCardMargin before showing. A tap on the next image dismisses the dialog, then hands it to the
 * listener if one was set.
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

class NewGuideInGroupDialog {

    interface NewGuideInGroupListener {

        fun onNext(dialog: BaseDialog?)

    }

    open class NewGuideInGroupBuilder(context: Context?) : BaseDialog.Builder<NewGuideInGroupBuilder>(context) {

        private var listener: NewGuideInGroupListener? = null

        private val nextView: ImageView
        private val cardView: ImageView

        /**
         * The view lookups follow setContentView because findViewById searches the inflated
         * layout, and setCancelable(false) keeps back presses and outside taps from closing it.
         */
        init {
            setContentView(R.layout.new_guide_inmap_dialog1)
            setAnimStyle(AnimAction.ANIM_STYLE)
            setCancelable(false)
            setDimAmount(0.8f)
            nextView = findViewById(R.id.tv_next)
            cardView = findViewById(R.id.iv_card)
            nextView.setImageResource(R.drawable.icon_new__group2)
            setOnClickListener(nextView)
        }

        fun setNextListener(listener: NewGuideInGroupListener): NewGuideInGroupBuilder {
            this.listener = listener
            return this
        }

        /**
         * Puts marginLeft on both the left and right edges and zeroes the bottom, so (40, 120)
         * gives margins 40, 120, 40, 0; the cast throws unless the card's parent is a
         * ConstraintLayout.
         */
        fun setCardMargin(marginLeft: Int, marginTop: Int): NewGuideInGroupBuilder {
            val marginParams = cardView.layoutParams as ConstraintLayout.LayoutParams
            marginParams.setMargins(marginLeft, marginTop, marginLeft, 0)
            cardView.layoutParams = marginParams
            return this
        }

        // Dismisses, then notifies the next listener
        @Timeout
        override fun onClick(view: View) {
            // Taps on any other view are ignored.
            if (view == nextView) {
                dismiss()
                listener?.onNext(getDialog())
            }
        }

    }


}
