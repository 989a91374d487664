/*
 * Binds user search results, highlighting the query in both name and bio when text is set, and
 * passes follow-card taps to an optional listener. The owner assigns text and listener, and
 * convert reads both at bind time, so changes reach only rows bound afterwards.
 */
package app.search

import android.os.Build
import app.databinding.SearchUserItemBinding
import app.text.TextHighlighter
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.search.SearchInfoUserInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SearchUserAdapter(
    data: MutableList<SearchInfoUserInfo>? = null
) : BaseQuickAdapter<SearchInfoUserInfo, BaseDataBindingHolder<SearchUserItemBinding>>(R.layout.search_users_item, data) {

    var text: String? = null

    var listener: ItemClickListener? = null

    override fun convert(holder: BaseDataBindingHolder<SearchUserItemBinding>, item: SearchInfoUserInfo) {
        holder.dataBinding?.run {
            setSearchInfo(item)
            // An empty query skips only the highlighting; the tag, the click handler and the
            // pending bindings below still run.
            if (!text.isNullOrEmpty()) {
                val searchTextColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    context.getColor(R.color.search_text_color)
                } else {
                    context.resources.getColor(R.color.search_text_color)
                }
                username.text = TextHighlighter.highlight(searchTextColor, item.user_info?.username,text)
                introduce.text = TextHighlighter.highlight(searchTextColor, item.user_info?.about,text)
            }
            // Stores the item on the card under the search_user_vo key so it can be read back from
            // the view.
            cardViewSearchFollow.setTag(R.id.search_user_vo,item)
            cardViewSearchFollow.setOnClickListener {
                // layoutPosition is read when the tap happens, so it reflects the row's current
                // position.
                listener?.onItemClick(item, holder.layoutPosition)
            }
            executePendingBindings()
        }
    }

    interface ItemClickListener {
        fun onItemClick(vo: SearchInfoUserInfo?, pos: Int)
    }
}
