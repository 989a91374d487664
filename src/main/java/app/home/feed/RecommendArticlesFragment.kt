/*
 * Lists recommended articles for one city by filling in BaseArticleListFragment's hooks: a
 * RecommendArticlesApi request, ArticlesNewListResponse as the response class and an
 * ArticleAdapter for rows. A CityChangedEvent from the event bus rewrites the city id on the
 * current request and reloads from the start. A scroll listener given to newInstance is attached
 * in initView.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.request.homepage.RecommendArticlesApi
import com.elveria.sheshu.http.response.homepage.ArticlesNewListResponse
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.databinding.RecommendRecycleviewBinding
import app.home.article.BaseArticleListFragment
import app.map.card.ArticleAdapter
import app.manager.CityManager2
import app.core.common.http.request.ApiRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.databinding.DataBindingUtil
import app.home.city.CityChangedEvent

class RecommendArticlesFragment : BaseArticleListFragment() {

    var binding: RecommendRecycleviewBinding? = null
    var onScrollListener: RecyclerView.OnScrollListener? = null


    /**
     * Returns the opposite of the base setting; the CityChangedEvent subscriber below only
     * receives events while this fragment is registered on the bus.
     */
    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val articleAdapter = ArticleAdapter(R.layout.article_item)
        articleAdapter.setItemBackground(R.drawable.bg_round_white_radius12)
        articleAdapter.setListener(this)
        return articleAdapter
    }

    override fun createRequest(): ApiRequest {

        // The city id comes from the first city in CityManager2's list; a null or empty list
        // leaves the fallback 8.
        val cities = CityManager2.getInstance().getCityList()
        var cityId: Int = 8
        val defaultCity = cities?.firstOrNull()

        if (defaultCity != null) {
            cityId = defaultCity.id
        }

        return RecommendArticlesApi(cityId)

    }

    override fun getDataClass(): Class<out HttpData<*>> {
        return ArticlesNewListResponse::class.java
    }

    /**
     * The cast throws ClassCastException unless the result is an ArticlesNewListResponse, so it
     * must agree with getDataClass.
     */
    override fun parseList(result: Any): List<*>? {
        return (result as ArticlesNewListResponse).data as List<*>?

    }

    override fun initView() {
        super.initView()
        // The binding expects the root view to be inflated from recommend_recycleview, the layout
        // returned by getLayoutId.
        binding = DataBindingUtil.bind(requireView())
        // The listener is null when the fragment was not built through newInstance, and then none
        // is attached.
        if (onScrollListener != null) {
            recyclerView.addOnScrollListener(onScrollListener!!)
        }
        setListBackground()
    }


    companion object {
        @JvmStatic
        fun newInstance(onScrollListener: RecyclerView.OnScrollListener): RecommendArticlesFragment {
            val fragment = RecommendArticlesFragment()
            fragment.onScrollListener = onScrollListener
            return fragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CityChangedEvent) {
        event.cityVO?.let {
            // Changes the city on the existing request in place, so the reload and its later pages
            // use the new id.
            if (request is RecommendArticlesApi) {
                (request as RecommendArticlesApi).city_id = (it.id)
            }
            reloadFromStart()
        }
    }

    override fun getListTag(): String? {
        return PageShowType.discover_square_choicest_page.name
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun shouldDelayRefresh(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.recommend_recycleview
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
