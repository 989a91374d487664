package app.message.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemMapAssistantBinding
import app.databinding.ItemMapAssistantMapDeleteBinding
import com.hjq.base.action.ClickAction
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.message.MessageListVO

/**
 * The group assistant: requests to join my groups. A request shows who asks, the group (and the
 * place they ask from) and, while it waits, agree / refuse; once answered, the answer. A request
 * for a group that was deleted shows only who asked and that the group is gone.
 *
 * Views given to the click action set with [setClickAction]: agree and refuse carry the message
 * under R.id.tag_view_vo and its position under R.id.tag_view_position; the user's avatar and
 * name, the group and the place carry the message as their plain tag.
 */
class MapAssistantAdapter : BaseProviderMultiAdapter<MessageListVO>() {

    private var clickAction: ClickAction? = null

    init {
        addItemProvider(RequestProvider())
        addItemProvider(DeletedMapProvider())
    }

    fun setClickAction(clickAction: ClickAction?) {
        this.clickAction = clickAction
    }

    override fun getItemType(data: List<MessageListVO>, position: Int): Int {
        val state = data[position].to?.map_info?.state
        return if (state == ArticleNewVO.state.author_deleted.name || state == ArticleNewVO.state.self_deleted.name) {
            TYPE_DELETED
        } else {
            TYPE_REQUEST
        }
    }

    private fun listen(vararg views: View) {
        clickAction?.setOnClickListener(*views)
    }

    private inner class RequestProvider : BaseItemProvider<MessageListVO>() {
        override val itemViewType = TYPE_REQUEST
        override val layoutId = R.layout.item_map_assistant

        override fun convert(helper: BaseViewHolder, item: MessageListVO) {
            val binding: ItemMapAssistantBinding = DataBindingUtil.bind(helper.itemView) ?: return
            binding.setMessage(item)
            val position = getItemPosition(item)
            for (button in arrayOf(binding.assistantAgree, binding.assistantRefuse)) {
                button.setTag(R.id.tag_view_vo, item)
                button.setTag(R.id.tag_view_position, position)
            }
            for (view in arrayOf(binding.assistantUserImg, binding.assistantUserName, binding.assistantMapLl, binding.assistantLlMapAddress)) {
                view.tag = item
            }
            listen(binding.assistantAgree, binding.assistantRefuse, binding.assistantUserImg,
                binding.assistantUserName, binding.assistantMapLl, binding.assistantLlMapAddress)
            binding.executePendingBindings()
        }
    }

    private inner class DeletedMapProvider : BaseItemProvider<MessageListVO>() {
        override val itemViewType = TYPE_DELETED
        override val layoutId = R.layout.item_map_assistant_map_delete

        override fun convert(helper: BaseViewHolder, item: MessageListVO) {
            val binding: ItemMapAssistantMapDeleteBinding = DataBindingUtil.bind(helper.itemView) ?: return
            binding.setMessage(item)
            binding.setMsgTitle(if (item.title.isNullOrEmpty()) item.content else item.title)
            binding.setChecked(null)
            binding.assistantUserImg.tag = item
            binding.assistantUserName.tag = item
            listen(binding.assistantUserImg, binding.assistantUserName)
            binding.executePendingBindings()
        }
    }

    companion object {
        private const val TYPE_REQUEST = 1
        private const val TYPE_DELETED = 2
    }
}
