/*
 * Shows the activity-module message list on top of `BaseRecyclerFragment`, which drives loading
 * through the request, response class and parser supplied here. After each successful list load,
 * it sends a `ReadMessageApi` GET for the same module. Tapping an item opens its activity or
 * notice URL through `WidgetEventFactory`. The view setup insets the list by 12dp and adds a
 * vertical divider.
 */
package app.message.list

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.article.BaseRecyclerFragment
import app.core.common.http.request.ApiRequest
import app.message.MessageType
import app.message.adapter.MessageListAdapter
import com.app.core.widget.DividerItemDecoration
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.message.MessageListVO
import com.elveria.sheshu.http.request.message.MessageListApi
import com.elveria.sheshu.http.request.message.ReadMessageApi
import com.elveria.sheshu.http.response.message.MessageListResponse
import com.elveria.sheshu.http.response.message.ReadMessageResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ConvertUtils
import com.hjq.http.config.IRequestApi

class MessageListFragment : BaseRecyclerFragment() {
    /**
     * The base handling runs first. Only list responses start the read call, so the
     * `ReadMessageResponse` that comes back through here does not start another one.
     */
    override fun onSucceed(data: Any?, req: IRequestApi) {
        super.onSucceed(data, req)
        if (req is MessageListApi) {
            markActivityMessagesRead()
        }
    }

    override fun isImmersionEnabled(): Boolean {
        // Inverts whatever the base class reports for immersion.
        return !super.isImmersionEnabled()
    }

    private fun markActivityMessagesRead() {
        ReadMessageApi().apply {
            // This module must match the one in `createRequest` so that the module being marked
            // read is the one just listed.
            msg_module = MessageListApi.MsgModule.activity.desc()
        }.also {
            requestGet(it, ReadMessageResponse::class.java)
        }
    }


    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return MessageListAdapter()
    }

    override fun createRequest(): ApiRequest {
        return MessageListApi().apply {
            msg_module = MessageListApi.MsgModule.activity.desc()
        }
    }

    override fun getDataClass() = MessageListResponse::class.java
    override fun parseList(result: Any): List<*>? {
        // The cast relies on `getDataClass` returning `MessageListResponse`; a null `data` yields
        // a null list.
        return (result as MessageListResponse).data
    }

    override fun initView() {
        super.initView()
        (recyclerView.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            topMargin = ConvertUtils.dp2px(12f)
            leftMargin = ConvertUtils.dp2px(12f)
            rightMargin = ConvertUtils.dp2px(12f)

            recyclerView.layoutParams = this
        }

        recyclerView.addItemDecoration(
            DividerItemDecoration(context, RecyclerView.VERTICAL, R.drawable.drawable_itemdecoration)
        )

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, out BaseViewHolder>, view: View, position: Int) {
        // The cast assumes every adapter item is a `MessageListVO`.
        val item: MessageListVO = adapter.getItem(position) as MessageListVO
        val msgTag = item.msg_tag
        // Award and promotion tags open `activity_info.activity_url`; every other tag opens
        // `activity_notice_info.jump_url`. A null or empty URL opens nothing.
        if (msgTag == MessageType.activity_award.value || msgTag == MessageType.activity_promotion.value) {
            item.from?.activity_info?.activity_url?.apply {
                if (isNotEmpty()) {
                    WidgetEventFactory.Builder(context)
                        .withItemCodeNumber(995)
                        .putBundleValue("url", this)
                        .open()
                }
            }
        } else {
            item.from?.activity_notice_info?.jump_url?.apply {
                if (isNotEmpty()) {
                    WidgetEventFactory.Builder(context)
                        .withItemCodeNumber(995)
                        .putBundleValue("url", this)
                        .open()
                }
            }
        }
    }


    //<editor-fold desc="标题资源">
    override fun getTitleRes(): Int {
        // Uses the same string as the activity row title in the message overview.
        return R.string.map_activity
    }
    //</editor-fold>

    //<editor-fold desc="空布局 标题 / 图标">
    override fun getErrorIconRes(): Int {
        // Icon and text shown by the base status layout when the list is empty.
        return R.drawable.status_empty_normal
    }

    override fun getErrorTextRes(): Int {
        return R.string.sys_status_layout_no_data
    }
    //</editor-fold>
    override fun onDestroyView() {
        super.onDestroyView()

    }

}
