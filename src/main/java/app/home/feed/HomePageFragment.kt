/*
 * Runs a home screen with a two-page pager under a custom tab strip, where the first tab has a
 * fixed title and the last tab carries the current city's name. initView builds the pages and tabs
 * and routes tab clicks either to switchPage or to a widget screen. The EventBus handlers cache
 * the tab strip's location, the pager's bounds and a guide flag, and bindCityTip and showMenuGuide
 * only work once those events have arrived. City changes retitle the last tab, and createMap sends
 * a request whose success is broadcast as LoginChangeEvent.
 */
package app.home.feed

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.MyBean
import com.elveria.sheshu.http.module.city.CityVO
import com.elveria.sheshu.http.module.database.UserVO
import com.elveria.sheshu.http.request.map.CreateMapApi
import com.elveria.sheshu.http.response.city.CitysResponse
import com.elveria.sheshu.http.response.map.CreateMapReponse
import com.elveria.sheshu.widget.MyTabLayout
import com.hjq.widget.layout.NestedViewPager
import com.blankj.utilcode.util.StringUtils
import app.manager.CityManager2
import app.helper.UserVOHelper
import app.session.UserSession
import app.common.event.layout.ViewLocationEvent
import app.common.event.layout.ViewPageYEvent
import app.home.city.event.LoginChangeEvent
import app.util.DelayedRunner
import app.util.JsonUtils
import app.databinding.NewHomePageFragmentBinding
import app.home.article.AppFragment
import app.home.article.BaseBindingFragment
import app.home.city.CityChangedEvent
import app.home.city.PageLoadingEvent
import app.home.city.TabResetEvent
import app.home.feed.tabs.TabFragmentFactory
import app.home.feed.tabs.TabType
import app.ui.dialog.ArrowGuideDialog
import app.ui.dialog.HomeGuideDialog
import app.ui.dialog.MenuGuideDialog
import app.ui.dialog.TipGuideDialog
import app.widget.event.WidgetEventFactory
import org.greenrobot.eventbus.ThreadMode
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.hjq.base.BaseDialog
import com.hjq.base.FragmentPagerAdapter
import com.hjq.http.config.IRequestApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

