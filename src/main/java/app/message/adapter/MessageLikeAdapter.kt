/*
 * Fills one like-notification row of the item_msg_like layout from a MessageListVO. The image
 * comes from the first image of the `from` article. It is swapped for a drawable resource id (as a
 * string) when the `to` article's state is author_deleted, self_deleted or no_pass. When
 * clickAction is set, the row's click views are tagged with the item and registered with it. The
 * msg_tag then picks the title fallback and the ArticleStateChecker method that builds the content
 * text, and pending bindings are applied last.
 */
package app.message.adapter

import app.databinding.ItemMsgLikeBinding
import app.message.MessageType
import app.util.ArticleStateChecker
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.message.MessageListVO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hjq.base.action.ClickAction
import timber.log.Timber

class MessageLikeAdapter : BaseQuickAdapter<MessageListVO?, BaseDataBindingHolder<ItemMsgLikeBinding>>(R.layout.item_msg_like) {
    /**
     * Optional listener owner; while it is null, convert registers no click listeners and sets no
     * view tags.
     */
    public var clickAction : ClickAction? = null

    override fun convert(holder: BaseDataBindingHolder<ItemMsgLikeBinding>, item: MessageListVO?) {
        holder.dataBinding!!.setItem(item)
        // The image URL is reset before the lookups below, so a recycled holder does not keep the
        // previous row's image when this item has no `from` image.
        holder.dataBinding?.setImageUrl("")
        item?.from?.let {
            it.article_info?.let {
                it.img_info?.firstOrNull()?.let {
                    Timber.i("==========${it.url}")
                    holder.dataBinding?.setImageUrl(it.url)
                }
            }
        }

        // This runs after the `from` image step, so a deleted or rejected `to` article overrides
        // the picture with R.drawable.img_delete or R.drawable.violation_img. Any other state
        // keeps the URL already set (this.imageUrl).
        item?.to?.let {
            it.article_info?.let {
                it.state?.let {
                    holder.dataBinding?.apply {
                        setImageUrl(
                            when(it){
                                ArticleNewVO.state.author_deleted.name -> R.drawable.img_delete.toString()
                                ArticleNewVO.state.self_deleted.name -> R.drawable.img_delete.toString()
                                ArticleNewVO.state.no_pass.name -> R.drawable.violation_img.toString()
                                else -> this.imageUrl
                            }
                        )
                    }
                }
            }
        }
        // Both views are tagged with the bound item before being handed to clickAction, so the
        // item can be read back from whichever view was clicked.
        if (clickAction!=null) {
            holder.dataBinding!!.apply {
                clickView.setTag(item)
                clickText?.setTag(item)
            }
            clickAction!!.setOnClickListener(holder.dataBinding!!.clickView, holder.dataBinding!!.clickText)
        }

        when (item?.msg_tag) {
            MessageType.like_article.value -> {
                // An empty or null server title falls back to a localized string. For example,
                // title "" shows R.string.like_your_article.
                holder.dataBinding?.setTitle(if (item?.title.isNullOrEmpty()) context.getString(R.string.like_your_article) else item?.title)

                holder.dataBinding?.contentText?.let {


                    // 作者自己删除，审核不通过，管理员删除
                    var content: String? = null
                    // The article title is preferred over its body. If both are null,
                    // getArticleText gets "". If the state is null, content stays null and the
                    // text view is cleared.
                    item?.to?.article_info?.state?.let { state ->
                        content = if (item?.to?.article_info?.title.isNullOrEmpty()) item?.to?.article_info?.content else item?.to?.article_info?.title
                        content = ArticleStateChecker.getArticleText(context, state, content ?: "")
                    }


                    it.text = content
                }
            }

            MessageType.like_article_comment.value -> {
                holder.dataBinding?.setTitle(if (item?.title.isNullOrEmpty()) context.getString(R.string.like_your_comment) else item?.title)
                holder.dataBinding?.contentText?.let {
                    // 作者自己删除，审核不通过，管理员删除
                    var content: String? = null
                    // Content text is built only when both the comment state and the comment
                    // content are non-null. Otherwise the text is set to null, which clears text
                    // left over from a recycled row.
                    item?.to?.comment_info?.state?.let { state ->
                        item?.to?.comment_info?.content?.let { text ->
                            content = ArticleStateChecker.getCommentText(
                                context,
                                state,
                                text

                            )
                        }
                    }
                    it.text = content
                }
            }

            MessageType.like_article_comment_reply.value -> {
                holder.dataBinding?.setTitle(if (item?.title.isNullOrEmpty()) context.getString(R.string.like_your_comment_reply) else item?.title)
                holder.dataBinding?.contentText?.let {
                    // 作者自己删除，审核不通过，管理员删除
                    var content: String? = null
                    item?.to?.comment_info?.state?.let { state ->
                        item?.to?.comment_info?.content?.let { text ->
                            content = ArticleStateChecker.getReplyText(
                                context,
                                state,
                                text
                            )
                        }
                    }
                    it.text = content
                }
            }

            // This type uses getReplyText, the same as comment replies. Only the fallback title,
            // like_your_map_comment, differs.
            MessageType.map_comment_audit.value -> {
                holder.dataBinding?.setTitle(if (item?.title.isNullOrEmpty()) context.getString(R.string.like_your_map_comment) else item?.title)
                holder.dataBinding?.contentText?.let {
                    // 作者自己删除，审核不通过，管理员删除
                    var content: String? = null
                    item?.to?.comment_info?.state?.let { state ->
                        item?.to?.comment_info?.content?.let { text ->
                            content =
                                ArticleStateChecker.getReplyText(
                                    context,
                                    state,
                                    text
                                )
                        }
                    }
                    it.text = content
                }
            }

            else -> {
                item?.title
            }
        }
        // Applies the binding values immediately rather than on the next frame, so a rebound row
        // never draws with the previous item's data.
        holder.dataBinding?.executePendingBindings()

    }
}
