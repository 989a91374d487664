/*
 * Binds each official notice into an offcial_msg_item data-binding row. The row gets both the
 * whole message and the one line of text to show.
 */
package app.message.adapter

import app.databinding.OfficialMsgItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.message.MessageListVO

/** The official notices: the notice's text, with a line under those that open a page. */
class OfficialMessageAdapter :
    BaseQuickAdapter<MessageListVO, BaseDataBindingHolder<OfficialMsgItemBinding>>(R.layout.offcial_msg_item) {

    override fun convert(holder: BaseDataBindingHolder<OfficialMsgItemBinding>, item: MessageListVO) {
        val binding = holder.dataBinding ?: return
        binding.setMessageList(item)
        // The content is preferred. A null or empty content falls back to the title, so a notice
        // that has only a title still shows text.
        binding.setText(if (item.content.isNullOrEmpty()) item.title else item.content)
        binding.executePendingBindings()
    }
}
