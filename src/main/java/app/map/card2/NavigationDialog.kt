package app.map.card2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elveria.sheshu.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks which map app navigates to a place: AMap, Baidu Maps, or cancel. The choice goes to the
 * [NavigationListener]; the sheet closes either way.
 */
class NavigationDialog : BottomSheetDialogFragment() {

    private var listener: NavigationListener? = null

    fun setNavigationListener(listener: NavigationListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_map_navigation, container, false)
        root.findViewById<TextView>(R.id.tv_navigation_first)?.setOnClickListener {
            dismiss()
            listener?.onFirstChoice()
        }
        root.findViewById<TextView>(R.id.tv_navigation_second)?.setOnClickListener {
            dismiss()
            listener?.onSecondChoice()
        }
        root.findViewById<TextView>(R.id.tv_navigation_cancel)?.setOnClickListener { dismiss() }
        return root
    }
}
