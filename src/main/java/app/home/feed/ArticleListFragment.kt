/*
 * Feeds the shared article list base with a card adapter, a NewArticlesListApi request and its
 * response class, then pulls the item list out of each parsed response. A scroll listener passed
 * to newInstance is attached once the base view setup has run. When a city change event arrives on
 * the bus, the city id is set on the current request and the list reloads from its first page.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView
import app.home.article.BaseArticleListFragment
import app.map.card.ArticleAdapter
import app.home.city.CityChangedEvent
import app.core.common.http.request.ApiRequest
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.request.homepage.NewArticlesListApi
import com.elveria.sheshu.http.response.homepage.ArticlesNewListResponse
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleListFragment : BaseArticleListFragment() {
    /**
     * Set only through newInstance. initView reads it once, so assigning it after the view is
     * built does not attach it.
     */
    var onScrollListener: RecyclerView.OnScrollListener? = null

    // Inverts the base setting for this list
    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val adapter = ArticleAdapter(R.layout.article_item)
        adapter.setItemBackground(R.drawable.bg_round_white_radius12)
        adapter.attachFragment(this)
        return adapter
    }

    override fun createRequest(): ApiRequest {
        return NewArticlesListApi()
    }

    override fun getDataClass(): Class<out HttpData<*>?> {
        return ArticlesNewListResponse::class.java
    }

    /**
     * The cast holds only when the body was parsed into the class returned by getDataClass.
     */
    override fun parseList(result: Any): List<*>? {
        return (result as ArticlesNewListResponse).getData() as List<*>?
    }

    override fun initView() {
        super.initView()
        // Runs after the base setup. When no listener was given, nothing is attached.
        if (onScrollListener != null) recyclerView.addOnScrollListener((onScrollListener)!!)
        setListBackground()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CityChangedEvent) {
        // An event without a city is ignored, so the list is neither filtered again nor reloaded.
        if (event.cityVO != null) {
            // If the request is not a NewArticlesListApi, the safe cast skips setting the city,
            // but the reload below still runs.
            val listApi = request as? NewArticlesListApi
            if (listApi != null) {
                listApi.setCity_id(event.cityVO.id)
            }
            reloadFromStart()
        }
    }

    public override fun getListTag(): String? {
        return PageShowType.discover_square_recommend_page.name
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun shouldDelayRefresh(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(onScrollListener: RecyclerView.OnScrollListener): ArticleListFragment {
            val articleListFragment = ArticleListFragment()
            articleListFragment.onScrollListener = onScrollListener
            return articleListFragment
        }
    }
}
