/*
 * Finishes removing an article from its map after the server agrees: it toasts, clears map_info on
 * the article now held by the detail view, feeds that article back through setData, and posts a
 * MapDynamicSignEvent of type sign.
 */
package app.article.comment.menu

import app.misc.MapDynamicSignEvent
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.response.map.DelMapDynamicReponse
import com.hjq.http.listener.OnHttpListener
import org.greenrobot.eventbus.EventBus

class RemoveMapDynamicCallback(
    private val article: ArticleNewVO,
    private val confirmListener: RemoveMapDynamicConfirmListener
) : OnHttpListener<DelMapDynamicReponse> {

    override fun onFail(e: Exception?) {

    }

    override fun onSucceed(response: DelMapDynamicReponse?) {
        confirmListener.menuListener.outer.fragment.showToast(R.string.map_remove_dynamic_success)
        // Drop the map link from the shown article and redraw it
        ArticleCommentFragment.findDetailLayout(confirmListener.menuListener.outer.fragment)?.detailView?.articleNewVO?.let {
            it.apply {
                map_info = null
            }
            ArticleCommentFragment.findDetailLayout(confirmListener.menuListener.outer.fragment)?.detailView?.setData(
                it
            )
        }
        EventBus.getDefault().post(MapDynamicSignEvent(MapDynamicSignEvent.Type.sign))
    }

}
