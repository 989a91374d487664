package app.arg.home.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.client.core.util.TimeFormatter
import app.databinding.ItemConversationBinding
import app.message.adapter2.MessageItemProvider
import app.message.list2.MessageListHolder
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.message.CONVERSATION
import com.elveria.sheshu.http.module.message.MessageVO
import java.util.Date

/**
 * The message list: rows of the app's own message modules (system, official, group assistant,
 * activity) and IM conversations. Its rows are the list of a [MessageListHolder], which changes
 * them in place and tells this adapter.
 */
class MessageListAdapter : BaseProviderMultiAdapter<MessageVO>() {

    private var holder: MessageListHolder? = null

    init {
        addItemProvider(MessageItemProvider())
        addItemProvider(ConversationItemProvider())
    }

    /** A row of no message module (the game inbox's pinned group chat) is drawn as a conversation. */
    override fun getItemType(data: List<MessageVO>, position: Int): Int =
        if (data[position].msg_module == null) CONVERSATION else data[position].itemType

    /** Shows [holder]'s rows, and has the holder tell this adapter of changes. */
    fun setHolder(holder: MessageListHolder) {
        this.holder = holder
        holder.registerAdapter(this)
        setNewInstance(holder.getMessages())
    }

    fun getHolder(): MessageListHolder? = holder

    /** An IM conversation: avatar, name, newest message, its time and the unread badge. */
    private class ConversationItemProvider : BaseItemProvider<MessageVO>() {

        override val itemViewType = CONVERSATION

        override val layoutId = R.layout.item_conversation

        override fun convert(helper: BaseViewHolder, item: MessageVO) {
            val binding: ItemConversationBinding = DataBindingUtil.bind(helper.itemView) ?: return
            binding.setMessage(item)
            binding.titleText.text = item.title
            binding.contextText.text = item.lastMessage.extra
            binding.timeText.text =
                if (item.lastMessage.msgTime > 0) TimeFormatter.format(Date(item.lastMessage.msgTime * 1000L)) else ""
            ImageLoader.loadAvatar(binding.avatar, item.avatarUrl)
            binding.unread.visibility = if (item.unRead > 0) View.VISIBLE else View.GONE
            binding.unread.text = item.unRead.toString()
            binding.notDisturb.visibility = View.GONE
            binding.msgCount.visibility = View.GONE
            binding.executePendingBindings()
        }
    }
}
