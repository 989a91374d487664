package app.search.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.UserInfoVO
import com.elveria.sheshu.http.module.search.SearchInfoUserInfo
import com.elveria.sheshu.http.request.homepage.FollowingsApi
import com.elveria.sheshu.http.request.search.SearchApi
import com.elveria.sheshu.http.response.homepage.FollowingsResponse
import com.elveria.sheshu.http.response.search.SearchBaseResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.home.article.BaseRecyclerFragment
import app.databinding.SearchUserItemBinding
import app.core.common.http.request.ApiRequest
import app.search.SearchUserAdapter
import app.search.model.SearchHistoryItem
import app.widget.event.ArticleAnalytics
import app.widget.event.WidgetEventFactory

import com.hjq.base.action.ClickAction
import com.hjq.http.config.IRequestApi
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.request.PostRequest

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists the users found by a search in a paged recycler, lets each row's follow button send a
 * follow request, and restarts the search whenever a new keyword arrives over EventBus.
 */
class SearchUserFragment : BaseRecyclerFragment(), ClickAction {

    companion object {
        /**
         * "type" and "text" are read back through getString in createRequest and createAdapter.
         */
        fun newInstance(type: String?, keyword: String?): SearchUserFragment? {
            val fragment = SearchUserFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("text", keyword)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Handles the follow button in each SearchUserAdapter row by posting a FollowingsApi for that
     * row's user. The nested callback then updates the row.
     */
    class FollowClickListener(private val adapter: SearchUserAdapter, private val fragment: SearchUserFragment) : SearchUserAdapter.ItemClickListener {
        /**
         * vo is the same object as info.user_info, so flipping vo also changes the item that is
         * passed back to the adapter. position identifies the row to redraw.
         */
        class FollowResponseCallback(private val vo: UserInfoVO, private val clickListener: FollowClickListener, private val position: Int, private val info: SearchInfoUserInfo) : OnHttpListener<FollowingsResponse> {
            override fun onSucceed(result: FollowingsResponse?) {
                // The new state is the old flag inverted, not read from result. A row showing
                // is_followed false becomes true and gets the follow_success toast.
                vo.is_followed = !vo.is_followed
                if (vo.is_followed) {
                    clickListener.fragment.showResToast(R.string.follow_success)
                } else {
                    clickListener.fragment.showResToast(R.string.cancel_success)
                }
                // Puts info, which now carries the flipped flag, back at position so that row
                // re-renders.
                clickListener.adapter.setData(position, info)
                ArticleAnalytics.notifyFollowChanged(vo.user_id, vo.is_followed)
            }

            /**
             * A failed request leaves vo.is_followed and the row unchanged.
             */
            override fun onFail(e: Exception?) {
            }

        }

        /**
         * A null item or null user_info drops the click without sending any request.
         */
        override fun onItemClick(info: SearchInfoUserInfo?, position: Int) {
            if (info != null) {
                val userInfo = info.user_info
                if (userInfo != null) {
                    val apiRequest = FollowingsApi(userInfo.user_id)
                    (EasyHttp.post(fragment.requireActivity()).api(apiRequest) as PostRequest).request(FollowResponseCallback(userInfo, this, position, info))
                }
            }
        }

    }

    /**
     * binding and selectedUser come from the view tags in onClick. followRequested is set by
     * followUser and read in onSucceed.
     */
    private var binding: SearchUserItemBinding? = null
    private var selectedUser: SearchInfoUserInfo? = null
    private var followRequested = false

    /**
     * When the base class asks to show content, this shows the empty-result status with the
     * null-pointer-topic icon and the no_search_data text.
     */
    override fun showContent() {
        showStatus(R.drawable.icon_null_pointer_topic, R.string.no_search_data, null)
    }

    /**
     * Runs on the main thread for each SearchHistoryItem posted while EventBus is enabled. It
     * clears the list and rebuilds the request with the same "type" argument and the new keyword.
     * The request must be replaced before reloadFromStart so the reload fetches results for the
     * new keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun KeywordEvent(event: SearchHistoryItem) {
        adapter.setList(null)
        request = SearchApi().setSearch_type(getString("type")).setKeyword(event.keyword)
        (adapter as SearchUserAdapter).text = event.keyword
        reloadFromStart()
    }

    override fun onSucceed(result: Any?, req: IRequestApi?) {
        super.onSucceed(result, req)
        // Update the selected user's follow state once the follow request returns
        if (req is FollowingsApi) {
            val user = selectedUser
            // Applies the flag that followUser remembered, not a value taken from the response.
            user!!.user_info?.is_followed = followRequested
            binding!!.setSearchInfo(selectedUser)
        }
    }

    override fun hasTitleBar(): Boolean {
        // Inverts whatever the base class returns.
        return !super.hasTitleBar()
    }

    /**
     * Seeds the adapter with the "text" argument and wires the follow listener, which keeps this
     * fragment for toasts.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val adapter = SearchUserAdapter()
        adapter.text = getString("text")
        adapter.listener = FollowClickListener(adapter, this)
        return adapter
    }

    override fun createRequest(): ApiRequest {
        // Builds the first-page request from the arguments set in newInstance. KeywordEvent
        // replaces it later.
        return SearchApi().setSearch_type(getString("type")).setKeyword(getString("text"))
    }

    override fun getDataClass(): Class<SearchBaseResponse> {
        return SearchBaseResponse::class.java
    }

    /**
     * The cast matches getDataClass. The method returns null when the response has no user_info
     * block.
     */
    override fun parseList(result: Any?): List<SearchInfoUserInfo>? {
        val response = result as SearchBaseResponse
        return response.user_info?.data
    }

    /**
     * Only TextView clicks are handled. Both tags must have been set on the view by the row
     * binding. The item is marked followed and rebound at once, without any request.
     */
    override fun onClick(tv: View?) {
        if (tv is TextView) {
            this.binding = tv.getTag(R.id.search_user_db) as SearchUserItemBinding
            val vo = tv.getTag(R.id.search_user_vo) as SearchInfoUserInfo
            selectedUser = vo
            vo.user_info?.is_followed = true
            binding!!.setSearchInfo(selectedUser)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, out BaseViewHolder>, view: View, position: Int) {
        val vo = adapter.getItem(position)
        if (vo is SearchInfoUserInfo) {
            val info = vo.user_info
            if (info != null) {
                // Opens widget item code 20 with the clicked user's id and state. A null user_info
                // opens nothing.
                WidgetEventFactory.Builder(context).withItemCodeNumber(20)
                        .putBundleValue("id", info.user_id)
                        .putBundleValue("state", info.state)
                        .open()
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        // Returning true turns on EventBus for this fragment, which KeywordEvent needs to receive
        // keyword changes.
        return true
    }

    fun followUser(userId: String, follow: Boolean) {
        // Remembered so that onSucceed can apply the state when the response arrives, which assumes only
        // one follow request is pending at a time.
        followRequested = follow
        // The type is chosen from follow, so passing false sends an unfollow for userId.
        requestPost(FollowingsApi(userId)
                .setType(if (follow) FollowingsApi.Type.follow else FollowingsApi.Type.unfollow), FollowingsResponse::class.java)
    }
}
