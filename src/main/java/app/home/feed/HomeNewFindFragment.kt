/*
 * Builds the home feed screen: a tab strip pushed below the status bar over a three-page pager, a
 * search icon, a location label and a tip that offers a city switch. initView fills the label from
 * the first entry of CityManager2's city list and then calls initCityTip. initCityTip compares
 * that entry with UserSession's city name and finds the matching entry in the cached cities JSON.
 * Choosing it stores the entry and posts a CityChangedEvent, which onEventMainThread uses to
 * refresh the label.
 */
package app.home.feed

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.home.article.AppFragment
import app.home.article.BaseBindingFragment
import app.databinding.HomePageNewFindFragmentBinding
import app.home.city.CityChangedEvent
import app.home.tabs.HomeTabFragment as GroupTabFragment
import app.widget.event.WidgetEventFactory
import app.manager.CityManager2
import app.session.UserSession
import app.ui.click.DebouncedClickListener
import app.util.DelayedRunner
import app.util.JsonUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.response.city.CitysResponse
import com.elveria.sheshu.support.viewtracker.enums.ClickButtonType
import com.elveria.sheshu.support.viewtracker.report.postByClick
import com.hjq.base.FragmentPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class HomeNewFindFragment : BaseBindingFragment<HomePageNewFindFragmentBinding>() {


    private var mIvSearch: ImageView? = null
    private var mPagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null


    companion object {
        fun newInstance(): HomeNewFindFragment {
            return HomeNewFindFragment()
        }
    }


    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun getLayoutId(): Int {
        return R.layout.home_page_newfind_fragment
    }

    override fun initView() {
        val params = binding!!.tabLayoutContainer.layoutParams as RelativeLayout.LayoutParams
        // Adds 11 dp, converted to pixels for the screen density, to the status bar height.
        params.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(11f)
        binding!!.tabLayoutContainer.layoutParams = params
        mIvSearch = findViewById<ImageView>(R.id.iv_search)
        mIvSearch!!.setOnClickListener {
            // Opens the item with code number 2, then reports a search click to the view tracker.
            WidgetEventFactory.Builder(context)
                .withItemCodeNumber(2)
                .open()
            postByClick(ClickButtonType.search.name)
        }
        // The order of adding fixes the tab indices: 0 is the follow feed, 1 is HomeTabFragment
        // and 2 is the group tab built with argument 1.
        mPagerAdapter = FragmentPagerAdapter(this)
        mPagerAdapter!!.addFragment(FollowViewPagerFragment.create(), "关注")
        mPagerAdapter!!.addFragment(HomeTabFragment.newInstance(), "广场")
        mPagerAdapter!!.addFragment(GroupTabFragment.newInstance(1), "小组")
        binding!!.pager.adapter = mPagerAdapter
        binding!!.tabLayout.setViewPager(binding!!.pager)
        binding!!.locationLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(view: View?) {
                WidgetEventFactory.Builder(context)
                    .withItemCodeNumber(998)
                    .open()
            }
        })

        val citylist = CityManager2.getInstance().cityList
        // Only the first city counts; a null or empty list falls back to a fixed label. Stripping
        // 市 turns a name such as 珠海市 into 珠海.
        val cityvo = citylist?.firstOrNull()
        if (cityvo != null) {
            binding!!.locationText.text = cityvo.name.replace("市", "")
        } else {
            binding!!.locationText.text = "珠海"
        }
        // Index 1 makes HomeTabFragment the first page shown.
        binding!!.tabLayout.currentTab = 1

        binding.tipLayout.visibility = View.GONE
        initCityTip()
    }

    override fun initData() {

    }


    // Offers switching to the located city when it differs from the selected one.
    private fun initCityTip() {
        // Finds the entry in the cached cities JSON whose name equals UserSession's city name;
        // with no JSON, unparsable data or no match, nothing changes and the tip stays up.
        binding.change.setOnClickListener {
            val json = UserSession.getCitiesJson() ?: return@setOnClickListener
            val data = JsonUtils.fromJson(json, CitysResponse::class.java)
            Timber.d("tvChangeCity%s", json)
            if (data != null && data.data != null) {
                for (vo in data.data!!) {
                    if (UserSession.getCityName() != vo.name) {
                        continue
                    }
                    // Clears CityManager2 before storing the chosen entry, then broadcasts it so
                    // onEventMainThread and other subscribers can update.
                    CityManager2.getInstance().reset()
                    CityManager2.getInstance().setCity(vo)
                    EventBus.getDefault().post(CityChangedEvent(vo))
                    Timber.d("tvChangeCity%s", vo.name)
                    binding.tipLayout.visibility = View.GONE
                    break
                }

            }
        }

        val citylist = CityManager2.getInstance().cityList
        if (citylist != null) {
            val cityvo = citylist.firstOrNull()
            if (cityvo != null) {
                // There is no tip when the session city already equals the first listed city, for
                // example when both are 珠海市.
                if (UserSession.getCityName() == cityvo.name) {
                    return
                }
                val json = UserSession.getCitiesJson() ?: return
                val data = JsonUtils.fromJson(json, CitysResponse::class.java) ?: return
                if (data.data != null) {
                    // The tip appears only if the session city name also exists in the cached
                    // JSON, so the change button can find the same entry.
                    for (vo in data.data!!) {
                        if (UserSession.getCityName() != vo.name) {
                            continue
                        }
                        val layoutParams = binding.tipLayout.layoutParams
                        (layoutParams as? RelativeLayout.LayoutParams)?.let {
                            binding.tipLayout.setLayoutParams(it)
                            binding.tipLayout.visibility = View.VISIBLE
                            binding.tipText.text = "定位显示您在${vo.name.replace("市", "")}"
                        }
                        // Hides the tip after 4000 ms, with null-checked access in case the
                        // binding is gone by then.
                        DelayedRunner().postDelayed(4000, object : DelayedRunner.AnimationCallback {
                            override fun onDelayed(value: Long) {
                                binding?.tipLayout?.visibility = View.GONE
                            }
                        })
                        break
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread because it writes to a view; events whose city or name is null leave
     * the label unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CityChangedEvent) {

        event.cityVO?.name?.let {
            binding!!.locationText.text = it.replace("市", "")
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
