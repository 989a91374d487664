/*
 * Shows the fan-message list and lets the user open a fan's profile, follow them or start a chat.
 * The base recycler fragment gets its request, response class, list parser and adapter from here,
 * and after a successful list load a second request marks fan messages read. The adapter reports
 * row clicks back through ClickAction, with each row's MessageListVO held in a view tag. Following
 * stores the tapped button and its partner view in fields that the follow callback later toggles,
 * so those fields must be set before followUser runs.
 */
package app.message.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.message.MessageListVO
import com.elveria.sheshu.http.request.homepage.FollowingsApi
import com.elveria.sheshu.http.request.message.MessageListApi
import com.elveria.sheshu.http.request.message.ReadMessageApi
import com.elveria.sheshu.http.response.homepage.FollowingsResponse
import com.elveria.sheshu.http.response.message.MessageListResponse
import com.elveria.sheshu.http.response.message.ReadMessageResponse
import app.home.article.BaseRecyclerFragment
import app.arg.openC2CChat
import app.widget.event.WidgetEventFactory
import app.message.adapter.FansMessageAdapter
import d.e.a.annotation.Timeout
import app.core.common.http.request.ApiRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.base.action.ClickAction
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

class FansFragment : BaseRecyclerFragment(), ClickAction {

    /**
     * Uses the same fan module as the list request, so only fan messages are marked read.
     */
    private fun markMessagesRead() {
        val d = ReadMessageApi().apply {
            msg_module = MessageListApi.MsgModule.fan.desc()
        }
        requestGet(d, ReadMessageResponse::class.java)
    }

    override fun isImmersionEnabled(): Boolean {
        // Inverts whatever the base class enables for immersion.
        return !super.isImmersionEnabled()
    }

    override fun onSucceed(data: Any?, req: com.hjq.http.config.IRequestApi?) {
        super.onSucceed(data, req)
        // Only a finished message-list load triggers the read call; other requests reaching this
        // callback skip it.
        if(req is MessageListApi) markMessagesRead()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *>? {
        val d = FansMessageAdapter()
        // Lets the adapter send row clicks to this fragment's onClick.
        d.clickAction = this
        return d
    }

    override fun createRequest(): ApiRequest? {
        return MessageListApi().apply {
            msg_module = MessageListApi.MsgModule.fan.desc()

        }
    }

    override fun getDataClass(): Class<out HttpData<*>>? {
        return MessageListResponse::class.java
    }

    override fun parseList(data: Any?): List<*>? {
        // The cast holds because getDataClass names MessageListResponse as the parsed type.
        return (data as MessageListResponse).data
    }

    override fun initView() {
        super.initView()
        //创建一个公用对象池
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // Keeps up to 15 recycled views of view type 0 in this fragment's own pool.
        recycledViewPool.setMaxRecycledViews(0, 15)
        recyclerView.setRecycledViewPool(recycledViewPool)
    }

    @Timeout
    override fun onClick(view: View) {
        // The cast throws if a clicked view carries no MessageListVO tag.
        val vo = view.getTag(R.id.tag_view_vo) as MessageListVO
            when(view.id) {
                R.id.img_url, R.id.tv_username ->{
                    WidgetEventFactory.Builder(context).withItemCodeNumber(20)
                        .putBundleValue("id", vo.from!!.user_info!!.user_id)
                        .putBundleValue("state", vo.from!!.user_info!!.state)
                        .open()
                }
                R.id.tv_follow -> {
                    // Saves the row's follow button and its partner view so the callback can swap
                    // them; nothing is sent when user_id is null.
                    tvViews = view.getTag(R.id.tag_view_follow) as View
                    tvView = view
                    val user_id = vo.from?.user_info?.user_id
                    user_id?.let {
                        followUser(it, FollowingsApi.Type.follow)
                    }
                }
                R.id.tv_followed -> {
                    val user_id = vo.from?.user_info?.user_id
                    val username = vo.from?.user_info?.username
                    // The chat opens only when both user_id and username are present.
                    user_id?.let {
                          username?.let {
                              openC2CChat(attachActivity, user_id,username)
                          }
                    }
                }
        }

    }

    lateinit var tvView: View
    lateinit var tvViews: View

    fun followUser(user_id: String, tyep: FollowingsApi.Type) {
        val d = FollowingsApi(user_id).setType(tyep)
        EasyHttp.post(this).api(d)
            .request(object : HttpCallback<FollowingsResponse>(this@FansFragment, d) {

                override fun onSucceed(response: FollowingsResponse?) {

                    // Hides the follow button and shows the partner view saved by the latest
                    // follow tap.
                    tvView.visibility = View.GONE
                    tvViews.visibility = View.VISIBLE
                }


            })
    }

    
    override fun getTitleRes(): Int {
        return R.string.fans
    }
    
    override fun getErrorIconRes(): Int {
        return R.drawable.icon_null_pointer_fans
    }
    
    override fun getErrorTextRes(): Int {
        return R.string.no_fans
    }
}
