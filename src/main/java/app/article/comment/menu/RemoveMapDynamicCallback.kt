package app.article.comment.menu

import app.misc.MapDynamicSignEvent
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.response.map.DelMapDynamicReponse
import d.m.d.l.e
import l.b.a.c

class RemoveMapDynamicCallback(
    private val article: ArticleNewVO,
    private val confirmListener: RemoveMapDynamicConfirmListener
) : e<DelMapDynamicReponse> {

    override fun G0(e: Exception?) {

    }

    /**
     * Failure is ignored. On success the map link is cleared only on the article shown now.
     */
    override fun D(response: DelMapDynamicReponse?) {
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
        // Posted even when no detail layout is found, so listeners still get the sign update.
        c.f().q(MapDynamicSignEvent(MapDynamicSignEvent.Type.sign))
    }

}
