/*
 * Hosts two pages in a ViewPager with a sliding tab strip: a followed-users list built by
 * FollowUserListFactory and a followed-topics list. Reselecting the current tab scrolls that page
 * back to the top. The map entry in the binding is hidden, yet it still has a click handler that
 * opens widget event 27.
 */
package app.home.feed

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentTabFollowViewpagerBinding
import app.home.article.AppFragment
import app.home.article.BaseBindingFragment
import app.home.article.BaseRecyclerFragment
import app.home.article.BaseRefreshFragment
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.http.request.homepage.DynamicArticlesListApi
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hjq.base.FragmentPagerAdapter

class FollowViewPagerFragment :
    BaseBindingFragment<FragmentTabFollowViewpagerBinding>() {


    private lateinit var viewPager: ViewPager
    private  lateinit var tabLayout: SlidingTabLayout
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    override fun getLayoutId(): Int {
        return R.layout.tab_follow_viewpager
    }

    override fun initData() {

    }

    override fun initView() {
        tabLayout  = findViewById(R.id.tablayout) as SlidingTabLayout
        viewPager = findViewById(R.id.vp_home_pager) as ViewPager

        // Throws if the binding is not set yet, so initView depends on the binding already
        // existing.
        binding!!.inMap.rvMap.visibility = View.GONE
        pagerAdapter = FragmentPagerAdapter<AppFragment<*>>(this).apply {
            addFragment(FollowUserListFactory.instance.build(DynamicArticlesListApi.DynamicArticleType.unknown.toString()
                ,true),"用户")
            addFragment(FollowedTagsFragment.newInstance(), "话题")
        }
        // The adapter must be attached before setViewPager, because the tab strip builds its tabs
        // from the pager's adapter.
        viewPager.adapter = pagerAdapter
        tabLayout.setViewPager(viewPager)

        // Only reselection does work here; selecting a different tab is left to the pager.
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
                val currentFragment =
                    pagerAdapter?.getItem(position) as? AppFragment<*>

                currentFragment?.run {

                    // A page that is both kinds of fragment gets both scrolls; other fragment
                    // types are left as they are.
                    if (currentFragment is BaseRecyclerFragment) {
                        currentFragment.scrollToTop()
                    }
                    if (currentFragment is BaseRefreshFragment) {
                        currentFragment.smoothScrollToTop()
                    }
                }
            }

            override fun onTabSelect(position: Int) = Unit

            fun onTabUnselect(position: Int)= Unit
        })

        binding!!.inMap.rvMap.setOnClickListener {
            WidgetEventFactory.Builder(getContext())
                .withItemCodeNumber(27)
               .open()

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object Factory {
        /**
         * Returns an instance with no arguments set.
         */
        fun create(): FollowViewPagerFragment {
            return FollowViewPagerFragment()
        }
    }
}
