/*
 * Runs when the delete-comment confirmation dialog is confirmed. It sends a DELETE request built
 * from the comment's article id and comment id, and on success removes the menu handler's item
 * from the collection the handler was opened on. Cancelling does nothing, and failures are passed
 * to the fragment's onFail.
 */
package app.article.comment.menu

import app.ui.dialog.ConfirmDialog
import com.elveria.sheshu.http.module.map.MapMessageVo
import com.elveria.sheshu.http.request.articledetail.DelCommentApi
import com.elveria.sheshu.http.response.articledetail.DelCommentResponse
import com.hjq.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener

/**
 *    @desc   : 删除评论确认监听
 */
class DeleteCommentDialogListener(val comment: MapMessageVo,
                                  val handler: MoreMenuHandler): ConfirmDialog.ConfirmDialogListener2 {
    override fun onCancel(dialog: BaseDialog) {
    }

    override fun onConfirm(dialog: BaseDialog) {
        EasyHttp.delete(handler.fragment.activity)
            .api(DelCommentApi(comment.getArticle_id(), comment.getComment_id()))
            .request(object : OnHttpListener<DelCommentResponse> {
                override fun onSucceed(result: DelCommentResponse?) {
                    //删除ArticleCommentFragment中的数据
                    if (handler.adapter === handler.fragment.commentList) {
                        handler.fragment.commentList.remove(handler.item)
                    }

                    if (handler.adapter === handler.fragment.adapter) {
                        handler.fragment.adapter!!.remove(handler.item)
                    }
                }

                override fun onFail(e: Exception?) {
                    handler.fragment.onFail(e, null)
                }

            })
    }
}
