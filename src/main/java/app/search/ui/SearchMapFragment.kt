/*
 * Shows the map results of one search type for a keyword. The first request and the adapter's
 * highlight text come from the "type" and "text" arguments. On a SearchHistoryItem event, the
 * fragment clears the list, rebuilds the request with the new keyword and reloads. Tapping a row
 * opens that map.
 */
package app.search.ui

import android.os.Bundle
import android.view.View
import app.core.common.http.request.ApiRequest
import app.home.article.BaseRecyclerFragment
import app.search.SearchMapAdapter
import app.search.model.SearchHistoryItem
import app.util.MapCardNavigator
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.request.search.SearchApi
import com.elveria.sheshu.http.response.search.SearchBaseResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchMapFragment : BaseRecyclerFragment() {

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun showContent() {
        showStatus(R.drawable.icon_null_pointer_topic, R.string.no_search_data, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun KeywordEvent(event: SearchHistoryItem) {
        adapter.setList(null)
        request = SearchApi().setSearch_type(getString("type")).setKeyword(event.keyword)
        (adapter as SearchMapAdapter).text = event.keyword
        reloadFromStart()
    }

    override fun hasTitleBar(): Boolean {
        // Inverts whatever the base class decides about showing a title bar.
        return !super.hasTitleBar()
    }

    companion object {

        /**
         * The "type" and "text" keys are the ones createRequest and createAdapter read back.
         */
        fun newInstance(type: String?, keyword: String?): SearchMapFragment {
            val fragment = SearchMapFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("text", keyword)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onViewInitialized() {
        recyclerView.setBackgroundColor(getColor(com.hjq.base.R.color.white))
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return SearchMapAdapter().apply {
            text = getString("text")
        }
    }

    override fun createRequest(): ApiRequest {
        return SearchApi().setSearch_type(getString("type")).setKeyword(getString("text"))
    }

    override fun getDataClass(): Class<SearchBaseResponse> {
        return SearchBaseResponse::class.java
    }

    override fun parseList(result: Any?): MutableList<MapMyListVo>? {
        // The cast matches getDataClass. A response without map_info yields a null list.
        val response = result as SearchBaseResponse
        return response.map_info?.data
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, out BaseViewHolder>, view: View, i: Int) {
        // The row cast matches the MapMyListVo items that parseList supplies.
        val vo = adapter.getItem(i) as MapMyListVo
        MapCardNavigator.openMap(attachActivity as AppActivity, vo)
    }
}
