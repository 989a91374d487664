/*
 * Lists official notices in a BaseRecyclerFragment screen. The request targets the official
 * module, replies decode as MessageListResponse, and rows render through OfficialMessageAdapter.
 * Each successful list load is followed by a ReadMessageApi call for the same module. Tapping a
 * row opens the notice's jump_url, through the event factory when the notice is an activity and in
 * BrowserActivity otherwise.
 */
package app.message.list

import android.view.View
import android.widget.RelativeLayout
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.message.MessageListVO
import com.elveria.sheshu.http.request.message.MessageListApi
import com.elveria.sheshu.http.request.message.ReadMessageApi
import com.elveria.sheshu.http.response.message.MessageListResponse
import com.elveria.sheshu.http.response.message.ReadMessageResponse
import com.elveria.sheshu.ui.activity.BrowserActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ConvertUtils
import app.home.article.BaseRecyclerFragment
import app.widget.event.WidgetEventFactory
import app.message.adapter.OfficialMessageAdapter
import app.core.common.http.request.ApiRequest
import com.app.core.widget.DividerItemDecoration
import com.hjq.http.config.IRequestApi

/**
 * 消息模块 - 官方
 */
class OfficialMessageFragment : BaseRecyclerFragment(){

    private fun markMessagesRead() {
        val readMessageApi = ReadMessageApi()
        // Matches the module used in createRequest, so the read call targets the official list.
        readMessageApi.msg_module=MessageListApi.MsgModule.official.desc()
        requestGet(readMessageApi, ReadMessageResponse::class.java)
    }

    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }


    override fun onSucceed(data: Any?, request: IRequestApi) {
        super.onSucceed(data, request)
        // Only list responses trigger the read call, not other requests that finish here.
        if (request is MessageListApi) {
            markMessagesRead()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return OfficialMessageAdapter()
    }

    override fun createRequest(): ApiRequest {
        val request = MessageListApi()
        request.msg_module=MessageListApi.MsgModule.official.desc()
        return request
    }

    override fun getDataClass(): Class<out HttpData<*>> {
        return MessageListResponse::class.java
    }

    override fun parseList(`object`: Any): List<*>? {
        // Throws if the reply is not a MessageListResponse, so this cast must agree with
        // getDataClass.
        return (`object` as MessageListResponse).data
    }

    override fun getTitleRes() = R.string.message_official

    override fun initView() {
        super.initView()

        val layoutParams = recyclerView.layoutParams as? RelativeLayout.LayoutParams
        // Margins apply only when the parent is a RelativeLayout; otherwise the list keeps its
        // original margins.
        layoutParams?.let {
            layoutParams.topMargin = ConvertUtils.dp2px(12f) // 设置顶部 margin
            layoutParams.leftMargin = ConvertUtils.dp2px(12f) // 设置左边距
            layoutParams.rightMargin = ConvertUtils.dp2px(12f) // 设置右边距

            // Reassigning the params makes the new margins take effect on the next layout pass.
            recyclerView.layoutParams = layoutParams
        }
        // Draws drawable_itemdecoration between rows.
        val decoration = DividerItemDecoration(context, 1, R.drawable.drawable_itemdecoration)
        recyclerView.addItemDecoration(decoration)
    }


    //点击官方消息列表  根据 is_activity 来决定点击事件
    override fun onItemClick(adapter: BaseQuickAdapter<*, out BaseViewHolder>, view: View, position: Int) {
        val messageListVO = adapter.getItem(position) as MessageListVO
        // Rows whose message has no from or no official_notice_info do nothing on tap.
        val officialNoticeInfoVO = messageListVO.from?.official_notice_info
        officialNoticeInfoVO?.let {
            // Activities go through the event factory with the link under the key url. Other
            // notices open in BrowserActivity with the notice title, or the official-message
            // string when the title is null. requireActivity throws if the fragment is detached.
            if (it.is_activity()) {
                // 跳转到活动页面
                WidgetEventFactory
                    .Builder(context)
                    .withItemCodeNumber(995)
                    .putBundleValue("url", it.jump_url)
                    .open()
            } else {
                // 跳转到普通条目
                BrowserActivity.start(requireActivity(),it.jump_url,it.title ?: getString(R.string.message_official))
            }
        }
    }

    override fun getErrorIconRes(): Int {
        return R.drawable.status_empty_normal
    }


    override fun getErrorTextRes(): Int {
        return R.string.sys_status_layout_no_data
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
