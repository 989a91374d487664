/*
 * Shows system notices in four row layouts. getItemType picks a type from which part of the
 * message's target is set, and the provider registered for that type binds the row. The article,
 * comment and map providers pass their target view through listen. listen tags the view with the
 * message and hands it to the ClickAction stored by setClickListener. Because listen reads the
 * listener at bind time, rows bound before a listener is set get no click until they are bound
 * again.
 */
package app.message.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SysMsgArticleItemBinding
import app.databinding.SysMsgCommItemBinding
import app.databinding.SysMsgItemBinding
import com.hjq.base.action.ClickAction
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.message.MessageListVO

/**
 * The system notices, by what they are about: a group (sys_map_ll), a comment (sys_comm_ll), a post
 * (sys_article_ll), or nothing to open. The part about the group, comment or post carries the
 * message as its tag and goes to the click listener set with [setClickListener].
 */
class SystemMessageAdapter : BaseProviderMultiAdapter<MessageListVO>() {

    /**
     * Null until setClickListener is called; while it is null, listen only tags the view.
     */
    private var clickListener: ClickAction? = null

    /**
     * Rows are matched to providers by itemViewType, and each of the four TYPE_ constants has
     * exactly one provider here.
     */
    init {
        addItemProvider(PlainProvider())
        addItemProvider(ArticleProvider())
        addItemProvider(CommentProvider())
        addItemProvider(MapProvider())
    }

    fun setClickListener(clickListener: ClickAction?) {
        this.clickListener = clickListener
    }

    /**
     * The order of the checks decides rows whose target has several parts set: a target with both
     * map_info and article_info becomes a map row. A message whose to is null falls through to
     * plain.
     */
    override fun getItemType(data: List<MessageListVO>, position: Int): Int {
        val to = data[position].to
        return when {
            to?.map_info != null -> TYPE_MAP
            to?.comment_info != null -> TYPE_COMMENT
            to?.article_info != null -> TYPE_ARTICLE
            else -> TYPE_PLAIN
        }
    }

    /**
     * The tag is how a click handler gets the message back from the view. It is set again on every
     * bind, so a recycled view carries its current message.
     */
    private fun listen(view: View, item: MessageListVO) {
        view.tag = item
        clickListener?.setOnClickListener(view)
    }

    private inner class PlainProvider : BaseItemProvider<MessageListVO>() {
        override val itemViewType = TYPE_PLAIN
        override val layoutId = R.layout.sys_msg_item

        override fun convert(helper: BaseViewHolder, item: MessageListVO) {
            // A view that yields no data binding is left unbound.
            val binding: SysMsgItemBinding = DataBindingUtil.bind(helper.itemView) ?: return
            // An empty or null title falls back to the sys_msg string, so a plain row always has a
            // heading.
            binding.setMsgTypeName(if (item.title.isNullOrEmpty()) context.getString(R.string.sys_msg) else item.title)
            binding.setMessageListVo(item)
            binding.executePendingBindings()
        }
    }

    private inner class ArticleProvider : BaseItemProvider<MessageListVO>() {
        override val itemViewType = TYPE_ARTICLE
        override val layoutId = R.layout.sys_msg_article_item

        override fun convert(helper: BaseViewHolder, item: MessageListVO) {
            val binding: SysMsgArticleItemBinding = DataBindingUtil.bind(helper.itemView) ?: return
            binding.setMessageList(item)
            binding.setContent(item.content)
            // The article block is tagged and wired before the bindings are applied, on every
            // bind.
            listen(binding.articleLayout, item)
            binding.executePendingBindings()
        }
    }

    private inner class CommentProvider : BaseItemProvider<MessageListVO>() {
        override val itemViewType = TYPE_COMMENT
        override val layoutId = R.layout.sys_msg_comm_item

        override fun convert(helper: BaseViewHolder, item: MessageListVO) {
            val binding: SysMsgCommItemBinding = DataBindingUtil.bind(helper.itemView) ?: return
            binding.setMsgInfo(item)
            binding.setMsgText(item.content)
            // Only the comment block, not the whole row, is tagged and given the click listener.
            listen(binding.sysCommLayout, item)
            binding.executePendingBindings()
        }
    }

    /** A notice about a group: title, text and the group's name (sys_map_ll, opens the group). */
    private inner class MapProvider : BaseItemProvider<MessageListVO>() {
        override val itemViewType = TYPE_MAP
        override val layoutId = R.layout.sys_msg_map_item

        override fun convert(helper: BaseViewHolder, item: MessageListVO) {
            // This provider sets its views through the holder directly and applies no data
            // binding.
            helper.setText(R.id.msg_title, if (item.title.isNullOrEmpty()) context.getString(R.string.sys_msg) else item.title)
            helper.setText(R.id.tv_msg_content, item.content)
            // getItemType routes a row here only when map_info is set, so the group's name comes
            // from that map_info.
            helper.setText(R.id.map_title, item.to?.map_info?.title)
            // Only sys_map_ll gets the tag and the click, not the whole row.
            listen(helper.getView(R.id.sys_map_ll), item)
        }
    }

    /**
     * The values only need to differ from each other; they tie getItemType's answer to a
     * provider's itemViewType.
     */
    companion object {
        private const val TYPE_PLAIN = 1
        private const val TYPE_ARTICLE = 2
        private const val TYPE_COMMENT = 3
        private const val TYPE_MAP = 4
    }
}
