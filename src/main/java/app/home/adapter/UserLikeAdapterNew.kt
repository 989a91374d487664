package app.home.adapter

import app.databinding.LikeItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.message.MessageListVO

/**
 * Rows of a user's likes on the profile: the liked post (or the liked comment under it), its
 * author and the time.
 */
class UserLikeAdapterNew : BaseQuickAdapter<MessageListVO, BaseDataBindingHolder<LikeItemBinding>>(R.layout.like_item) {

    override fun convert(holder: BaseDataBindingHolder<LikeItemBinding>, item: MessageListVO) {
        val binding = holder.dataBinding ?: return
        binding.setMessage(item)
        binding.executePendingBindings()
    }
}
