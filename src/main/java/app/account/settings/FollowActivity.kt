/*
 * Shows a paged list of the users followed by the account whose id arrives in the "id" argument,
 * loaded through FollowListApi by the base recycler fragment. Tapping a row's follow button sends
 * a FollowingsApi request. On success the callback posts a FollowEvent over EventBus, and this
 * fragment receives that event as well. On the signed-in user's own list the event inserts or
 * removes rows; on anyone else's list it only flips the followed flag on matching rows and redraws
 * them.
 */
package app.account.settings

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import d.e.a.annotation.Timeout
import app.home.article.BaseRecyclerFragment
import app.helper.UserVOHelper
import app.core.common.http.request.ApiRequest
import app.arg.openC2CChat
import app.client.main.ui.follow.adapter.FollowAdapter
import app.account.event.FollowEvent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.config.IRequestApi
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.BaseUserInfoVO
import com.elveria.sheshu.http.request.homepage.FollowingsApi
import com.elveria.sheshu.http.request.personal.FollowListApi
import com.elveria.sheshu.http.response.homepage.FollowingsResponse
import com.elveria.sheshu.http.response.personal.FollowsListResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 关注列表
 *
 */
class FollowFragment : BaseRecyclerFragment(), FollowAdapter.Listener {

    companion object {
        @JvmStatic
        fun create(userId: String?): FollowFragment {
            val fragment = FollowFragment()
            val bundle = Bundle()
            // The "id" key is read back by createAdapter, createRequest and the event handler; a
            // null userId is stored as it is.
            bundle.putString("id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getTitleRes(): Int {
        return R.string.had_follow
    }

    @Timeout
    fun followReq(vo: BaseUserInfoVO?, pos:Int, typeFollow: FollowingsApi.Type){
        val api = FollowingsApi(vo?.user_info?.user_id).setType(typeFollow)
        // The fragment is both the request's owner and the callback's listener, and the same api
        // object is passed as the callback's api field and as its request.
        EasyHttp.post(this).api(api).request(FollowCallback2(this, pos, typeFollow, api, this, api))
    }

    private inner class FollowCallback2(
        fragment: FollowFragment,
        position: Int,
        typeFollow: FollowingsApi.Type?,
        api: FollowingsApi,
        apiCallback: OnHttpListener<*>?,
        httpRequest: IRequestApi?
    ) : HttpCallback<FollowingsResponse>(apiCallback, httpRequest) {

        var api: FollowingsApi
        var fragment: FollowFragment
        var position:Int
        var typeFollow: FollowingsApi.Type? = null
        /**
         * Reads from the constructor parameter, not the field, because this initializer runs
         * before the init block assigns the fields; a row that isn't a BaseUserInfoVO gives null.
         */
        private val clickedVo: BaseUserInfoVO? = fragment.adapter.getItem(position) as? BaseUserInfoVO
        @Override
        override fun onSucceed(result: FollowingsResponse?) {
            // The row is looked up by the position captured at click time, when the request
            // is made, so the event carries the item that was clicked.
            val vo = clickedVo
            val event = FollowEvent()
            // Only the follow type gives true. Any other type, or null, gives false, which the
            // owner's handler treats as an unfollow that removes rows.
            event.followed = typeFollow === FollowingsApi.Type.follow
            event.user = vo
            EventBus.getDefault().post(event)
        }

        @Override
        override fun onFail(e: Exception?) {}

        init {
            this.fragment = fragment
            this.position = position
            this.typeFollow = typeFollow
            this.api = api
        }
    }

    override fun onSucceed(result: Any?, req: IRequestApi) {
        super.onSucceed(result, req)
    }

    override fun showContent() {
        showStatus(R.drawable.icon_null_pointer_follow_user, R.string.no_follow, null)
    }

    //==============================FollowAdapter.Listener=============================////

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val followAdapter = FollowAdapter()
        followAdapter.setListener(this)
        // The adapter receives the id of the user whose list is shown, not the signed-in user's
        // id.
        followAdapter.userId = getString("id")
        return followAdapter
    }

    override fun createRequest(): ApiRequest {
        val api = FollowListApi().setPath_user_id(getString("id"))
        // Each page asks for 20 entries.
        api.page_size = 20
        return api
    }

    override fun getDataClass(): Class<out HttpData<*>?> {
        return FollowsListResponse::class.java
    }

    override fun parseList(result: Any): List<*>? {
        val r = result as FollowsListResponse
        return r.data
    }

    override fun onFollowClick(vo: BaseUserInfoVO?, pos: Int) {
        followReq(vo, pos, FollowingsApi.Type.follow)
    }

    override fun onUserClick(vo: BaseUserInfoVO?, pos: Int) {
        // The chat opens only when both the user id and the username are present; otherwise the
        // tap does nothing.
        if (vo?.user_info?.user_id != null && vo.user_info.username != null)
            openC2CChat(getAttachActivity() as AppActivity, vo.user_info.user_id, vo.user_info.username)
    }
    //==============================BaseRecyclerFragment=============================////

    override fun initView() {
        super.initView()
        recyclerView.setBackgroundResource(com.hjq.base.R.color.white)
        val pool = RecyclerView.RecycledViewPool()
        // Each view gets its own pool, which keeps up to 15 spare rows of view type 0.
        pool.setMaxRecycledViews(0, 15)
        recyclerView.setRecycledViewPool(pool)
    }

    //==============================EventBus=============================////

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FollowEvent) {
        val userVO = UserVOHelper.getInstance().userVO
        val userId = getString("id")
        // If the list owner is the signed-in user, rows are added or removed; otherwise only the
        // follow state of the rows already shown changes.
        if (userId == userVO.user_id) { //我的关注列表
            val followed = event.followed
            if (followed != null) {
                if (followed) {
                    val user = event.user
                    if (user != null)
                        // The newly followed user goes in at index 0, so it appears at the top.
                        adapter.addData(0, user) //向顶部插入新数据
                } else {
                    val user = event.user ?: return
                    val datas = adapter.data
                    if (datas != null) {
                        // iterate over a copy, matching items are removed from the adapter's list
                        for (vo in datas.toList()) {
                            // Every row with the same user_id is removed, so duplicates go too.
                            if (user.user_info.user_id == (vo as BaseUserInfoVO).user_info.user_id) {
                                adapter.remove(vo)
                            }
                        }
                    }
                }
            }
        } else {
                // A null followed flag or a null user ends the handler with no change.
                val followed = event.followed ?: return

                val user = event.user ?: return
                val datas = adapter.data
                if (datas != null) {
                    // Iterating the live list is fine here because rows are only changed in place,
                    // never removed.
                    for (vo in datas) {
                        if (user.user_info.user_id == (vo as BaseUserInfoVO).user_info.user_id) {
                            // The position is looked up for each match so that only that row is
                            // redrawn.
                            val pos = adapter.getItemPosition(vo)
                            val baseInfo = vo as? BaseUserInfoVO
                            baseInfo?.user_info?.set_followed(followed)
                            adapter.notifyItemChanged(pos)
                        }
                    }
                }

        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun hasTitleBar(): Boolean {
        return false
    }
}
