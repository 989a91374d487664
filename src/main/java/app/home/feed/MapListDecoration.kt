package app.home.feed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils

/**
 * Spacing of the horizontal strip of my groups on the profile: 16dp before the first card, 8dp
 * between cards and 16dp after the last one.
 */
class MapListDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) ConvertUtils.dp2px(16f) else ConvertUtils.dp2px(8f)
        outRect.right = if (position == count - 1) ConvertUtils.dp2px(16f) else 0
    }
}
