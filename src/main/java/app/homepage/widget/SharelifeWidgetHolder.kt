/*
 * Shows a home-page entry row with the styled text "今日开始分享我的生活". A tap anywhere on the row is
 * reported to the widget listener as a WidgetEvent with item code 17.
 */
package app.homepage.widget

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import app.databinding.SharelifeItemBinding
import app.homepage.base.BindingViewHolder
import app.main.core.function.home.model.FeedItem
import com.text.span.SpanBuilder
import com.elveria.sheshu.function.homepage.base.WidgetEvent
import com.hjq.base.R

/**
 * 首页“今日开始分享我的生活”入口组件
 */
class SharelifeWidgetHolder private constructor(view: View)
    : BindingViewHolder<FeedItem, SharelifeItemBinding>(view) {

    companion object {
        fun create(parent: ViewGroup): SharelifeWidgetHolder {
            return SharelifeWidgetHolder(BindingViewHolder.inflate(parent, com.elveria.sheshu.R.layout.widget_sharelife_item))
        }
    }

    /**
     * Context.getColor(int) exists only from API 23, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun bind(pos: Int, item: FeedItem) {
        // The colors come from com.hjq.base.R, while the layout comes from the app's own R.
        val builder  = SpanBuilder.with("今日开始分享").setForegroundColor(itemView.context.getColor(R.color.black)).setBold().append("我的生活").setForegroundColor(itemView.context.getColor(R.color.homepage_yellow)).setBold().create()
        binding!!.tvSharelife.text = builder

        binding!!.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With no listener set, the tap does nothing. The item code is passed as the
                // string "17".
                listener?.onWidgetEvent(WidgetEvent(itemCode = 17.toString()))
            }
        })
    }
}
