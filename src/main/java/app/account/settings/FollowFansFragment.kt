/*
 * Hosts two pages in a ViewPager, a follow list and a fans list, both built for the "id" argument,
 * with a tab layout bound to the pager. Selecting a tab asks that page to scroll back to its top.
 * A "name" argument equal to "fans" opens the screen on the second tab. initView creates
 * pagerAdapter, and the tab listener reads it later.
 */
package app.account.settings

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.FollowAndFansFragmentBinding
import app.home.article.AppFragment
import app.home.article.BaseBindingFragment
import app.home.article.BaseRecyclerFragment
import app.home.article.BaseRefreshFragment
import com.elveria.sheshu.R
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hjq.base.FragmentPagerAdapter

class FollowFansFragment : BaseBindingFragment<FollowAndFansFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.follow_and_fans_fragment
    }

    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }

    override fun initView() {
        if (binding == null) {
            // Binds the already inflated view when the base class left binding unset; this needs
            // view to be non-null at this point.
            binding = DataBindingUtil.bind(view!!)
        }
        binding?.ivBack?.setOnClickListener {
            finish()
        }

        // Page order sets the tab index: 0 is the follow page and 1 the fans page. The currentTab
        // assignment below depends on that order.
        pagerAdapter = FragmentPagerAdapter<AppFragment<*>>(this)
        pagerAdapter?.addFragment(FollowFragment.create(getString("id")), "关注")
        pagerAdapter?.addFragment(FansFragment.newInstance(getString("id")), "粉丝")

        binding?.viewPager?.adapter = pagerAdapter
        binding?.tablayout?.setViewPager(binding!!.viewPager)
        binding?.tablayout?.setOnTabSelectListener(object : OnTabSelectListener {
            fun onTabUnselect(position: Int) {
            }

            // Lets the page shown for the selected tab react to the selection
            override fun onTabSelect(position: Int) {
                val fragment = pagerAdapter?.getItem(position)
                if (fragment != null) {
                    // The two checks are independent, so a page that is both kinds gets both
                    // scroll calls.
                    if (fragment is BaseRecyclerFragment) {
                        fragment.scrollToTop()
                    }
                    if (fragment is BaseRefreshFragment) {
                        fragment.smoothScrollToTop()
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        val fans = getString("name")
        // Any other value, including a missing argument, leaves the pager on tab 0.
        if ("fans" == fans) {
            binding!!.tablayout.currentTab = 1
        }
    }


    override fun initData() {}

    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null
    private var viewCache: HashMap<Int, View>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    // Finds a view of this fragment by id, remembering it for later lookups
    fun getCachedView(resId: Int): View? {
        // The map is created on the first lookup. clearViewCache only empties it, so the same map
        // is reused after the view is rebuilt.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            view = this.view?.findViewById(resId)
            if (view != null) {
                viewCache!![resId] = view
            }
        }
        return view
    }
}
