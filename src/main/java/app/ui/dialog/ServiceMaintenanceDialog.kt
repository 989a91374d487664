package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import d.e.a.annotation.Timeout
import com.elveria.sheshu.R
import d.m.b.g_2
import d.m.b.o.c_2

class ServiceMaintenanceDialog {

    open class MaintenanceDialog(context: Context?) : g_2.b_2<MaintenanceDialog>(context) {
        private var listener: DialogListener? = null
        private val knowView: TextView

        init {
            J(R.layout.service_maintenance_dialog)
            A(c_2.Q)
            H(false)
            D(0.8f)
            knowView = findViewById(R.id.tv_know)
            g(knowView)
        }

        /**
         * Returns this, so the call can be chained after construction.
         */
        fun setListener(listener: DialogListener): MaintenanceDialog {
            this.listener = listener
            return this
        }

        @Timeout
        override fun onClick(view: View) {
            // knowView is the only view handled here; clicks on other views do nothing.
            if (view == knowView) {
                n()
            }
        }
    }

    interface DialogListener {
        fun onShown(dialog: g_2?)
    }
}
