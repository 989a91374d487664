/*
 * Binds each activity message to a data-binding row. convert hands the whole MessageListVO to the
 * layout's message variable and then applies it at once.
 */
package app.message.adapter

import app.databinding.ItemMsgActivityBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.message.MessageListVO

/** The activity messages: the activity's icon, title, text and time. */
class MessageListAdapter :
    BaseQuickAdapter<MessageListVO, BaseDataBindingHolder<ItemMsgActivityBinding>>(R.layout.item_msg_activity) {

    override fun convert(holder: BaseDataBindingHolder<ItemMsgActivityBinding>, item: MessageListVO) {
        // A holder without a binding leaves the row untouched instead of failing.
        val binding = holder.dataBinding ?: return
        binding.setMessage(item)
        // Applying the bindings now, rather than on the next frame, keeps a recycled row from
        // briefly showing the previous item.
        binding.executePendingBindings()
    }
}
