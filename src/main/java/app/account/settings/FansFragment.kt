/*
 * Shows a paged list of the users who follow the user whose id arrives in the "id" argument, and
 * lets the viewer follow each one back or open a chat with them. The base recycler fragment drives
 * loading: it takes the adapter from createAdapter and the request from createRequest, then pulls
 * the rows out of each FansResponse through parseList. A follow click posts a FollowingsApi
 * request. Its FollowCallback flips the row's followed flag, redraws that row and broadcasts a
 * FollowEvent on EventBus. The fragment also listens for FollowEvent on the main thread, so follow
 * changes made elsewhere update matching rows here.
 */
package app.account.settings

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.BaseUserInfoVO
import com.elveria.sheshu.http.request.homepage.FollowingsApi
import com.elveria.sheshu.http.request.personal.FansApi
import com.elveria.sheshu.http.response.homepage.FollowingsResponse
import com.elveria.sheshu.http.response.personal.FansResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import app.arg.openC2CChat
import app.home.article.BaseRecyclerFragment
import app.list.adapter.UserListAdapter
import app.account.event.FollowEvent
import app.helper.UserVOHelper
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.config.IRequestApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *    desc   : 粉丝列表
 */
class FansFragment : BaseRecyclerFragment(),UserListAdapter.FollowListener {

    companion object {
        @JvmStatic
        fun newInstance(id: String?): FansFragment {
            val fans = FansFragment()
            val argument = Bundle()
            argument.putString("id", id)
            fans.arguments = argument
            return fans
        }
    }

    override fun getDataClass(): Class<out HttpData<*>?> = FansResponse::class.java

    override fun getTitleRes(): Int {
        return R.string.fans
    }

    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }

    override fun getErrorIconRes(): Int = R.drawable.icon_null_pointer_fans
    override fun getErrorTextRes(): Int =  R.string.no_fans
    override fun showContent() {
        showStatus(R.drawable.home_no_data,R.string.no_fans,null)
    }



    /**
     * Registers this fragment as the follow listener before the adapter is handed back, so follow
     * button taps reach onFollowClick.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> = UserListAdapter().also { it.setFollowListener(this) }.apply {
            setUserId(getString("id"))
        }

    /**
     * Requests the fans of the user named in the "id" argument, 20 users per page.
     */
    override fun createRequest() = FansApi().setPath_user_id(getString("id")).apply {
        setPage_size(20)
    }

    /**
     * The cast relies on the base fragment having parsed the reply into the class returned by
     * getDataClass.
     */
    override fun parseList(result: Any): List<*>? {
        return (result as FansResponse).getData()
    }

    /**
     * Does nothing when the row or its user_info is null.
     */
    override fun onFollowClick(vo: BaseUserInfoVO?, position: Int) {
        if (vo != null) {
            val userInfo = vo.user_info
            if (userInfo != null) {
                // A user who is already followed gets a one-to-one chat, opened only when both
                // user_id and username are present. Anyone else gets a follow request.
                if (userInfo.is_followed) {
                    val userId = vo.user_info?.user_id
                    val username = vo.user_info?.username
                    if (userId != null && username != null) {
                        openC2CChat(attachActivity, userId, username)
                    }
                } else  {
                    // The fragment serves both as the request's lifecycle owner and as the
                    // callback's listener.
                    val api = FollowingsApi(vo.user_info?.user_id).setType(FollowingsApi.Type.follow)
                    EasyHttp.post(this)
                        .api(api)
                        .request(FollowCallback(api,this,api,this,vo,position))
                }
            }

        }
    }

    /**
     * Keeps the clicked row and its position so the success handler can update that row in place.
     */
    class FollowCallback(eventImpl: FollowingsApi?,ref:OnHttpListener<*>,http: IRequestApi, val fragment: FansFragment,val vo: BaseUserInfoVO,val position: Int) :HttpCallback<FollowingsResponse>(ref,http) {


        override fun onSucceed(response: FollowingsResponse?) {
            // The flag is toggled rather than set to true, so it always ends opposite to its value
            // at the moment of success.
            vo.user_info.is_followed = !vo.user_info.is_followed
            // The row is looked up again because the list may have changed since the click. An
            // index of -1 means the row is gone, and no redraw is made.
            val index = fragment.adapter.getItemPosition(vo)
            if (index >= 0) fragment.adapter.notifyItemChanged(index)
            val event = FollowEvent()
            event.setFollowed(vo.user_info.is_followed)
            event.setUserInfo(vo)
            // This event also reaches this fragment's own onEventMainThread, which sets the same
            // flag again on every row with a matching user_id.
            EventBus.getDefault().post(event)
        }

        override fun onFail(e: Exception?) {
        }
    }

    override fun initView() {
        super.initView()

        recyclerView.setBackgroundResource(com.hjq.base.R.color.white)
        //设置缓存数量
        val pool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
        // Keeps up to 15 recycled views of view type 0, in a pool that belongs to this list alone.
        pool.setMaxRecycledViews(0, 15)
        recyclerView.setRecycledViewPool(pool)
    }

    /**
     * Follow changes arrive here only because isEventBusEnabled returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FollowEvent) {

        // On both one's own fans list and another user's list, an item matches when its user_id
        // equals the event's user_id.
        if (UserVOHelper.getInstance()
                .getUserVO().user_id == getString("id")
        ){

            val isFollowed = event.isFollowed()
            val userInfo = event.getUserInfo()
            // Events that lack either the flag or the user are ignored.
            if (isFollowed==null||userInfo == null) return

            val data = adapter.data ?: return
            for (baseUserInfoVO in data) {
                // Every row with the same user_id is updated, so duplicate entries in the list
                // change together.
                if ((baseUserInfoVO as BaseUserInfoVO).user_info.user_id == userInfo.user_info.user_id) {
                    val indexOf = adapter.getItemPosition(baseUserInfoVO)
                    (baseUserInfoVO as? BaseUserInfoVO)?.user_info?.is_followed = isFollowed

                    adapter.notifyItemChanged(indexOf)
                }

            }
        } else {
            // Runs the same steps as the branch above when the list belongs to another user.
            val isFollowed = event.isFollowed()
            val userInfo = event.getUserInfo()
            if (isFollowed==null||userInfo == null) return

            val data = adapter.data ?: return
            for (baseUserInfoVO in data) {
                if (userInfo.user_info.user_id == (baseUserInfoVO as BaseUserInfoVO).user_info.user_id) {
                    val indexOf = adapter.getItemPosition(baseUserInfoVO)
                    (baseUserInfoVO as? BaseUserInfoVO)?.user_info?.is_followed = isFollowed

                    adapter.notifyItemChanged(indexOf)
                }

            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun hasTitleBar(): Boolean {
        return false
    }
}
