package app.core.base.util

import android.content.Context
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.ui.activity.ImagePreviewActivity

/** Where a tap on an article's parts leads. */
object ArticleNavigator {

    /**
     * A tap on picture [position] of the article's picture row opens the full-screen preview of
     * all its pictures at that one. An article without pictures opens nothing.
     */
    @JvmStatic
    fun openBannerImage(article: ArticleNewVO, context: Context, position: Int) {
        val urls = article.img_info?.mapNotNull { it?.url } ?: return
        ImagePreviewActivity.start(context, urls, position, false, "")
    }
}
