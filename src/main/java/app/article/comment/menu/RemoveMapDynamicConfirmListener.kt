package app.article.comment.menu

import app.ui.dialog.ConfirmDialog
import com.elveria.sheshu.http.request.map.MapDynamicOperApi
import d.m.b.g
import d.m.d.c

class RemoveMapDynamicConfirmListener(
    val menuListener: ArticleMoreMenuListener
) : ConfirmDialog.ConfirmDialogListener2 {
    override fun onConfirm(dialog: g) {
        // The article is read at confirm time. With no shown article or no map id, no request is
        // sent and nothing tells the user.
        ArticleCommentFragment.findDetailLayout(menuListener.outer.fragment)?.detailView?.articleNewVO?.let { it ->
            it.map_info?.map_id?.let { mapId ->
                c.d(menuListener.outer.fragment.requireHostActivity())
                    .a(MapDynamicOperApi(mapId, it.article_id))
                    .r(RemoveMapDynamicCallback(it, this))
            }
        }
    }

    override fun onCancel(dialog: g) {

    }
}
