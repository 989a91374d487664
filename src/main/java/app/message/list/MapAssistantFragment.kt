/*
 * Shows map-module messages in a list loaded by the base recycler fragment, and lets the user
 * agree to or refuse map join applications, or open a sender's profile or a map card from an item.
 * The list request, response class and parse step are handed to the base class. After each
 * successful list load, a request marks map-module messages as read. Agree or refuse stores the
 * tapped message, its row position and the choice in fields, then posts the decision. When that
 * post succeeds, the stored message's apply state is rewritten and only that row is redrawn.
 */
package app.message.list

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.PlaceInfoVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.module.message.MessageListVO
import com.elveria.sheshu.http.request.message.MapJsonUserApi
import com.elveria.sheshu.http.request.message.MessageListApi
import com.elveria.sheshu.http.request.message.ReadMessageApi
import com.elveria.sheshu.http.response.message.MapJsonUserResponse
import com.elveria.sheshu.http.response.message.MessageListResponse
import com.elveria.sheshu.http.response.message.ReadMessageResponse
import app.home.article.BaseRecyclerFragment
import app.core.common.http.request.ApiRequest
import app.message.adapter.MapAssistantAdapter
import app.widget.event.WidgetEventFactory
import app.util.MapCardNavigator
import com.app.core.widget.DividerItemDecoration
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.base.action.ClickAction
import com.hjq.http.config.IRequestApi
import okhttp3.Call

/**
 * 地图帮手
 */
class MapAssistantFragment : BaseRecyclerFragment(), ClickAction {

    /**
     * Holds the message from the latest agree or refuse tap, so onSucceed can update it; a later
     * tap overwrites it before an earlier request returns.
     */
    private var messageVo: MessageListVO? = null
    /**
     * Row index from the same tap, used by onSucceed to replace and redraw that one row.
     */
    private var position: Int = 0
    /**
     * Choice from the same tap: true gives apply state 2 in onSucceed, false gives 3.
     */
    private var agree: Boolean = false

    override fun getTitleRes(): Int {
        return R.string.map_assistant
    }

    override fun getErrorIconRes(): Int {
        return R.drawable.status_empty_normal
    }

    override fun isImmersionEnabled(): Boolean {
        // Inverts whatever the base class returns, rather than setting a fixed value.
        return !super.isImmersionEnabled();
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val mAdapter = MapAssistantAdapter()
        // The adapter passes clicks on its child views to this fragment's onClick, which is where
        // agree, refuse and navigation are handled.
        mAdapter.setClickAction(this)
        return mAdapter
    }

    override fun createRequest(): ApiRequest {
        val messageListApi = MessageListApi()
        // The same module value is sent by sendReadMessage, so loading and read-marking both
        // target map messages.
        messageListApi.msg_module = MessageListApi.MsgModule.map.desc()
        return messageListApi
    }

    override fun getDataClass(): Class<out HttpData<*>?> {
        return MessageListResponse::class.java
    }


    override fun parseList(result: Any): List<*>? {
        // The cast holds because getDataClass declares MessageListResponse as the response type;
        // any other result type would throw ClassCastException.
        val readResponseResponse = result as MessageListResponse
        return readResponseResponse.data
    }

