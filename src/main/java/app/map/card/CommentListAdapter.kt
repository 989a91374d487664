package app.map.card

import app.databinding.CommentItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.message.MessageListVO

/**
 * Rows of a user's comments on the profile: the comment, what it was written under (a post or a
 * comment) with its author, and the time.
 */
class CommentListAdapter : BaseQuickAdapter<MessageListVO, BaseDataBindingHolder<CommentItemBinding>>(R.layout.comment_item) {

    override fun convert(holder: BaseDataBindingHolder<CommentItemBinding>, item: MessageListVO) {
        val binding = holder.dataBinding ?: return
        binding.setMessageListVO(item)
        binding.executePendingBindings()
    }
}
