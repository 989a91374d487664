/*
 * Works the same way as CommentLikeCallback: on success the fragment's updateCommentLike gets the
 * captured item, position and extra, and the response content is not read; on failure the
 * exception, if any, is printed and nothing else changes.
 */
package app.article.comment.menu

import com.elveria.sheshu.http.module.map.MapMessageVo
import com.elveria.sheshu.http.response.articledetail.ArticleCommentLikeReponse
import com.hjq.http.listener.OnHttpListener

/**
 *    @desc   : 评论点赞回调
 */
class CommentLikeSecondCallback(val item: MapMessageVo,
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
