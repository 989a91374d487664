/*
 * Builds the search results screen: a pager of four result tabs, a back button and a search box
 * prefilled with the incoming "text" argument. Submitting the box trims the keyword, saves it to
 * the search history and posts it as an event, which this fragment and subscribed tabs then
 * receive. The adapter created in initView is shared with searchEvent, so events are expected only
 * after initView has run. Choosing a tab scrolls its list back to the top. A SearchKeyword event
 * only refills the box.
 */
package app.search.ui

import android.view.inputmethod.EditorInfo
import app.databinding.SearchDetailActBinding
import app.home.article.AppFragment
import app.home.article.BaseBindingFragment
import app.home.article.BaseRecyclerFragment
import app.home.article.BaseRefreshFragment
import app.search2.saveSearchHistory
import app.search.model.SearchHistoryItem
import app.search.model.SearchKeyword
import app.search.tab.SearchTab
import com.blankj.utilcode.util.KeyboardUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.database.SearchVO
import com.elveria.sheshu.http.request.search.SearchApi
import com.blankj.utilcode.util.StringUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.base.FragmentPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the four search tabs, all seeded with the same "text" argument. A submitted search is
 * broadcast as a SearchHistoryItem: it becomes every tab's "text", and subscribed tabs such as
 * SearchMapFragment reload on it.
 */
class SearchDetailFragment : BaseBindingFragment<SearchDetailActBinding>() {

    /**
     * Null until initView builds it. searchEvent dereferences it with !!.
     */
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.search_detail_act
    }

    override fun initView() {
        ImmersionBar.setStatusBarView(this, binding!!.statusBar)
        pagerAdapter = FragmentPagerAdapter<AppFragment<*>>(this)
        // The order of these four calls fixes the tab positions (0 all, 1 map, 2 user, 3 topic),
        // and onTabSelect uses those positions to find the fragment.
        pagerAdapter!!.addFragment(SearchFragment.newInstance(SearchApi.SearchType.all.toString(), getString("text")), SearchTab.all.value)
        pagerAdapter!!.addFragment(SearchMapFragment.newInstance(SearchApi.SearchType.map.toString(), getString("text")), SearchTab.map.value)
        pagerAdapter!!.addFragment(SearchUserFragment.newInstance(SearchApi.SearchType.user.toString(), getString("text")), SearchTab.user.value)
        pagerAdapter!!.addFragment(TopicSearchFragment.newInstance(SearchApi.SearchType.topic.toString(), getString("text")), SearchTab.topic.value)
        binding!!.vpPager.adapter = pagerAdapter
        binding!!.tabLayout.setViewPager(binding!!.vpPager)
        binding!!.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                val fragment = pagerAdapter?.getItem(position)
                fragment?.let {
                    // The two type checks are independent, so a fragment that matches both gets
                    // both scroll calls.
                    if (it is BaseRecyclerFragment) {
                        it.scrollToTop()
                    }
                    if (it is BaseRefreshFragment) {
                        it.smoothScrollToTop()
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }

            fun onTabUnselect(position: Int) {
            }
        })
        binding!!.backButton.setOnClickListener {
            finish()
        }
        binding!!.ceSearch.setText(getString("text"))
        // The listener consumes only the search action by returning true. Any other action returns
        // false, so it keeps its default handling.
        binding!!.ceSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(attachActivity)
                // Input made only of whitespace, such as "   ", trims to empty. It shows a toast,
                // clears the box and is consumed, so nothing is saved or posted.
                if (StringUtils.isEmpty(binding!!.ceSearch.text.toString().trim())) {
                    showTextToast("请输入搜索内容")
                    binding?.ceSearch?.setText("")
                    return@setOnEditorActionListener true
                }
                val vo = SearchVO()
                // The stored keyword is trimmed, so " cafe " is saved as "cafe". The box itself
                // keeps the untrimmed text.
                vo.keyword = binding?.ceSearch?.text?.toString()?.trim()
                vo.searchTime = System.currentTimeMillis()
                saveSearchHistory(vo)
                // The history is saved before the event is posted. The posted keyword is trimmed
                // again from the box, so it matches the saved one.
                EventBus.getDefault().post(SearchHistoryItem(binding?.ceSearch?.text?.toString()?.trim()))
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun initData() {
    }

    /** A new search: the tabs keep its keyword for the pages the pager builds or rebuilds later. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchEvent(event: SearchHistoryItem) {
        for (i in 0 until pagerAdapter!!.count) pagerAdapter!!.getItem(i).arguments?.putString("text", event.keyword)
    }

    /**
     * Setting the text does not fire the editor action, so no search runs until the user submits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keywordEvent(event: SearchKeyword) {
        binding?.ceSearch?.setText(event.keyword)
    }
}
