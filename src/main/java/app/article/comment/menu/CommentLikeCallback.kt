/*
 * Passes a successful comment-like request back to ArticleCommentFragment.updateCommentLike, using
 * the item, list position and extra value captured at construction; the response body is ignored,
 * and a failure only prints the exception.
 */
package app.article.comment.menu

import com.elveria.sheshu.http.module.map.MapMessageVo
import com.elveria.sheshu.http.response.articledetail.ArticleCommentLikeReponse
import com.hjq.http.listener.OnHttpListener

/**
 *    @desc   : 评论点赞回调
 */
class CommentLikeCallback(val item: MapMessageVo,
                          val fragment: ArticleCommentFragment,
                          val position: Int,
                          val extra: Any?): OnHttpListener<ArticleCommentLikeReponse> {
    override fun onFail(e: Exception?) {
        e?.printStackTrace()
    }

    override fun onSucceed(result: ArticleCommentLikeReponse) {
        fragment.updateCommentLike(item, position, extra)
    }
}
