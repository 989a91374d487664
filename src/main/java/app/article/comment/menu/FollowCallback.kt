/*
 * On a successful follow request, flips the user's followed flag locally, redraws the detail
 * header from the article and passes the article to ArticleAnalytics.update. Failures are silently
 * dropped.
 */
package app.article.comment.menu

import app.widget.event.ArticleAnalytics
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.UserInfoVO
import com.elveria.sheshu.http.response.homepage.FollowingsResponse
import com.hjq.http.listener.OnHttpListener

/**
 *    @desc   : 关注
 */
class FollowCallback(val userInfo: UserInfoVO,
                     val fragment: ArticleCommentFragment,
                     val article: ArticleNewVO): OnHttpListener<FollowingsResponse> {
    override fun onFail(e: Exception?) {
    }

    override fun onSucceed(result: FollowingsResponse) {
        userInfo.set_followed(!userInfo.is_followed())
        fragment.headBinding!!.detailView.setData(article)
        ArticleAnalytics.update(article)
    }
}
