/*
 * Shows search results as an article list and, when a search finds nothing, swaps in up to six
 * suggested topics instead. The search request and the article adapter are built from the "type"
 * and "text" values that newInstance stores in the arguments. Each load also sends a topics
 * request through onRetry, and onSucceed routes that reply into seeAdapter. A SearchHistoryItem
 * event replaces the request and reloads from the start, and tapping a suggested topic posts that
 * same event type with the topic's name.
 */
package app.search.ui

import androidx.databinding.DataBindingUtil
import com.hjq.http.EasyLog
import com.hjq.http.config.IRequestApi
import lib.base.BaseRecyclerAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elveria.sheshu.R
import app.home.article.BaseArticleListFragment
import app.databinding.SearchBinding
import com.elveria.sheshu.function.homepage.adapter.Article2Adapter
import app.home.city.ArticleEvent
import app.feed.action.ArticleTopicListener
import app.search.SeeAdapter
import app.search.model.SearchHistoryItem
import app.search.model.SearchKeyword
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.TopicInfoVO
import com.elveria.sheshu.http.request.search.SearchApi
import com.elveria.sheshu.http.request.topic.TopicsApi
import com.elveria.sheshu.http.response.search.SearchBaseResponse
import com.elveria.sheshu.http.response.topic.TopicsResponse
import app.core.common.http.request.ApiRequest
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFragment : BaseArticleListFragment(), ArticleTopicListener,
    BaseRecyclerAdapter.OnItemClickListener {
    private var binding: SearchBinding? = null
    /**
     * Holds the suggested topics shown when a search returns nothing; taps on its rows arrive in
     * onItemClick.
     */
    private var seeAdapter: SeeAdapter? = null

    private var isFirst = false
    private var total = 0

    override fun initView() {
        super.initView()
        binding = DataBindingUtil.bind(requireView())
        isFirst = true
        // The suggestion area starts hidden and is only made visible by onNoData.
        binding!!.rvSee.visibility = View.GONE
        binding!!.tvTotal.visibility = View.GONE
        seeAdapter = SeeAdapter(requireContext())
        seeAdapter!!.setmListener(this)
        binding!!.recyclerView.adapter = seeAdapter
    }

    override fun onDataLoaded() {
        binding!!.rvList.visibility = View.VISIBLE
        binding!!.rvSee.visibility = View.GONE
    }

    override fun onRetry() {
        super.onRetry()
        val api = TopicsApi()
        api.setPage_size(6)
        // Asks for six topics on every load or retry; the reply reaches onSucceed as a
        // TopicsResponse.
        requestDelete(api, TopicsResponse::class.java)
    }

    /** The first load goes through onRetry, so the topics to suggest when nothing is found come with it. */
    override fun loadData() {
        onRetry()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun KeywordEvent(event: SearchHistoryItem) {
        // Empties the shown articles first, so results for the previous keyword don't stay on
        // screen while the new search runs.
        adapter.setList(null)
        // The search type still comes from the "type" argument; only the keyword changes.
        request = SearchApi().setSearch_type(getString("type"))
            .setKeyword(event.keyword)
        isFirst = true
        // Only refresh the highlighted keyword when the adapter already has one
        if ((adapter as Article2Adapter).getKeyword() != null) {
            (adapter as Article2Adapter).setKeyword(event.keyword)
        }
        reloadFromStart()

    }

    override fun onSucceed(any: Any?, req: IRequestApi) {
        super.onSucceed(any, req)

        // Only the topics reply is handled here; other replies are left to super.onSucceed.
        if (any is TopicsResponse) {

            val result = any.data


            // Show at most six topics
            if (result.size > 6) {
                // For example, nine topics keep indices 0 to 5. The cap only matters if the server
                // returns more than the page size of 6 requested in onRetry.
                seeAdapter?.replaceData(result.subList(0, 6))
            } else {
                seeAdapter?.replaceData(result)
            }


        }
    }

    override fun onNoData() {
        // Swaps the article list for the suggestions that were filled from the topics request.
        binding!!.rvList.visibility = View.GONE
        binding!!.rvSee.visibility = View.VISIBLE
        showContent()
    }

    override fun showContent() {
        showStatus(
            R.drawable.icon_null_pointer_topic,
            R.string.no_search_data, null
        )
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // With a non-empty "text" argument, the adapter also gets it as its keyword. Otherwise the
        // keyword stays unset, and KeywordEvent then never sets one.
        return if (getString("text").isEmpty()) {
            Article2Adapter()
                .setBackgroundRes(R.drawable.bg_round_white_radius12).setmListener(this)
        } else {
            Article2Adapter()
                .setBackgroundRes(R.drawable.bg_round_white_radius12)
                .setKeyword(
                    getString("text")
                ).setmListener(this)
        }
    }

    override fun createRequest(): ApiRequest {
        return SearchApi().setSearch_type(getString("type")).setKeyword(
            getString("text")
        )

    }

    override fun getDataClass(): Class<out HttpData<*>> {
        return SearchBaseResponse::class.java
    }

    override fun parseList(result: Any): List<ArticleNewVO>? {
        val searchResponse: SearchBaseResponse =
            result as SearchBaseResponse
        // This is null when the response has no article_info or no data inside it.
        return searchResponse.article_info?.data
    }


    override fun getListTag(): String? {
        return PageShowType.search_all_page.name
    }

    override fun shouldShowEmpty(): Boolean {
        return !super.shouldShowEmpty()
    }

    override fun getLayoutId(): Int {
        return R.layout.search_common_recycleview
    }


    override fun hasTitleBar(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArticleEvent?) {
        EasyLog.print("event")
    }


    override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {

        // The position indexes seeAdapter's rows. A null item or name leads to both events
        // carrying a null keyword.
        val topic = seeAdapter!!.getItem(position) as TopicInfoVO?
        // Post the trimmed topic name both as a picked keyword and as a new search
        EventBus.getDefault()
            .post(SearchKeyword(topic?.name?.trim()))
        EventBus.getDefault()
            .post(SearchHistoryItem(topic?.name?.trim()))
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String?, keyword: String?): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("text", keyword)
            fragment.arguments = bundle
            return fragment
        }
    }
}
