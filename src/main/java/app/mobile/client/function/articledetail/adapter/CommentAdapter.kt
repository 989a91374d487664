package app.mobile.client.function.articledetail.adapter

import android.view.View
import app.databinding.CommentRowBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapMessageVo

/**
 * Rows of article comments or of one comment's replies (R.layout.comment_row_item). Every tap is
 * handed to the [CommentAdapterListener] as one of the actions below ([reply], [user], [more],
 * [like], [replies]) with the row's item position and this adapter. A long press anywhere on a
 * row is [more] too, so the menu stays reachable where the more icon is hidden.
 */
class CommentAdapter : BaseQuickAdapter<MapMessageVo, BaseDataBindingHolder<CommentRowBinding>>(R.layout.comment_row_item) {

    /** Told which action a row asked for; [obj1] is the adapter the row belongs to. */
    interface CommentAdapterListener {
        fun onChildClick(vo: MapMessageVo, position: Int, actionid: Int, obj1: Any)
    }

    companion object {
        private const val ACTION_REPLY = 1
        private const val ACTION_USER = 2
        private const val ACTION_MORE = 3
        private const val ACTION_LIKE = 4
        private const val ACTION_REPLIES = 5

        /** Reply to the row's comment (the reply button or the text). */
        @JvmStatic
        fun reply(): Int = ACTION_REPLY

        /** Open the writer's page (avatar or name). */
        @JvmStatic
        fun user(): Int = ACTION_USER

        /** The row's more menu (the more icon, or a long press). */
        @JvmStatic
        fun more(): Int = ACTION_MORE

        /** Like the comment, or take the like back. */
        @JvmStatic
        fun like(): Int = ACTION_LIKE

        /** Open the comment's replies (the reply count or the "see replies" link). */
        @JvmStatic
        fun replies(): Int = ACTION_REPLIES
    }

    /**
     * The comment whose replies this adapter lists, or null for a list of comments. A reply to
     * that comment itself is shown without a "回复 name" label, and the "see replies" link shows
     * only in a list of comments.
     */
    var commentId: String? = null

    private var showAvatar = true
    private var showMoreMenu = true
    private var showLikeCount = true
    private var listener: CommentAdapterListener? = null

    fun setShowAvatar(show: Boolean) {
        showAvatar = show
    }

    fun setShowMoreMenu(show: Boolean) {
        showMoreMenu = show
    }

    fun setShowLikeCount(show: Boolean) {
        showLikeCount = show
    }

    fun setListener(listener: CommentAdapterListener?) {
        this.listener = listener
    }

    override fun convert(holder: BaseDataBindingHolder<CommentRowBinding>, item: MapMessageVo) {
        val binding = holder.dataBinding ?: return
        binding.vo = item
        binding.executePendingBindings()
        binding.llHead.visibility = View.GONE
        binding.ivAvatar.visibility = if (showAvatar) View.VISIBLE else View.GONE
        binding.ivMore.visibility = if (showMoreMenu) View.VISIBLE else View.GONE
        binding.tvLikeCount.visibility = if (showLikeCount) View.VISIBLE else View.GONE
        val replyTo = item.reply_user_info?.username
        if (!replyTo.isNullOrEmpty() && item.parent_id != null && item.parent_id != commentId) {
            binding.tvReplyTo.visibility = View.VISIBLE
            binding.tvReplyTo.text = context.getString(R.string.feed2_reply_to, replyTo)
        } else {
            binding.tvReplyTo.visibility = View.GONE
        }
        binding.tvMoreMessage.visibility =
            if (commentId == null && item.children_count > 0) View.VISIBLE else View.GONE

        binding.llReply.setOnClickListener { notify(holder, item, ACTION_REPLY) }
        binding.tvComment.setOnClickListener { notify(holder, item, ACTION_REPLY) }
        binding.ivAvatar.setOnClickListener { notify(holder, item, ACTION_USER) }
        binding.tvUserName.setOnClickListener { notify(holder, item, ACTION_USER) }
        binding.ivMore.setOnClickListener { notify(holder, item, ACTION_MORE) }
        binding.ivLike.setOnClickListener { notify(holder, item, ACTION_LIKE) }
        binding.tvLikeCount.setOnClickListener { notify(holder, item, ACTION_LIKE) }
        binding.tvReplyNum.setOnClickListener { notify(holder, item, ACTION_REPLIES) }
        binding.tvMoreMessage.setOnClickListener { notify(holder, item, ACTION_REPLIES) }
        val longClick = View.OnLongClickListener {
            notify(holder, item, ACTION_MORE)
            true
        }
        binding.root.setOnLongClickListener(longClick)
        binding.tvComment.setOnLongClickListener(longClick)
    }

    /** The position is read at tap time (the row's place among the items, headers not counted). */
    private fun notify(holder: BaseDataBindingHolder<CommentRowBinding>, item: MapMessageVo, action: Int) {
        val position = holder.bindingAdapterPosition - headerLayoutCount
        if (position < 0) return
        listener?.onChildClick(item, position, action, this)
    }
}
