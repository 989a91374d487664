/*
 * Shows a paged list of topics under a header carousel of recommended tags. Both parts load
 * through the BaseRefreshFragment head and list request hooks. onHeadLoaded filters the head
 * response into tagsVOS. setupBanner then fills the banner and starts timed auto-advance. Both
 * requests carry the id of the first stored city, and a CityChangedEvent rewrites that id on the
 * existing request objects and reloads. onHeaderViewAdded must bind the header before setupBanner
 * runs.
 */
package app.home.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.util.DelayedRunner
import app.databinding.TopicCardBinding
import app.home.article.BaseListAdapter
import app.home.article.BaseRefreshFragment
import app.home.city.CityChangedEvent
import app.core.common.http.request.ApiRequest
import app.manager.CityManager2
import app.map.card.TopicsAdapter
import app.ui.ArticleActionListener
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.TopicInfoVO
import com.elveria.sheshu.http.module.topic.RecommendTagVo
import com.elveria.sheshu.http.request.topic.RecommendTopicsApi
import com.elveria.sheshu.http.request.topic.TopicsApi
import com.elveria.sheshu.http.response.topic.RecommendTopicsReponse
import com.elveria.sheshu.http.response.topic.TopicsResponse
import com.hjq.http.config.IRequestApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.ThreadMode
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.Subscribe

/**
 * 带Carousel效果的列表
 */
class TopicCardFragment : BaseRefreshFragment(), ArticleActionListener {

    /**
     * Created in initData and cancelled before each banner rebuild and in onDestroy; while null,
     * no auto-advance is scheduled.
     */
    private var rxTimer: DelayedRunner? = null

    /**
     * Holds the current banner page index plus one, so the timer's next page is indicatorPos
     * itself unless it wraps.
     */
    private var indicatorPos = 0

    /**
     * Holds only the tags whose article_info.data is non-empty; onHeadLoaded clears and refills it
     * in place.
     */
    var tagsVOS: MutableList<RecommendTagVo> = mutableListOf()

    private var binding: TopicCardBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(): TopicCardFragment = TopicCardFragment()
    }

    private fun setupBanner() {
        //1. 填充数据到banner
        binding!!.banner.setData(tagsVOS, TopicBinder(this))
        //2. 切换item, 播放动画
        if (tagsVOS.size > 0) {
            // Cancels the previous schedule before a new one is set up for the rebuilt data.
            rxTimer?.cancel()
            indicatorPos = 1 // the first page is already shown
            binding!!.indicator.setIndicatorCount(tagsVOS.size)
            binding!!.indicator.setCurrentIndicator(0)//循环点
            binding!!.banner.setOnPageListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    binding!!.indicator.setCurrentIndicator(position)
                    // Syncing to position + 1 makes the next tick continue from the page the user
                    // swiped to.
                    indicatorPos = position + 1
                }
            })
            val delay = 4000L
            // With 3 tags, each tick goes from 1 to 2 and shows page 1, then from 2 to 3 and shows
            // page 2. Then 3 exceeds size - 1, so it resets to 0, becomes 1 and shows page 0,
            // cycling 1, 2, 0.
            rxTimer?.interval(delay, object : DelayedRunner.AnimationCallback {
                override fun onDelayed(duration: Long) {
                    if (indicatorPos > tagsVOS.size - 1) {
                        indicatorPos = 0
                    }
                    // onHeadLoaded clears tagsVOS in place, so it may be empty when a tick fires.
                    if (tagsVOS.size < 1) return
                    indicatorPos++
                    binding!!.banner.setCurrentItem(indicatorPos - 1)
                }
            })
        }
    }

    /**
     * Tag clicks and list item clicks both use this to open the detail screen through item code 4,
     * with the name and topic_id bundle keys.
     */
    internal fun openTopicDetail(topicName: String, topicId: Int) {
        WidgetEventFactory.Builder(getAttachActivity())
            .withItemCodeNumber(4)
            .putBundleValue("name", topicName)
            .putBundleValue("topic_id", topicId)
            .open()
    }

    override fun isEventBusEnabled(): Boolean {
        // Inverts the base class's value rather than returning a fixed one.
        return !super.isEventBusEnabled()
    }


    override fun shouldShowTitleBar(): Boolean {
        return !super.shouldShowTitleBar()
    }

    override fun onSucceed(result: Any?, request: IRequestApi) {
        super.onSucceed(result, request)
    }

    override fun createHeadRequest(): ApiRequest {
        val api = RecommendTopicsApi()
        // Asks for 5 tags. The city id is set only when the city list has a first entry; otherwise
        // the request keeps its default.
        api.page_size = 5
        CityManager2.getInstance().getCityList()?.firstOrNull()?.let {
            api.city_id = it.id
        }

        return api
    }

    override fun getHeadResponseClass(): Class<out HttpData<*>> {
        return RecommendTopicsReponse::class.java
    }

    override fun createAdapter(): BaseListAdapter<*> {
        return TopicsAdapter(getAttachActivity())
    }

    override fun createListRequest(): ApiRequest {
        val api = TopicsApi()
        CityManager2.getInstance().getCityList()?.firstOrNull()?.let {
            api.city_id = it.id
        }
        api.page_size = 10
        return api
    }

    override fun getListResponseClass(): Class<out HttpData<*>> {
        return TopicsResponse::class.java
    }

    override fun parseList(data: Any): MutableList<out Any>? {
        val res = data as TopicsResponse
        return res.getData()
    }

    override fun onHeadLoaded(data: Any) {
        val el = data as RecommendTopicsReponse
        // Rebuilt from scratch, skipping null entries and tags with null or empty
        // article_info.data. An empty result gives the banner no pages and leaves the indicator
        // untouched.
        tagsVOS.clear()
        (el.data as? ArrayList<RecommendTagVo?>)?.forEach {
            if (it?.article_info != null && it.article_info.data != null) {
                if (it.article_info.data.size > 0) {
                    tagsVOS.add(it)
                }
            }
        }
        binding?.titleText?.visibility = View.VISIBLE
        setupBanner()
    }

    override fun initView() {
        super.initView()
        setListBackground()
        refreshLayout.setBackgroundResource(R.color.common_bg_grey_color)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh ends the refresh indicator, marks the adapter as the last page, passes
        // isLast to the layout, and then reloads the head and the list.
        this.refreshLayout?.finishRefresh()
        adapter.setLast(true)
        adapter?.let { this.refreshLayout?.setNoMoreData(it.isLast) }
        resetAndLoad()
    }

    override fun initData() {
        super.initData()
        // The runner must exist before the first head load, or setupBanner schedules nothing.
        rxTimer = DelayedRunner()
    }

    override fun onHeaderViewAdded() {
        // setupBanner dereferences binding with !!, so this must run before onHeadLoaded.
        binding = DataBindingUtil.bind<TopicCardBinding>(headerView)
    }

    override fun onDestroy() {
        super.onDestroy()
        rxTimer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CityChangedEvent) {
        // Changes the city on the existing request objects instead of building new ones, then
        // reloads head and list.
        event.cityVO?.let {
            (listRequest as? TopicsApi)?.city_id = it.id
            (headRequest as? RecommendTopicsApi)?.city_id = it.id
            resetAndLoad()
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
        // Assumes every adapter item is a TopicInfoVO.
        val vo = adapter.getItem(position) as TopicInfoVO
        val topicName = vo.name
        openTopicDetail(topicName, vo.topic_id)
    }

    override fun getHeaderLayoutId(): Int {
        return R.layout.widget_topic_card_item
    }

    fun getItemDecorationRes(): Int {
        return R.drawable.drawable_item_decoration_hot
    }
}
