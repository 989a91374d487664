package app.widget.event

import app.home.city.ArticleRefreshEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elveria.sheshu.http.module.ArticleNewVO
import org.greenrobot.eventbus.EventBus

/**
 * Keeps the ArticleNewVO lists in step: every change to an article or its author made on one screen
 * is posted as an ArticleRefreshEvent, and [trackRefresh] applies such events to a list. The
 * ArticleVO lists do the same through ArticleEventPoster.
 */
object ArticleAnalytics {

    /** The article's like state and count changed. */
    @JvmStatic
    fun trackLike(article: ArticleNewVO) {
        EventBus.getDefault().post(
            ArticleRefreshEvent()
                .setArticleId(article.article_id)
                .setLikeCount(article.like_count)
                .setLiked(article.isIs_like)
        )
    }

    /** The current user followed or unfollowed userId. */
    @JvmStatic
    fun trackFollow(userId: String?, isFollowed: Boolean) {
        EventBus.getDefault().post(ArticleRefreshEvent().setUserId(userId).setFollowed(isFollowed))
    }

    /** Same as [trackFollow], for follows made outside the article lists. */
    @JvmStatic
    fun notifyFollowChanged(userId: String?, isFollowed: Boolean) {
        trackFollow(userId, isFollowed)
    }

    /** The article's counts, like state and its author's follow state as they are now. */
    @JvmStatic
    fun update(article: ArticleNewVO) {
        EventBus.getDefault().post(
            ArticleRefreshEvent()
                .setArticleId(article.article_id)
                .setLikeCount(article.like_count)
                .setCommentCount(article.comment_count)
                .setShareCount(article.share_count)
                .setLiked(article.isIs_like)
        )
        article.author_user_info?.let { trackFollow(it.user_id, it.is_followed) }
    }

    /** The article was deleted: lists drop it and the group lists reload. */
    @JvmStatic
    fun trackDelete(article: ArticleNewVO?) {
        if (article == null) return
        EventBus.getDefault().post(
            ArticleRefreshEvent()
                .setArticleId(article.article_id)
                .setDelete(true)
                .setRefresh(true)
                .setRefreshList(true)
        )
    }

    /** Same as [trackDelete], from the comment screen. */
    @JvmStatic
    fun onArticleDeleted(article: ArticleNewVO) {
        trackDelete(article)
    }

    /**
     * Applies [event] to the ArticleNewVO rows of [adapter]; other rows are left alone. A deleted
     * article's row is removed, the others are updated and redrawn.
     */
    @JvmStatic
    fun trackRefresh(adapter: BaseQuickAdapter<*, *>?, event: ArticleRefreshEvent?) {
        if (adapter == null || event == null) return
        val rows = adapter.data
        var index = rows.size - 1
        while (index >= 0) {
            val row = rows[index]
            if (row is ArticleNewVO) {
                var changed = false
                if (event.articleId != null && event.articleId == row.article_id) {
                    if (event.isDelete) {
                        adapter.removeAt(index)
                        index--
                        continue
                    }
                    if (event.likeCount > -1) row.like_count = event.likeCount
                    if (event.commentCount > -1) row.comment_count = event.commentCount
                    if (event.shareCount > -1) row.share_count = event.shareCount
                    if (event.likeState > -1) row.isIs_like = event.likeState == 1
                    changed = true
                }
                val author = row.author_user_info
                if (author != null && event.userId != null && event.userId == author.user_id) {
                    if (event.followState > -1) author.is_followed = event.followState == 1
                    if (event.blockState > -1) author.isIs_blocked = event.blockState == 1
                    changed = true
                }
                if (changed) adapter.notifyItemChanged(index + adapter.headerLayoutCount)
            }
            index--
        }
    }
}
