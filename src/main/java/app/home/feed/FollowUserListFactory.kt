package app.home.feed

import app.home.article.AppFragment

/**
 * Makes the "用户" page of the follow tabs: the posts of the users one follows, listed by
 * DynamicArticlesListApi for the given dynamic type.
 */
internal class FollowUserListFactory private constructor() {

    /**
     * [inPager]: the list is a page of a tab pager; ArticleListFragment2 never shows a title bar,
     * so it fits as is.
     */
    fun build(dynamicType: String, inPager: Boolean): AppFragment<*> =
        ArticleListFragment2.newInstance(dynamicType)

    companion object {
        @JvmStatic
        val instance = FollowUserListFactory()
    }
}
