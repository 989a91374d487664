/*
 * Binds comment entries into message rows and decides per row whether to show the top tag, the
 * replies entry, the reply-to label and the like and comment bar, using flags and a pinned list
 * set on the adapter. The body text is replaced by a fixed string for comments whose state is
 * self_deleted or no_pass. Taps on the buttons go to one MessageClickListener with the item and
 * its layout position at tap time, and do nothing while no listener is set. The flags and the
 * pinned list are read while a row binds, so changes show on the next bind.
 */
package app.map.select.adapter;

import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMessageVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding.MapMessageListItemBinding;
import app.ui.click.DebouncedClickListener;

import java.util.List;

public class MapMessageAdapter extends BaseQuickAdapter<MapMessageVo, BaseDataBindingHolder<MapMessageListItemBinding>> {

    /**
     * Pairs each status name with a description string; convert matches the state with the string
     * literals "self_deleted" and "no_pass", not with these constants.
     */
    public enum MessageStatus {

        pending("待审核"),

        passed("已审核"),

        no_pass("审核不通过"),

        invalid("作废,后台下架"),

        self_deleted("自己删除"),

        author_deleted("作者删除")
        ;

        private String desc;

        MessageStatus(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Pinned comments: a row gets the top tag only if its comment_id is in this list and it sits
     * at position 0. While null, no row is tagged.
     */
    private List<MapMessageVo> messages;

    private MessageClickListener clickListener;

    private boolean showReplyToParent;

    /**
     * Rows whose parent_id equals this id hide the reply-to label, because that parent is already
     * the reply target.
     */
    private String replyParentId;

    private boolean showReply;

    private boolean showLikeAndComment;

    public MapMessageAdapter() {
        super(R.layout.item_map_message_list);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseDataBindingHolder<MapMessageListItemBinding> holder, MapMessageVo item) {
        MapMessageListItemBinding messageListItemBinding = holder.getDataBinding();
        messageListItemBinding.setMessage(item);
        // Hidden first because views are recycled; it is shown again below only when the comment
        // has children and showReply is on.
        messageListItemBinding.childrenLayout.setVisibility(View.GONE);

        // The loop checks the whole list, and top becomes true if any entry has the same
        // comment_id. item.getComment_id() must be non-null, or equals throws.
        boolean top = false;
        if (messages != null) {
            for (MapMessageVo vo : messages) {
                if (item.getComment_id().equals(vo.getComment_id())) {
                    top = true;
                }
            }
        }
        // Both conditions are needed, so a pinned comment at position 2 gets no tag, and an
        // unpinned comment at position 0 gets none either.
        if (getItemPosition(item) == 0 && top) {
            messageListItemBinding.topTag.setVisibility(View.VISIBLE);
        } else {
            messageListItemBinding.topTag.setVisibility(View.GONE);
        }

        if (item.getChildren_count() > 0 && showReply) {
            messageListItemBinding.childrenLayout.setVisibility(View.VISIBLE);
        }

        // When showReplyToParent is false, this code does not change the reply-to views at all.
        if (showReplyToParent) {
            messageListItemBinding.replyToLabel.setVisibility(View.VISIBLE);
            messageListItemBinding.replyToName.setVisibility(View.VISIBLE);

            // parent_id must be non-null whenever showReplyToParent is on.
            if (item.getParent_id().equals(replyParentId)) {
                messageListItemBinding.replyToLabel.setVisibility(View.GONE);
                messageListItemBinding.replyToName.setVisibility(View.GONE);
            }
        }
        String state = item.getState();
        // A switch on a null String throws NullPointerException, so state must be non-null. Every
        // state other than the two cases shows the real content.
        switch (state) {

            case "self_deleted":
                messageListItemBinding.content.setText(getContext().getString(R.string.del_by_writer));
                break;
            case "no_pass":
                messageListItemBinding.content.setText(getContext().getString(R.string.no_pass));
                break;
            default:
                messageListItemBinding.content.setText(item.getContent());
        }
        // The label shows the child count, for example 3 replies formats the string with 3.
        messageListItemBinding.lookChildren.setText(getContext().getString(R.string.
                map_card_look_message_children, item.getChildren_count()));
        // Only the reply button uses DebouncedClickListener, through onSingleClick. The other
        // buttons use plain click listeners.
        messageListItemBinding.reply.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // follows any moves made after binding.
                    clickListener.onReply(item, holder.getLayoutPosition());
                }
            }
        });

        messageListItemBinding.lookChildren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onViewChildren(item, holder.getLayoutPosition());
                }
            }
        });

        messageListItemBinding.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onLike(item, holder.getLayoutPosition());
                }
            }
        });

        // The like count text triggers the same onLike callback as the like icon.
        messageListItemBinding.likeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onLike(item, holder.getLayoutPosition());
                }
            }
        });

        messageListItemBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onDelete(item, holder.getLayoutPosition());
                }
            }
        });

        if (showLikeAndComment) {
            messageListItemBinding.likeAndCommentLayout.setVisibility(View.VISIBLE);
        } else {
            messageListItemBinding.likeAndCommentLayout.setVisibility(View.GONE);
        }
    }

    public String getReplyParentId() {
        return replyParentId;
    }

    public List<MapMessageVo> getMessages() {
        return messages;
    }

    public boolean isShowLikeAndComment() {
        return showLikeAndComment;
    }

    public boolean isShowReply() {
        return showReply;
    }

    public boolean isShowReplyToParent() {
        return showReplyToParent;
    }

    public void setClickListener(MessageClickListener onReplyClick) {
        this.clickListener = onReplyClick;
    }

    public void setReplyParentId(String replyParentId) {
        this.replyParentId = replyParentId;
    }

    /**
     * Returns this so calls can be chained. It does not refresh rows that are already bound.
     */
    public MapMessageAdapter setShowLikeAndComment(boolean setShowLikeAndComment) {
        showLikeAndComment = setShowLikeAndComment;
        return this;
    }

    public void setShowReply(boolean showReply) {
        this.showReply = showReply;
    }

    public void setShowReplyToParent(boolean showReplyToParent) {
        this.showReplyToParent = showReplyToParent;
    }

    public void setMessages(List<MapMessageVo> mTopList) {
        this.messages = mTopList;
    }

    public interface MessageClickListener {
        void onReply(MapMessageVo effectBeanU, int pos);
        void onLike(MapMessageVo effectBeanU, int pos);
        void onDelete(MapMessageVo effectBeanU, int pos);
        void onViewChildren(MapMessageVo effectBeanU, int pos);
    }
}
