package app.message.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.arg.home.adapter.MessageListAdapter
import app.home.article.BaseTitleBarFragment
import app.message.list2.MessageListHolder
import app.widget.event.WidgetEventFactory
import com.app.core.ui.unread.UnreadCountManager
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.message.MessageVO
import com.elveria.sheshu.http.module.message.MsgTypeVO
import com.elveria.sheshu.http.module.message.SHESHU_MESSAGE
import com.elveria.sheshu.http.request.message.MessageApi
import com.elveria.sheshu.http.request.message.MessageListApi.MsgModule
import com.elveria.sheshu.http.response.message.MessageResponse
import com.hjq.http.config.IRequestApi

/**
 * The message centre (router code 63): likes, comments, notices about my posts and new fans as
 * four entries on top, system, official, group assistant and activity messages as rows below,
 * each with its unread count. Tapping one opens its list, which marks its messages read, so the
 * counts asked for again when this page shows (MessageApi) drop.
 */
class MessageFragment : BaseTitleBarFragment<AppActivity<*>>() {

    /** The entries on top: module, view id, name, icon. */
    private class Entry(val module: MsgModule, val viewId: Int, val label: Int, val icon: Int)

    private val entries = listOf(
        Entry(MsgModule.like, R.id.msg_entry_like, R.string.like_praise, R.drawable.msg_centre_like),
        Entry(MsgModule.comment, R.id.msg_entry_comment, R.string.comment, R.drawable.msg_centre_comment),
        Entry(MsgModule.article, R.id.msg_entry_article, R.string.dynmicwidget, R.drawable.msg_centre_article),
        Entry(MsgModule.fan, R.id.msg_entry_fans, R.string.msg_centre_fans, R.drawable.msg_centre_fans),
    )

    private val holder = MessageListHolder()
    private lateinit var moduleAdapter: MessageListAdapter

    override fun getLayoutId(): Int = R.layout.message_centre_fragment

    override fun initView() {
        for (entry in entries) {
            val view = findViewById<View>(entry.viewId)
            view.findViewById<ImageView>(R.id.entry_icon)?.setImageResource(entry.icon)
            view.findViewById<TextView>(R.id.entry_label)?.setText(entry.label)
            view.setOnClickListener { openList(entry.module.desc()) }
        }
        moduleAdapter = MessageListAdapter()
        moduleAdapter.setHolder(holder)
        moduleAdapter.setOnItemClickListener { _, _, position ->
            openList(holder.getMessages().getOrNull(position)?.msg_module)
        }
        val list = findViewById<RecyclerView>(R.id.msg_module_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = moduleAdapter
        showCounts(emptyList())
    }

    override fun onResume() {
        super.onResume()
        // Asked again each time the page shows: a list opened from here has marked its messages
        // read meanwhile. PUT, as the home sends MessageApi.
        requestDelete(MessageApi(), MessageResponse::class.java)
    }

    override fun onSucceed(result: Any?, request: IRequestApi?) {
        if (result is MessageResponse) {
            showCounts(result.data ?: emptyList())
            UnreadCountManager.counter.setTotal(result.total)
        } else {
            super.onSucceed(result, request)
        }
    }

    /** The entries' badges and the rows, from the modules' unread counts (a missing module: 0). */
    private fun showCounts(types: List<MsgTypeVO>) {
        val byModule = types.associateBy { it.msg_module }
        for (entry in entries) {
            val count = findViewById<View>(entry.viewId).findViewById<TextView>(R.id.entry_count) ?: continue
            val total = byModule[entry.module.desc()]?.total ?: 0

            count.visibility = if (total > 0) View.VISIBLE else View.GONE
            count.text = total.toString()
        }
        val rows = ArrayList<MessageVO>()
        for (module in ROW_MODULES) {
            val type = byModule[module.desc()]
            rows.add(MessageVO().apply {
                itemType = SHESHU_MESSAGE
                msg_module = module.desc()
                title = type?.title
                total = type?.total ?: 0
            })
        }
        holder.replaceMessages(rows)
    }

    private fun openList(module: String?) {
        val code = when (module) {
            MsgModule.like.desc() -> 28
            MsgModule.comment.desc() -> 29
            MsgModule.article.desc() -> 30
            MsgModule.fan.desc() -> 38
            MsgModule.system.desc() -> 21
            MsgModule.official.desc() -> 33
            MsgModule.map.desc() -> 34
            MsgModule.activity.desc() -> 43
            else -> return
        }
        WidgetEventFactory.Builder(context).withItemCodeNumber(code).open()
    }

    companion object {
        /** The modules shown as rows, in this order. */
        private val ROW_MODULES = listOf(MsgModule.system, MsgModule.official, MsgModule.map, MsgModule.activity)
    }
}
