/*
 * Builds a non-cancelable maintenance notice with a 0.8 dim that closes only when its
 * acknowledgement text view is tapped. The constructor inflates the layout before it looks up that
 * view and registers it for clicks.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import d.e.a.annotation.Timeout
import com.elveria.sheshu.R
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction

class ServiceMaintenanceDialog {

    open class MaintenanceDialog(context: Context?) : BaseDialog.Builder<MaintenanceDialog>(context) {
        /**
         * Stays null until setListener is called.
         */
        private var listener: DialogListener? = null
        private val knowView: TextView

        init {
            setContentView(R.layout.service_maintenance_dialog)
            setAnimStyle(AnimAction.ANIM_STYLE)
            setCancelable(false)
            setDimAmount(0.8f)
            knowView = findViewById(R.id.tv_know)
            setOnClickListener(knowView)
        }

        /**
         * Returns the same builder, so this call can be chained with the other builder calls.
         */
        fun setListener(listener: DialogListener): MaintenanceDialog {
            this.listener = listener
            return this
        }

        @Timeout
        override fun onClick(view: View) {
            if (view == knowView) {
                dismiss()
            }
        }
    }

    interface DialogListener {
        fun onShown(dialog: BaseDialog?)
    }
}
