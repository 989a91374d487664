package app.message.adapter

import app.databinding.ItemMsgArticleBinding
import com.hjq.base.action.ClickAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.message.MessageListVO

/**
 * The notices about my posts: who it is from, the notice, the post and its group. The sender's
 * avatar and name, the post (item_rl) and the group (ll_map) carry the message as their tag and go
 * to the click action set with [setClickAction].
 */
class ArticleMessageAdapter :
    BaseQuickAdapter<MessageListVO, BaseDataBindingHolder<ItemMsgArticleBinding>>(R.layout.item_msg_article) {

    private var clickAction: ClickAction? = null

    fun setClickAction(clickAction: ClickAction?) {
        this.clickAction = clickAction
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMsgArticleBinding>, item: MessageListVO) {
        val binding = holder.dataBinding ?: return
        binding.setMessage(item)
        clickAction?.let { click ->
            val views = arrayOf(binding.authorAvatarUrl, binding.authorUsername, binding.itemRl, binding.llMap)
            views.forEach { it.tag = item }
            click.setOnClickListener(*views)
        }
        binding.executePendingBindings()
    }
}
