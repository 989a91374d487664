package app.article.comment.menu

import app.ui.dialog.ConfirmDialog
import com.elveria.sheshu.http.module.map.MapMessageVo
import com.elveria.sheshu.http.request.articledetail.DelCommentApi
import com.elveria.sheshu.http.response.articledetail.DelCommentResponse
import d.m.b.g_2
import d.m.d.c_2
import d.m.d.l.e_2

/**
 *    @desc   : 删除评论确认监听
 */
class DeleteCommentDialogListener(val comment: MapMessageVo,
                                  val handler: MoreMenuHandler): ConfirmDialog.ConfirmDialogListener2 {
    override fun onCancel(dialog: g_2) {
    }

    /**
     * The request carries both article id and comment id. Cancelling does nothing.
     */
    override fun onConfirm(dialog: g_2) {
        c_2.d(handler.fragment.activity)
            .a(DelCommentApi(comment.getArticle_id(), comment.getComment_id()))
            .r(object : e_2<DelCommentResponse> {
                override fun D(result: DelCommentResponse?) {
                    //删除ArticleCommentFragment中的数据
                    if (handler.adapter === handler.fragment.commentList) {
                        handler.fragment.commentList.remove(handler.item)
                    }

                    if (handler.adapter === handler.fragment.adapter) {
                        handler.fragment.adapter!!.remove(handler.item)
                    }
                }

                override fun G0(e: Exception?) {
                }

            })
    }
}
