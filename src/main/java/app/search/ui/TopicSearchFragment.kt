/*
 * Shows topic results for a search, following the same argument, request, parse and event-bus path
 * as the place search list. It differs in three ways. onLoadMore never fetches more, so only the
 * rows from a reload appear. A new keyword event clears the no-more-data state that onLoadMore
 * leaves behind. Tapping a topic passes its name and topic_id to WidgetEventFactory under item
 * code 4.
 */
package app.search.ui

import android.os.Bundle
import android.view.View
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.TopicInfoVO
import com.elveria.sheshu.http.request.search.SearchApi
import com.elveria.sheshu.http.response.search.SearchBaseResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.home.article.BaseRecyclerFragment
import app.search.adapter.SearchTopicAdapter
import app.search.model.SearchHistoryItem
import app.widget.event.WidgetEventFactory
import app.core.common.http.request.ApiRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicSearchFragment : BaseRecyclerFragment() {

    companion object Factory {
        fun newInstance(type: String?, keyword: String?): TopicSearchFragment? {
            val fragment = TopicSearchFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("text", keyword)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun showContent() {
        showStatus(R.drawable.icon_null_pointer_topic, R.string.no_search_data, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun KeywordEvent(event: SearchHistoryItem) {
        adapter.setList(null)
        request = SearchApi().setSearch_type(getString("type")).setKeyword(event.keyword)
        (adapter as SearchTopicAdapter).setText(event.keyword)
        // Undoes the setNoMoreData(true) left by an earlier onLoadMore, so the footer starts fresh
        // for the new keyword.
        refreshLayout.setNoMoreData(false)
        refreshLayout.resetNoMoreData()
        reloadFromStart()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun hasTitleBar(): Boolean {
        return !super.hasTitleBar()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return SearchTopicAdapter().apply {
            //设置搜索关键字
            setText(getString("text"))
        }
    }

    override fun createRequest(): ApiRequest {
        return SearchApi()
            .setSearch_type(getString("type"))
            .setKeyword(getString("text"))
    }

    override fun getDataClass(): Class<SearchBaseResponse> {
        return SearchBaseResponse::class.java
    }

    override fun parseList(result: Any?): List<TopicInfoVO>? {
        // The cast throws on a null or foreign result, and a missing topic_info gives null.
        return (result as SearchBaseResponse).topic_info?.data
    }

    /**
     * Each load-more gesture ends at once and is marked as having no more data, so no second page
     * is ever requested. The parameter is ignored in favour of the fragment's own refreshLayout.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout.finishLoadMore()
        this.refreshLayout.setNoMoreData(true)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, out BaseViewHolder>,
        view: View,
        position: Int
    ) {
        (adapter.getItem(position) as? TopicInfoVO)?.let {
            // Item code 4 is passed along with the topic's name and topic_id as bundle values.
            WidgetEventFactory.Builder(context)
                .withItemCodeNumber(4)
                .putBundleValue("name", it.name)
                .putBundleValue("topic_id", it.topic_id)
                .open()
        }
    }
}