@Deprecated("")
class HomePageFragment : BaseBindingFragment<NewHomePageFragmentBinding?>() {
    private var viewPager: NestedViewPager? = null
    private var tabLayout: MyTabLayout? = null
    /**
     * Last tab position set by a tab click or a TabResetEvent.
     */
    private var remarkPos = 0
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null
    /**
     * Last tab location from a ViewLocationEvent; while it is null, bindCityTip shows no tip and
     * the guide chain stops before its arrow step.
     */
    private var tabLayoutXYEvent: ViewLocationEvent? = null
    /**
     * Last pager bounds from a ViewPageYEvent; while it is null, the guide chain stops after its
     * first dialog.
     */
    private var viewPageYEvent: ViewPageYEvent? = null
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Starts true, so createMap runs during the guide unless a PageLoadingEvent has set it to
     * false.
     */
    private var guide = true
    override fun getLayoutId(): Int {
        return R.layout.new_home_page_fragment
    }

    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun initData() {}
    /**
     * Offers a switch to the city stored in UserSession when it differs from the first city in
     * CityManager2, which is the city the last tab shows.
     */
    private fun bindCityTip() {
        // A click parses the cached city JSON, finds the first entry named like the session city,
        // makes it the only current city, posts CityChangedEvent (which retitles the last tab) and
        // hides the tip; a null at any step does nothing.
        binding!!.changeText.setOnClickListener { v: View? ->
            val s: String? = UserSession.getCitysJson()
            if (s != null) {
                val httpData = JsonUtils.parseObject(s, CitysResponse::class.java)
                Timber.d("tvChangeCity%s", s)
                if (httpData != null) {
                    val cityVOS: MutableList<CityVO> = httpData.getData()
                    if (cityVOS != null) {
                        for (vo in cityVOS) {
                            if (UserSession.getCityName() == vo.getName()) {
                                CityManager2.getInstance().clear()
                                CityManager2.getInstance().setCurrentCity(vo)
                                EventBus.getDefault().post(CityChangedEvent(vo))
                                Timber.d("tvChangeCity%s", vo.getName())
                                binding!!.tipLayout.setVisibility(View.GONE)
                                break
                            }
                        }
                    }
                }
            }
        }
        // Without a known tab location the tip cannot be placed, so it stays hidden.
        if (tabLayoutXYEvent != null) {
            val vos = CityManager2.getInstance().getCityList()
            if (vos != null) {
                val vo: CityVO? = vos.firstOrNull()
                if (vo != null) {
                    // Names are equal, so the tab already shows the session city and no tip is
                    // needed.
                    if (UserSession.getCityName() == vo.getName()) {
                        return
                    }
                    val s: String? = UserSession.getCitysJson()
                    if (s != null) {
                        val httpData = JsonUtils.parseObject(s, CitysResponse::class.java)
                        if (httpData != null) {
                            val cityVOS: MutableList<CityVO> = httpData.getData()
                            if (cityVOS != null) {
                                // The tip appears only if the session city also exists in the
                                // cached list, and only for the first match.
                                for (vo1 in cityVOS) {
                                    if (UserSession.getCityName() == vo1.getName()) {
                                        // A parent that is not a RelativeLayout leaves the tip
                                        // hidden, but the delayed hide below still runs.
                                        val layoutParams =
                                            binding!!.tipLayout.getLayoutParams() as? RelativeLayout.LayoutParams
                                        if (layoutParams != null) {
                                            layoutParams.leftMargin = tabLayoutXYEvent!!.x
                                            binding!!.tipLayout.setLayoutParams(layoutParams)
                                            binding!!.tipLayout.setVisibility(View.VISIBLE)
                                            binding!!.tipText.setText(
                                                "定位显示您在" + vo1.getName().replace("市", "")
                                            )
                                        }
                                        // Hides the tip 4000 ms after it appears; the safe call on
                                        // binding covers a view that is gone by then.
                                        DelayedRunner().start(4000, object : DelayedRunner.AnimationCallback {
                                            override fun onDelayed(millisUntilFinished: Long) {
                                                binding?.tipLayout?.setVisibility(View.GONE)
                                            }
                                        })
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the pager and tabs so that tab index and page index match: tab 0 has the fixed title
     * and page 0 comes from TabType.fix, and tab 1 shows the city and page 1 comes from
     * TabType.dynamically.
     */
    override fun initView() {
        tabLayout = findViewById(R.id.my_tab_layout) as MyTabLayout?
        viewPager = findViewById(R.id.vp_home_pager) as NestedViewPager?
        UserSession.setHomeFirstVisit(false)
        if (viewPager != null) {
            viewPager!!.setNoScroll(false)
        }
        // Only user types 2, 3 and 4 get a custom tab inset (top 60, 20 and 50, left 26 via
        // ConvertUtils.dp2px). Other types keep the layout's own margins.
        if (UserVOHelper.getInstance().getUserType() === 2) {
            val params = tabLayout?.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(ConvertUtils.dp2px(26f), ConvertUtils.dp2px(60f), 0, 0)
            tabLayout?.layoutParams = params
        } else {
            if (UserVOHelper.getInstance().getUserType() === 3) {
                val params = tabLayout?.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(ConvertUtils.dp2px(26f), ConvertUtils.dp2px(20f), 0, 0)
                tabLayout?.layoutParams = params
            } else {
                if (UserVOHelper.getInstance().getUserType() === 4) {
                    val params = tabLayout?.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(ConvertUtils.dp2px(26f), ConvertUtils.dp2px(50f), 0, 0)
                    tabLayout?.layoutParams = params
                }
            }
        }
        // Page order here must match tab order, since clicks pass the tab position straight to
        // switchPage.
        pagerAdapter = FragmentPagerAdapter(this)
        pagerAdapter?.addFragment(
            TabFragmentFactory.Companion.create(TabType.fix.getIndex()),
            ""
        )
        pagerAdapter?.addFragment(
            TabFragmentFactory.Companion.create(TabType.dynamically.getIndex()),
            ""
        )
        // Tab 1 is marked as the default, matching switchPage(1) below.
        tabLayout!!.setDefalutPos(1)
        tabLayout?.addTab("我的", false)
        val vos: MutableList<CityVO>? =
            CityManager2.getInstance().getCityList()
        // With a null or empty city list only one tab is added, while the adapter still holds two
        // pages.
        if (vos != null) {
            val vo = vos.firstOrNull()
            if (vo != null) {
                tabLayout?.addTab(vo.getName().replace("市", ""), true)
            }
        }
        // A tap on a selected tab whose page is already showing opens the widget with code 998;
        // any other tap switches the page and records the position.
        tabLayout?.setTabClick { position: Int, isSelected: Boolean ->
            if (isSelected && viewPager != null && viewPager!!.getCurrentItem() == position) {
                WidgetEventFactory.Builder(getContext())
                    .withItemCodeNumber(998)
                    .open()
            } else {
                switchPage(position)
                remarkPos = position
            }
        }
        // The adapter is attached before switchPage(1), so the pager has pages when the item is
        // set.
        viewPager?.setAdapter(pagerAdapter)
        switchPage(1)
        binding!!.tipLayout.setVisibility(View.GONE)
    }

    /**
     * Shows four guide dialogs in a chain: menu, home, tip and then arrow, each built in the
     * listener of the one before. Offsets are measured against the screen below the status bar and
     * move back by 12dp. For user type 2 the menu offset is (26dp − 12dp, 60dp − status bar −
     * 12dp). The shown flag is set only when the arrow dialog is dismissed, so a chain that stops
     * early runs again on a later call.
     */
    private fun showMenuGuide() {
        if (UserSession.isMenuGuideShown()) {
            return
        }
        val tab: View? = tabLayout
        if (tab != null) {
            MenuGuideDialog.Builder(getAttachActivity())
                .setOffset(((tab.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ConvertUtils.dp2px(
                    12f
                ), ((tab.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - BarUtils.getStatusBarHeight() - ConvertUtils.dp2px(
                    12f
                ))
                .setListener(object : MenuGuideDialog.Listener {
                    override fun onFirstGuideShown(dialog: BaseDialog?) {
                        // The captured page is used again by the tip step, so it stays fixed even
                        // if a newer ViewPageYEvent arrives.
                        val page = viewPageYEvent
                        if(page === null){
                            return
                        }
                        HomeGuideDialog.Builder(getAttachActivity())
                            .setOffset(ConvertUtils.dp2px(12f),
                                page.bottom - BarUtils.getStatusBarHeight())
                            .setListener(object : HomeGuideDialog.Listener {
                                override fun onSecondGuideShown(dialog: BaseDialog?) {
                                    // createMap runs when the second guide appears, before the tip
                                    // dialog is built.
                                    if (guide) {
                                        createMap()
                                    }
                                    val builder = TipGuideDialog.Builder(getAttachActivity())
                                        .setOffset(
                                            page.y - BarUtils.getStatusBarHeight()
                                        )
                                        .setListener(object : TipGuideDialog.Listener {
                                            override fun onTipGuideShown(dialog: BaseDialog?) {
                                                // Without a tab location the chain ends here and the
                                                // shown flag stays false.
                                                if (null == tabLayoutXYEvent) {
                                                    return
                                                }
                                                ArrowGuideDialog.Builder(getAttachActivity())
                                                    .setOffset(
                                                        tabLayoutXYEvent!!.x - ConvertUtils.dp2px(12f),
                                                        tabLayoutXYEvent!!.y - BarUtils.getStatusBarHeight()
                                                                - ConvertUtils.dp2px(12f)
                                                    )
                                                    .setListener(object : ArrowGuideDialog.Listener {
                                                        override fun onGuideDismissed(dialog: BaseDialog?) {
                                                            UserSession.setMenuGuideShown(true)
                                                        }
                                                    })
                                                    .show()
                                            }
                                        })
                                    builder.show()
                                }
                            })
                            .show()
                    }
                }).show()
        }
    }


    /**
     * Only a CreateMapApi success is turned into a LoginChangeEvent; other requests get only the
     * base handling.
     */
    override fun onSucceed(result: Any?, request: IRequestApi?) {
        super.onSucceed(result, request)
        if (request is CreateMapApi) {
            EventBus.getDefault().post(LoginChangeEvent())
        }
    }

    /**
     * Does nothing while the pager is not bound.
     */
    fun switchPage(position: Int) {
        if (viewPager != null) {
            viewPager?.setCurrentItem(position)
        }
    }

    /**
     * Creates a private group titled with the username and a fixed suffix. city_id comes from the
     * first city in CityManager2 and is not set when that list is null or empty. The reply reaches
     * onSucceed.
     */
    fun createMap() {
        val vo: UserVO? = UserVOHelper.getInstance().getUserVO()
        val createMapApi = CreateMapApi()
        createMapApi.setTitle(vo!!.getUsername() + "私人的小组")
        createMapApi.setIntroduction("星河小组打卡，记录美好生活，探索身边精彩")
        createMapApi.setPermission_key(CreateMapApi.PermissionKey.privateKey.getValue())
        val vos = CityManager2.getInstance().getCityList()
        if (vos != null) {
            val cityVO = vos.firstOrNull()
            if (cityVO != null) {
                createMapApi.setCity_id(cityVO.getId())
            }
        }
        requestPost(createMapApi, CreateMapReponse::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Moves the tab strip's default position to the event's position, but always moves the pager
     * to page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TabResetEvent) {
        if (tabLayout != null) {
            tabLayout!!.setDefalutPos(event.position)
        }
        switchPage(0)
        remarkPos = event.position
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ViewPageYEvent) {
        viewPageYEvent = event
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ViewLocationEvent) {
        tabLayoutXYEvent = event
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CityChangedEvent) {
        Timber.d("ChangeCityEvent%s", event.cityVO.getName())
        if (tabLayout == null) {
            return
        }
        val adapter = tabLayout!!.getmAdapter() ?: return
        val citys: List<*>? = adapter.getData()
        if (citys != null) {
            // the city tab is the last one, after "我的"
            val cityBean = citys.lastOrNull() as MyBean?
            if (cityBean != null) {
                val city = event.cityVO.getName()
                // If StringUtils.isEmpty holds for the name, the tab title is left as it was.
                if (StringUtils.isEmpty(city)) {
                    return
                }
                cityBean.setTitle(city.replace("市", ""))
                // Redraws the tab strip so the new title appears.
                tabLayout!!.getmAdapter().notifyDataSetChanged()
            }
        }
    }

    companion object {
        fun newInstance(): HomePageFragment {
            return HomePageFragment()
        }
    }

    /**
     * Updates the flag that decides whether the guide creates a group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PageLoadingEvent) {
        guide = event.isGuide()
    }
}
