/*
 * Binds comment and reply notifications to a row: a thumbnail string in bind.text, a type label,
 * the commenter's text and, for replies, a quoted copy of the comment being answered. msg_tag
 * selects one of four known message types; any other tag falls back to the raw comment content and
 * the item's title. Comment texts pass through ArticleStateChecker with the comment's state, so
 * the text can vary with that state. When clickAction is set, the avatar and username carry the
 * sender's user_info as their tag for the shared listener.
 */
package app.message.adapter

import android.view.View
import app.databinding.MsgCommentItemBinding
import app.message.MessageType
import app.util.ArticleStateChecker
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.message.MessageListVO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hjq.base.action.ClickAction

class MsgCommentAdapter : BaseQuickAdapter<MessageListVO?, BaseDataBindingHolder<MsgCommentItemBinding>>(R.layout.msg_comment_item) {
    var clickAction: ClickAction? = null
    override fun convert(holder: BaseDataBindingHolder<MsgCommentItemBinding>, item: MessageListVO?) {
        val bind = holder.dataBinding!!
        bind.messageList = item
        // Reset first because holders are reused; a row without images would otherwise keep the
        // previous row's thumbnail.
        bind.text = ""
        // Only the first image of the target article is used as the thumbnail.
        item?.to?.article_info?.img_info?.firstOrNull()?.let {
            bind.text = it.url
        }
        // The state overrides the image URL: author_deleted and self_deleted both give img_delete,
        // no_pass gives img_violations, and any other state keeps the URL. The drawable id is
        // stored as its decimal string in the same field that holds URLs.
        if (item?.to?.article_info?.state != null) {
            if (item.to?.article_info?.state == ArticleNewVO.state.author_deleted.name) {
                bind.text = R.drawable.img_delete.toString()
            } else if (item.to?.article_info?.state == ArticleNewVO.state.self_deleted.name) {
                bind.text = R.drawable.img_delete.toString()
            } else if (item.to?.article_info?.state == ArticleNewVO.state.no_pass.name) {
                bind.text = R.drawable.img_violations.toString()
            }
        }
        // Hidden by default; only the two reply branches make the quoted line visible.
        bind.messageContent?.visibility = View.GONE
        if (item?.msg_tag == MessageType.article_comment.value) {
            bind.type = context.getString(R.string.comment_your_article)
            bind.messageContent?.visibility = View.GONE
            var ctext: String? = null
            // Both state and content must be present; otherwise ctext stays null and the comment
            // text view is cleared.
            if (item.from?.comment_info?.state != null && item.from?.comment_info?.content != null) {
                ctext = ArticleStateChecker.articleCommentText(context, item.from?.comment_info?.state!!, item.from?.comment_info?.content!!)
            }
            bind.commentContent?.text = ctext
        } else if (item?.msg_tag == MessageType.article_comment_reply.value) {
            bind.type = context.getString(R.string.repley_yourcoment)
            bind.messageContent?.visibility = View.VISIBLE
            var ctext: String? = null
            if (item.from?.comment_info?.state != null && item.from?.comment_info?.content != null) {
                ctext = ArticleStateChecker.articleCommentText(context, item.from?.comment_info?.state!!, item.from?.comment_info?.content!!)
            }
            bind.commentContent?.text = ctext
            var btext: String? = null
            if (item.to?.comment_info?.state != null) {
                // The quote gets a "| " prefix, and missing content becomes empty, so "nice" shows
                // as "| nice" and a null content as "| ". Without a state, btext stays null.
                btext = ArticleStateChecker.quotedCommentText(context, item.to?.comment_info?.state!!, "| " + (item.to?.comment_info?.content ?: ""))
            }
            bind.messageContent?.text = btext
        } else if (item?.msg_tag == MessageType.map_comment.value) {
            bind.type = context.getString(R.string.map_comment)
            bind.messageContent?.visibility = View.GONE
            var ctext: String? = null
            if (item.from?.comment_info?.state != null && item.from?.comment_info?.content != null) {
                ctext = ArticleStateChecker.mapCommentText(context, item.from?.comment_info?.state!!, item.from?.comment_info?.content!!)
            }
            bind.commentContent?.text = ctext
        } else if (item?.msg_tag == MessageType.map_comment_reply.value) {
            bind.type = context.getString(R.string.map_comment_reply)
            bind.messageContent?.visibility = View.VISIBLE
            // Map replies swap the thumbnail for the map's image URL. The map's state can then
            // override it with the same rules as the article state. If neither map field is
            // present, the article-based value set above remains.
            if (item.to?.map_info?.img_info?.url != null) {
                bind.text = item.to?.map_info?.img_info?.url
            }
            if (item.to?.map_info?.state != null) {
                if (item.to?.map_info?.state == ArticleNewVO.state.author_deleted.name) {
                    bind.text = R.drawable.img_delete.toString()
                } else if (item.to?.map_info?.state == ArticleNewVO.state.self_deleted.name) {
                    bind.text = R.drawable.img_delete.toString()
                } else if (item.to?.map_info?.state == ArticleNewVO.state.no_pass.name) {
                    bind.text = R.drawable.img_violations.toString()
                }
            }
            var ctext: String? = null
            if (item.from?.comment_info?.state != null && item.from?.comment_info?.content != null) {
                ctext = ArticleStateChecker.mapCommentText(context, item.from?.comment_info?.state!!, item.from?.comment_info?.content!!)
            }
            bind.commentContent?.text = ctext
            var btext: String? = null
            if (item.to?.comment_info?.state != null) {
                btext = ArticleStateChecker.quotedCommentText(context, item.to?.comment_info?.state!!, "| " + (item.to?.comment_info?.content ?: ""))
            }
            bind.messageContent?.text = btext
        } else {
            bind.commentContent?.text = item?.from?.comment_info?.content
            bind.type = item?.title
        }
        clickAction?.let {
            bind.authorAvatar?.tag = item?.from?.user_info
            bind.authorUsername?.tag = item?.from?.user_info
            it.setOnClickListener(bind.authorAvatar, bind.authorUsername)
        }
        // Runs the pending bindings at once, so the row shows this item's values before it is
        // drawn.
        bind.executePendingBindings()

    }
}
