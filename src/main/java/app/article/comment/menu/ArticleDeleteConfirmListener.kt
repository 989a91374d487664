/*
 * Runs the delete once the user confirms the dialog built for the del menu item: it sends an HTTP
 * DELETE for the article captured when the menu was tapped and, on success, toasts, reloads the
 * fragment's comments and reports the deletion to ArticleAnalytics.
 */
package app.article.comment.menu

import app.widget.event.ArticleAnalytics
import app.ui.dialog.ConfirmDialog
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.request.articledetail.UserArticleApi
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse
import com.hjq.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener

class ArticleDeleteConfirmListener(
    private val article: ArticleNewVO,
    private val menuListener: ArticleMoreMenuListener
) : ConfirmDialog.ConfirmDialogListener2 {
    override fun onCancel(dialog: BaseDialog) {

    }

    override fun onConfirm(dialog: BaseDialog) {
        // The request is tied to the host activity and uses the article id fixed when the dialog
        // was built, not whatever the detail view shows at confirm time.
        EasyHttp.delete(menuListener.outer.fragment.requireHostActivity())
            .api(UserArticleApi(article.article_id))
            .request(object : OnHttpListener<ArticleLikeResponse> {
                override fun onSucceed(response: ArticleLikeResponse?) {
                    menuListener.outer.fragment.showToast(R.string.del_success)
                    menuListener.outer.fragment.reloadComments()
                    ArticleAnalytics.onArticleDeleted(article)
                }

                override fun onFail(e: Exception?) {

                }
            })

    }
}
