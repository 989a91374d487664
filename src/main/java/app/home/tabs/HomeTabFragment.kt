/*
 * Hosts a home-screen tab strip bound to a pager of map-list fragments, driven by the "type"
 * argument. Any type other than 1 gets five fixed tabs built in initView, while type 1 starts with
 * an empty adapter, asks for the first stored city's tags in initData, and rebuilds the adapter
 * from the response in onSucceed. EventBus subscribers reload the city tags when the city changes
 * (type 1 only) and return to the first tab on a reset or a login. Without a "type" argument
 * getInt yields 0, so the fixed tabs are built.
 */
package app.home.tabs

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import app.manager.CityManager2
import app.databinding.HomeTbFragmentBinding
import app.client.core.ui.home.MapHomeDisplayMode
import app.home.article.AppFragment
import app.home.article.BaseBindingFragment
import app.home.city.CityChangedEvent
import app.home.city.TabResetEvent
import app.home.city.event.LoginChangeEvent
import app.home.list.MapListTitle
import com.elveria.sheshu.R
import com.elveria.sheshu.http.request.map.MapMyListApi
import com.elveria.sheshu.http.request.map.MapMyTabApi
import com.elveria.sheshu.http.response.map.MapTabResponse
import com.flyco.tablayout.SlidingTabLayout
import com.hjq.widget.layout.NestedViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.hjq.base.FragmentPagerAdapter
import com.hjq.http.config.IRequestApi
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTabFragment : BaseBindingFragment<HomeTbFragmentBinding>() {

    // ================= UI =================
    private var viewPager: NestedViewPager? = null
    private var tabLayout: SlidingTabLayout? = null
    private var qrCodeView: ImageView? = null

    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    override fun getLayoutId(): Int = R.layout.home_tb_fragment

    override fun initView() {

        tabLayout = findViewById(R.id.tablayout)
        viewPager = findViewById(R.id.vp_home_pager)
        qrCodeView = findViewById(R.id.iv_qcode)

        viewPager!!.setNoScroll(false)

        // Pushes rvSheshu below the status bar plus a 6dp gap; the cast assumes its parent is a
        // LinearLayout.
        val layoutParams = binding!!.rvSheshu
            .layoutParams as LinearLayout.LayoutParams

        layoutParams.topMargin =
            BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(6f)

        // ================= 固定 Tab =================
        pagerAdapter = FragmentPagerAdapter<AppFragment<*>>(this).apply {
            // For type 1 the adapter stays empty here; its tabs arrive later through loadCityTabs
            // and onSucceed.
            if (arguments?.getInt("type") == 1) return@apply
            val factory = MapHomeAllFragment
            addFragment(
                factory.newInstance(MapMyListApi.MapMyListType.all.type),
                MapListTitle.new_home_all.value
            )
            addFragment(
                factory.newInstance(MapMyListApi.MapMyListType.my_create.type),
                MapListTitle.new_home_establish.value
            )
            addFragment(
                factory.newInstance(MapMyListApi.MapMyListType.my_join.type),
                MapListTitle.new_home_participate.value
            )
            addFragment(
                factory.newInstance(MapMyListApi.MapMyListType.my_collection.type),
                MapListTitle.new_home_collection.value
            )
            addFragment(
                factory.newInstance(MapMyListApi.MapMyListType.browse_history.type),
                MapListTitle.new_home_browse_history.value
            )
        }

        // The adapter is set before setViewPager so the tab layout builds its titles from the
        // filled pager.
        viewPager?.setAdapter(pagerAdapter)
        tabLayout?.setViewPager(viewPager)
        tabLayout?.setCurrentTab(0)
    }

    override fun initData() {
        // 发现小组 (type 1) shows the stored city's categories from the start; a city change reloads them.
        if (arguments?.getInt("type") == 1) loadCityTabs()
    }

    /**
     * Returns the opposite of the base class's setting, so EventBus registration here is the
     * inverse of the default.
     */
    override fun isEventBusEnabled(): Boolean = !super.isEventBusEnabled()

    // ================= 城市标签加载 =================
    private fun reloadTabs() {
        loadCityTabs()
    }

    fun loadCityTabs() {

        val cityList = CityManager2.getInstance().getCityList()
        // Only the first stored city is used; a missing or empty list ends quietly with no request
        // sent.
        val cityValue = cityList?.firstOrNull() ?: return

        // The response comes back through onSucceed, which recognises it by the request's type.
        requestDelete(
            MapMyTabApi(cityValue.id.toString(), true),
            MapTabResponse::class.java
        )
    }

    override fun onSucceed(result: Any?, req: IRequestApi?) {
        super.onSucceed(result, req)

        // Other requests from the base class also arrive here; only MapMyTabApi results rebuild
        // the tabs.
        if(req is MapMyTabApi){
            result as MapTabResponse
            val tabList = result.data
            // A null or empty tag list keeps whatever tabs are currently shown.
            if (tabList == null || tabList.size == 0) {
                return
            }

            // Replaces the tabs with one page per returned tag, in response order.
            pagerAdapter = FragmentPagerAdapter<AppFragment<*>>(this).apply {
                tabList.forEach { item ->
                    addFragment(
                        MapListFragment.newInstance(
                            item.tag_id.toString(),
                            MapHomeDisplayMode.MORE,
                            item.name
                        ),
                        item.name
                    )
                }
            }

            // A fresh adapter replaces the old one, and the strip is rebound and reset to the
            // first tab; the !! calls assume initView has already run.
            viewPager!!.setAdapter(pagerAdapter)
            tabLayout!!.setViewPager(viewPager)
            tabLayout!!.setCurrentTab(0)
        }


    }

    // ================= EventBus =================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CityChangedEvent) {
        val map = arguments!!
        // Only type 1 pages depend on the city, so other types ignore the event.
        if (map.getInt("type") == 1) {
            reloadTabs()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TabResetEvent) {
        // Resets both the strip and the pager so they stay on the same page.
        tabLayout?.setCurrentTab(0)
        viewPager?.setCurrentItem(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginChangeEvent?) {
        // Only a login, not a logout, sends the user back to the first tab.
        if (event!!.isLoggedIn) {
            tabLayout?.setCurrentTab(0)
            viewPager?.setCurrentItem(0)
        }
    }

    companion object {

        @JvmStatic
        fun create(): HomeTabFragment {
            // Arguments start empty, so a fragment from create alone reads type 0 and shows the
            // fixed tabs.
            val args = Bundle()
            val fragment = HomeTabFragment()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * The home screen's group tabs: type 0 lists my groups; type 1 shows the current
         * city's group categories, reloaded when the city changes.
         */
        @JvmStatic
        fun newInstance(type: Int): HomeTabFragment {
            val fragment = create()
            // The type goes into the Bundle that create attached, so it is in place before
            // initView and initData read it.
            fragment.requireArguments().putInt("type", type)
            return fragment
        }
    }
}
