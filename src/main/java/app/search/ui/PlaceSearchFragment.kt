/*
 * Shows place results for a search in a refreshable list built on BaseRecyclerFragment. The
 * argument bundle holds a search type and a starting keyword, which createRequest turns into a
 * SearchApi request and createAdapter hands to the adapter. Each response is read as a
 * SearchBaseResponse, and its place_info data list becomes the rows. A SearchHistoryItem event on
 * the main thread replaces the request with the event's keyword and reloads from the start, so the
 * fragment enables the event bus. Tapping a row passes that place's name and coordinates to
 * WidgetEventFactory under item code 16.
 */
package app.search.ui

import android.os.Bundle
import android.view.View
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.search.SearchPlaceinfo
import com.elveria.sheshu.http.request.search.SearchApi
import com.elveria.sheshu.http.response.search.SearchBaseResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.home.article.BaseRecyclerFragment
import app.search.PlaceSearchAdapter
import app.search.model.SearchHistoryItem
import app.widget.event.WidgetEventFactory
import app.core.common.http.request.ApiRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlaceSearchFragment : BaseRecyclerFragment() {

    companion object Factory {
        fun newInstance(type: String?, keyword: String?): PlaceSearchFragment? {
            val fragment = PlaceSearchFragment()
            // The "type" and "text" keys must match the getString reads in createAdapter,
            // createRequest and KeywordEvent.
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
        // Clears the current rows so results for the old keyword do not stay above results for the
        // new one.
        adapter.setList(null)
        (adapter as? PlaceSearchAdapter)?.setText(event.keyword)
        // The type still comes from the arguments, but the keyword comes from the event, and the
        // bundle's "text" is left unchanged.
        request = SearchApi().setSearch_type(getString("type")).setKeyword(event.keyword)
        reloadFromStart()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun hasTitleBar(): Boolean {
        // Inverts the base class answer, so a title bar is shown exactly when the base would hide
        // one.
        return !super.hasTitleBar()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return PlaceSearchAdapter().apply {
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

    override fun parseList(result: Any?): List<SearchPlaceinfo>? {
        // The hard cast throws if result is null or not a SearchBaseResponse, and a null
        // place_info yields null rather than an empty list.
        return (result as SearchBaseResponse).place_info?.data
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, out BaseViewHolder>,
        view: View,
        position: Int
    ) {
        (adapter.getItem(position) as? SearchPlaceinfo)?.place_info?.let {
            WidgetEventFactory.Builder(context)
                .withItemCodeNumber(16)
                .putBundleValue("position_name", it.place_name)
                .putBundleValue("position_lat", it.latitude)
                .putBundleValue("position_lon", it.longitude)
                .open()
        }
    }
}
