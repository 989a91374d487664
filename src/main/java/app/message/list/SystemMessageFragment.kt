/*
 * Shows the system-message list and opens the article or map behind a tapped item. createRequest,
 * getDataClass and parseList give MessageBaseListFragment the system-module request, the response
 * class and the way to pull the list out of the response. When a MessageListApi request succeeds,
 * onSucceed sends a ReadMessageApi request for the same module. Item taps reach onClick through
 * ClickAction. onClick reads the MessageListVO stored in the view's tag, checks the article or map
 * state, and then opens the content or shows a toast.
 */
package app.message.list

import android.view.View
import android.widget.RelativeLayout

import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.ArticleNewVO.state
import com.elveria.sheshu.http.module.database.UserVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.message.MessageListVO
import com.elveria.sheshu.http.request.message.MessageListApi
import com.elveria.sheshu.http.request.message.ReadMessageApi
import com.elveria.sheshu.http.response.message.MessageListResponse
import com.elveria.sheshu.http.response.message.ReadMessageResponse

import app.base.MessageBaseListFragment
import app.core.common.http.request.ApiRequest
import app.message.adapter.SystemMessageAdapter
import app.util.MapCardNavigator
import com.app.core.widget.DividerItemDecoration
import app.helper.UserVOHelper
import app.widget.event.WidgetEventFactory
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.base.action.ClickAction
import com.hjq.http.config.IRequestApi

class SystemMessageFragment : MessageBaseListFragment(), ClickAction {

    /**
     * 标记一下数据已被读取过
     */
    private fun markSystemMessagesRead() {
        val requestApi = ReadMessageApi()
        // Uses the same system module value as createRequest, so the read mark applies to the kind
        // of list that was just loaded.
        requestApi.setMsg_module(MessageListApi.MsgModule.system.desc())
        // The ReadMessageResponse is not inspected here. Only a MessageListApi success in
        // onSucceed triggers this call.
        requestGet(
            requestApi,
            ReadMessageResponse::class.java,
        )
    }

    /**
     * 判断帖子是否可用
     */
    private fun isStateAvailable(strState: String): Boolean {
        // Four states are rejected with a toast and a false result. author_deleted and
        // self_deleted share the same text. Any other string, even an unknown one, returns true.
        // For example, "no_pass" shows data_no_pass_to_sorry and returns false.
        if (strState == state.author_deleted.name) {
            showTextToast(getString(R.string.del_by_writer))
            return false
        } else if (strState == state.self_deleted.name) {
            showTextToast(getString(R.string.del_by_writer))
            return false
        } else if (strState == state.no_pass.name) {
            showTextToast(getString(R.string.data_no_pass_to_sorry))
            return false
        } else if (strState == state.invalid.name) {
            showTextToast(getString(R.string.data_pending_to_sorry))
            return false
        }
        return true
    }


    /**
     * 打开文章
     */
    private fun openArticle(strId: String) {
        // Item code 1 plus the "articleid" bundle value are passed to WidgetEventFactory, which
        // decides the target.
        WidgetEventFactory.Builder(context)
            .withItemCodeNumber(1)
            .putBundleValue("articleid", strId)
            .open()
    }


    /**
     * 打开图谱信息
     */
    private fun openMapCard(data: MessageListVO) {
        val mapInfo = MapCardVO()
        // If the target or its map_info is null, nothing opens and no toast is shown.
        val mapItem = data.getTo()?.getMap_info()
        if (mapItem != null) {
            mapInfo.setMap_id(mapItem.getMap_id())
            mapInfo.setTitle(mapItem.getTitle())
            val articleInfo = mapItem.getArticle_info()
            if (articleInfo != null) {
                // The card count is set only when article_info exists. Otherwise it keeps
                // MapCardVO's initial value.
                mapInfo.setCardNum(articleInfo.total)
            }
            mapInfo.setPlaceCount(mapItem.getPlace_count().toInt())
            // The cast needs the host activity to be an AppActivity, or it throws
            // ClassCastException.
            MapCardNavigator.showMapCard(
                attachActivity as AppActivity,
                mapInfo,
            )
        }
    }

