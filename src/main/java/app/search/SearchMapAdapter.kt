/*
 * Binds map entries to search result rows and highlights the current query in each title. The
 * owner sets text before refreshing the list. Convert reads it on every bind, shows the first tag
 * when there is one, and applies the highlight colour through TextHighlighter.
 */
package app.search

import android.os.Build
import android.view.View
import app.databinding.SearchMapItemBinding
import app.text.TextHighlighter
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SearchMapAdapter(
    data: MutableList<MapMyListVo>? = null
) : BaseQuickAdapter<MapMyListVo, BaseDataBindingHolder<SearchMapItemBinding>>(R.layout.search_map_item, data) {

    var text: String? = null

    override fun convert(holder: BaseDataBindingHolder<SearchMapItemBinding>, item: MapMyListVo) {
        holder.dataBinding?.run {
            setItem(item)
            // Only the first tag is shown; a null or empty tag list hides both the tag card and
            // its icon.
            val tagDto = item.tag_info?.firstOrNull()
            if (tagDto != null) {
                searchTagCard.visibility = View.VISIBLE
                searchTagIcon.visibility = View.VISIBLE
                searchTagCard.text = tagDto.name
            } else {
                searchTagCard.visibility = View.GONE
                searchTagIcon.visibility = View.GONE
            }
            // With no query this returns before highlighting and before executePendingBindings, so
            // the title keeps what the item binding set.
            if (text.isNullOrEmpty()) {
                return
            }
            val searchTextColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.getColor(R.color.search_text_color)
            } else {
                context.resources.getColor(R.color.search_text_color)
            }
            this.title.text = TextHighlighter.highlight(searchTextColor, item.title, text)
            executePendingBindings()
        }
    }
}
