package app.article.comment.menu

import app.widget.event.ArticleAnalytics
import app.ui.dialog.ConfirmDialog
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.request.articledetail.UserArticleApi
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse
import d.m.b.g
import d.m.d.c
import d.m.d.l.e

/**
 * Runs after the user confirms deleting the article captured when the dialog opened.
 */
class ArticleDeleteConfirmListener(
    private val article: ArticleNewVO,
    private val menuListener: ArticleMoreMenuListener
) : ConfirmDialog.ConfirmDialogListener2 {
    /**
     * Cancelling does nothing.
     */
    override fun onCancel(dialog: g) {

    }

    override fun onConfirm(dialog: g) {
        c.d(menuListener.outer.fragment.requireHostActivity())
            .a(UserArticleApi(article.article_id))
            .r(object : e<ArticleLikeResponse> {
                // The success steps run in this order: toast, reload the comment list, then report
                // the delete to analytics.
                override fun D(response: ArticleLikeResponse?) {
                    menuListener.outer.fragment.showToast(R.string.del_success)
                    menuListener.outer.fragment.reloadComments()
                    ArticleAnalytics.onArticleDeleted(article)
                }

                // A failed delete is ignored: no toast, and the list stays unchanged.
                override fun G0(e: Exception?) {

                }
            })

    }
}
