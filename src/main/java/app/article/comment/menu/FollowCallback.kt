package app.article.comment.menu

import app.widget.event.ArticleAnalytics
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.UserInfoVO
import com.elveria.sheshu.http.response.homepage.FollowingsResponse
import d.m.d.l.e_2

/**
 *    @desc   : 关注
 */
class FollowCallback(val userInfo: UserInfoVO,
                     val fragment: ArticleCommentFragment,
                     val article: ArticleNewVO): e_2<FollowingsResponse> {
    override fun G0(e: Exception?) {
    }

    override fun D(result: FollowingsResponse) {
        // The response body is never read. The follow flag is inverted locally, so each call to D
        // flips it once, and then the article is redrawn.
        userInfo.set_followed(!userInfo.is_followed())
        fragment.binding!!.articleView.setData(article)
        ArticleAnalytics.update(article)
    }
}
