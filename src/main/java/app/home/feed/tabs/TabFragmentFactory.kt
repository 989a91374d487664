package app.home.feed.tabs

import app.home.article.AppFragment
import app.home.tabs.HomeTabFragment

/**
 * The pages of the legacy home (HomePageFragment) by [TabType] index: the fixed page ("我的")
 * lists my groups, the city page the groups of the current city (HomeTabFragment's two types).
 */
class TabFragmentFactory private constructor() {

    companion object {
        fun create(index: Int): AppFragment<*> =
            HomeTabFragment.newInstance(if (index == TabType.dynamically.index) 1 else 0)
    }
}