    override fun isImmersionEnabled(): Boolean {
        // Turns the base class's immersion setting the other way round.
        return !super.isImmersionEnabled()
    }

    override fun onSucceed(result: Any?, req: IRequestApi) {
        // The base class handles the result first, and only then is the read mark sent.
        super.onSucceed(result, req)
        if (req is MessageListApi) {
            markSystemMessagesRead()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val adapter = SystemMessageAdapter()
        // Registering the fragment as listener routes item clicks to onClick below.
        adapter.setClickListener(this)
        return adapter
    }

    override fun createRequest(): ApiRequest {
        val messageListApi = MessageListApi()
        messageListApi.setMsg_module(MessageListApi.MsgModule.system.desc())
        return messageListApi
    }

    override fun getDataClass(): Class<out HttpData<*>> {
        return MessageListResponse::class.java
    }

    override fun parseList(result: Any): List<*>? {
        // This cast relies on getDataClass returning MessageListResponse.
        val mlr = result as MessageListResponse
        return mlr.getData()
    }


    override fun initView() {
        super.initView()
        // The cast requires the RecyclerView's parent to be a RelativeLayout.
        val params: RelativeLayout.LayoutParams =
            recyclerView.getLayoutParams() as RelativeLayout.LayoutParams
        // Each margin is 12 dp converted to pixels, for example 36 px at a density of 3.
        params.topMargin = ConvertUtils.dp2px(12f)
        params.leftMargin = ConvertUtils.dp2px(12f)
        params.rightMargin = ConvertUtils.dp2px(12f)

        recyclerView.setLayoutParams(params)

        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                1,
                R.drawable.drawable_itemdecoration,
            )
        )
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.sys_article_ll) {
            // Expects the adapter to have stored the item's MessageListVO in the view tag.
            val messageListVO = view!!.tag as MessageListVO
            val userVO: UserVO = UserVOHelper.getInstance().currUserVO
            val strState: String? = messageListVO.getTo()?.getArticle_info()?.getState()
            // With no article state the tap does nothing.
            if (strState != null) {
                if (isStateAvailable(strState)) {
                    val strID: String? = messageListVO.getTo()?.getArticle_info()?.getArticle_id()
                    if (strID != null) {
                        openArticle(strID)
                    }
                }
            }
        } else if (view?.id == R.id.sys_comm_ll) {
            //评论
        } else if (view?.id == R.id.sys_user_ll) {
        } else if (view?.id == R.id.sys_map_ll) {
            val messageListVO = view!!.tag as MessageListVO
            val userVO: UserVO = UserVOHelper.getInstance().currUserVO
            // If the current user owns the map, only the two deleted states are blocked. no_pass,
            // invalid and a null state still reach openMapCard.
            if (userVO.getUser_id().equals(messageListVO.getTo()?.getUser_info()?.getUser_id())) {
                val strState = messageListVO.getTo()?.getMap_info()?.state
                if (strState==state.author_deleted.name)
                    showTextToast(
                        getString(R.string.map_deleteed),
                    )
                else if (strState==state.self_deleted.name)
                    showTextToast(
                        getString(R.string.map_deleteed),
                    )
                else {
                    openMapCard(
                        messageListVO,
                    )
                }
            } else {
                // For other users the full isStateAvailable check applies, and a null state does
                // nothing.
                val strState = messageListVO.getTo()?.getMap_info()?.state
                if (strState != null) {
                    if (isStateAvailable(strState)) {
                        openMapCard(
                            messageListVO,
                        )
                    }
                }
            }
        }
    }

    /**
     * Title, empty-state icon and empty-state text are resources specific to system messages.
     */
    override fun getTitleRes(): Int {
        return R.string.sys_msg
    }

    override fun getErrorIconRes(): Int {
        return R.drawable.icon_null_pointer_sys
    }

    override fun getErrorTextRes(): Int {
        return R.string.sys_status_layout_no_data
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