    override fun initView() {
        super.initView()
        // This cast assumes the list sits in a RelativeLayout; with any other parent it throws. It
        // adds 12dp margins on top, left and right only.
        val params = recyclerView?.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = ConvertUtils.dp2px(12F)
        params.leftMargin = ConvertUtils.dp2px(12F)
        params.rightMargin = ConvertUtils.dp2px(12F)
        recyclerView.layoutParams = params
        recyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayout.VERTICAL, R.drawable.drawable_itemdecoration))
    }

    /**
     * Left empty, so tapping a whole row does nothing; only the child views routed to onClick
     * react.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }



    override fun onClick(view: View) {
        when (view.id) {
            R.id.assistant_agree -> {
                resetActivityState()
                // Agree and refuse read keyed tags for the message and its position, whereas the
                // profile and map branches read the plain view tag.
                messageVo = view.getTag(R.id.tag_view_vo) as MessageListVO
                position = view.getTag(R.id.tag_view_position) as Int
                agree = true
                val map_id: String? = messageVo?.to?.map_info?.map_id
                val userid: String? = messageVo?.from?.user_info?.user_id
                val map_join_apply_id: Int? = messageVo?.to?.map_info?.map_join_apply_id
                // If any of the three ids is null, no request is sent, but the fields above have
                // already been overwritten.
                if (map_id != null && userid != null && map_join_apply_id != null) {
                    this.applyMapJoin(map_id, userid, true, map_join_apply_id)
                }
            }

            R.id.assistant_refuse -> {
                resetActivityState()
                messageVo = view.getTag(R.id.tag_view_vo) as MessageListVO
                position = view.getTag(R.id.tag_view_position) as Int
                agree = false
                val map_id: String? = messageVo?.to?.map_info?.map_id
                val userid: String? = messageVo?.from?.user_info?.user_id
                val map_join_apply_id: Int? = messageVo?.to?.map_info?.map_join_apply_id
                if (map_id != null && userid != null && map_join_apply_id != null) {
                    this.applyMapJoin(map_id, userid, false, map_join_apply_id)
                }
            }

            R.id.assistant_user_img, R.id.assistant_user_name -> {
                val messageListVO = view.getTag() as MessageListVO
                val user_id = messageListVO.from?.user_info?.user_id
                // Passes the sender's user id and state in the bundle under the keys "id" and
                // "state".
                WidgetEventFactory.Builder(attachActivity).withItemCodeNumber(20)
                        .putBundleValue("id", user_id).putBundleValue("state", messageListVO.from?.user_info?.state)
                        .open()

            }

            R.id.assistant_map_ll -> {
                val messageListVO = view.getTag() as MessageListVO
                val messageStatus = messageListVO.to?.map_info?.state
                // Four map states stop navigation with a toast. Both deleted states show the same
                // message. A null or any other state falls through and opens the card.
                if (messageStatus == ArticleNewVO.state.no_pass.name) {
                    showResToast(R.string.map_status_error4)
                    return
                }

                if (messageStatus == ArticleNewVO.state.self_deleted.name) {
                    showResToast(R.string.map_deleteed)
                    return
                }
                if (messageStatus == ArticleNewVO.state.invalid.name) {
                    showResToast(R.string.map_status_error3)
                    return
                }

                if (messageStatus == ArticleNewVO.state.author_deleted.name) {
                    showResToast(R.string.map_deleteed)
                    return
                }
                val mapCardVO = MapCardVO()
                if (messageListVO.to?.map_info?.article_info != null) {
                    // The card count is taken from the article info's total and is set only when
                    // article info exists.
                    mapCardVO.cardNum = messageListVO.to?.map_info?.article_info!!.total
                }
                mapCardVO.map_id = messageListVO.to?.map_info?.map_id
                mapCardVO.title = messageListVO.to?.map_info?.title
                messageListVO.to?.map_info?.place_count?.let {
                    // A null place_count is skipped. A non-numeric string makes Integer.parseInt
                    // throw NumberFormatException.
                    mapCardVO.placeCount = Integer.parseInt(it)
                }
                MapCardNavigator.openMapCard(attachActivity as AppActivity, mapCardVO)
            }

            R.id.assistant_ll_map_address -> {
                val messageListVO = view.getTag() as MessageListVO
                //地图信息
                val map_info: MapMyListVo? = messageListVO.to?.map_info
                // Nothing happens when the message has no map info.
                if (map_info != null) {
                    if (map_info.state == ArticleNewVO.state.no_pass.name) {
                        showResToast(R.string.map_status_error4)
                        return
                    }

                    if (map_info.state == ArticleNewVO.state.self_deleted.name) {
                        showResToast(R.string.map_deleteed)
                        return
                    }
                    if (map_info.state == ArticleNewVO.state.invalid.name) {
                        showResToast(R.string.map_status_error3)
                        return
                    }

                    if (map_info.state == ArticleNewVO.state.author_deleted.name) {
                        showResToast(R.string.map_deleteed)
                        return
                    }
                    val mapData = MapCardVO()
                    map_info.article_info?.let {
                        mapData.cardNum = it.total
                    }
                    mapData.title = map_info.title
                    // This branch converts place_count without the null check used in the map-card
                    // branch.
                    mapData.placeCount = map_info.place_count.toInt()
                    mapData.map_id = map_info.map_id
                    val place_info: PlaceInfoVO? = messageListVO.from?.place_info
                    val place_id: String? = place_info?.place_id
                    // Unlike the map-card branch, this one also sets the sender's place id on the
                    // card when one is present.
                    if (place_id != null) {
                        mapData.place_id = place_id
                    }
                    MapCardNavigator.openMapCard(attachActivity as AppActivity, mapData)
                }
            }
        }
    }



    /**
     * Marks map-module messages as read. It is called from onSucceed after every successful
     * MessageListApi response.
     */
    private fun sendReadMessage() {
        val messageReadApi = ReadMessageApi()
        messageReadApi.msg_module = MessageListApi.MsgModule.map.desc()
        requestGet(messageReadApi, ReadMessageResponse::class.java)
    }


    /**
     * bl carries the agree (true) or refuse (false) choice. The apply id is set after
     * construction, before the post is sent.
     */
    fun applyMapJoin(map_id: String, userid: String, bl: Boolean, map_join_apply_id: Int) {
        val mapJoinApply = MapJsonUserApi(map_id, userid, bl)
        mapJoinApply.map_join_apply_id = map_join_apply_id
        requestPost(mapJoinApply, MapJsonUserResponse::class.java)
    }

    override fun onFail(e: Exception?) {
        super.onFail(e)
        // handleActivityBack runs on failure as well as on finish, so it may run more than once
        // for a single request.
        handleActivityBack()
    }

    override fun onRequestFinish(call: Call?, req: IRequestApi?) {
        super.onRequestFinish(call, req)
        handleActivityBack()
    }




    override fun onSucceed(o: Any?, req: IRequestApi?) {

        super.onSucceed(o, req)
        if (req is MessageListApi) {
            // Read-marking is chained here so it only happens once the list has actually loaded.
            sendReadMessage()
        }
        if (req is MapJsonUserApi) {
            // For example, tapping refuse on row 3 sets agree to false and position to 3. When the
            // post succeeds, that message's map_join_apply_state becomes 3, and row 3 is replaced
            // and redrawn.
            messageVo?.to?.map_info?.map_join_apply_state = if (agree) {
                2
            } else {
                3
            }
            adapter.setData(position, messageVo)
            adapter.notifyItemChanged(position)
            handleActivityBack()
        }
    }
}
