/*
 * On confirm it reads the shown article and, only when map_info and its map_id are present, sends
 * an HTTP DELETE through MapDynamicOperApi and hands the reply to RemoveMapDynamicCallback;
 * cancelling does nothing.
 */
package app.article.comment.menu

import app.ui.dialog.ConfirmDialog
import com.elveria.sheshu.http.request.map.MapDynamicOperApi
import com.hjq.base.BaseDialog
import com.hjq.http.EasyHttp

class RemoveMapDynamicConfirmListener(
    val menuListener: ArticleMoreMenuListener
) : ConfirmDialog.ConfirmDialogListener2 {
    override fun onConfirm(dialog: BaseDialog) {
        ArticleCommentFragment.findDetailLayout(menuListener.outer.fragment)?.detailView?.articleNewVO?.let { it ->
            it.map_info?.map_id?.let { mapId ->
                EasyHttp.delete(menuListener.outer.fragment.requireHostActivity())
                    .api(MapDynamicOperApi(mapId, it.article_id))
                    .request(RemoveMapDynamicCallback(it, this))
            }
        }
    }

    override fun onCancel(dialog: BaseDialog) {

    }
}
