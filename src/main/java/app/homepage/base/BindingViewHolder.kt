package app.homepage.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.feed.action.WidgetEventListener

/**
 * A home-feed row of one widget kind: holds the row's data binding (null when the row's layout has
 * none) and the listener its taps are reported to; subclasses show an item in [bind].
 */
abstract class BindingViewHolder<T, B : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {

    val binding: B? = DataBindingUtil.bind(view)

    val context: Context?
        get() = itemView.context

    /** Where the row sends the page it asks to open; set by the adapter. */
    var listener: WidgetEventListener? = null

    abstract fun bind(pos: Int, item: T)

    companion object {
        /** The row view of [layoutId], made for [parent] but not added to it. */
        fun inflate(parent: ViewGroup, layoutId: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
}
