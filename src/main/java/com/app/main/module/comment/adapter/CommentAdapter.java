/*
 * Turns a list of CommentAndReplyVO into rows. getItemViewType sends the placeholder item to a
 * plain centered TextView and every other item to an inflated ArticleCommentItemBinding held by
 * RowHolder. RowHolder fills each row from its item and wires its taps through notifyAction, which
 * hands the item, the tapped position, the action and listType to the listener. The listener is
 * optional and is read only when a tap happens.
 */
package com.app.main.module.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.articledetail.CommentAndReplyVO;

import app.client.core.util.TimeFormatter;
import app.comment.action.CommentAction;
import app.comment.action.CommentActionListener;
import app.core.util.DateParser;
import app.databinding.ArticleCommentItemBinding;
import app.home.article.BaseListAdapter;
import app.util.ImageBindingAdapters;
import app.util.NumberUtils;

/**
 * The comment rows of the legacy article detail (ArticleDetailsActivity), one list per adapter: its
 * hot comments (listType 1) or all comments with their replies flattened below them (listType 2).
 * Rows of type 1 are comments, other rows are replies (shown as "回复 name"), and a type 3 row is
 * the "no comments yet" placeholder. Taps on more, like and the comment itself go to the listener
 * with the row's position and this adapter's listType.
 */
public class CommentAdapter extends BaseListAdapter<CommentAndReplyVO> {

    /** The row of CommentAndReplyVO.type 3: no comments yet. */
    private static final int TYPE_EMPTY = 3;
    /**
     * View types, separate from the item's own type field: only item type 3 maps to VIEW_EMPTY.
     */
    private static final int VIEW_ROW = 0;
    private static final int VIEW_EMPTY = 1;

    /**
     * Returned with every action so that one listener can tell the hot list from the full list.
     */
    private final int listType;
    private CommentActionListener<CommentAndReplyVO> listener;

    public CommentAdapter(Context context, int listType) {
        super(context);
        this.listType = listType;
    }

    public void setListener(CommentActionListener<CommentAndReplyVO> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType() == TYPE_EMPTY ? VIEW_EMPTY : VIEW_ROW;
    }

    @NonNull
    @Override
    public BaseListAdapter<CommentAndReplyVO>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_EMPTY) {
            TextView empty = new TextView(parent.getContext());
            // A placeholder 120dp high across the full width of the list.
            empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(120)));
            empty.setGravity(Gravity.CENTER);
            empty.setText(R.string.feed2_no_comment);
            return new EmptyHolder(empty);
        }
        return new RowHolder(ArticleCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The item is looked up again at tap time from the position captured at bind time; with no
     * listener set, the tap does nothing.
     */
    private void notifyAction(int position, CommentAction action) {
        if (listener != null) {
            listener.onCommentAction(getItem(position), position, action, listType);
        }
    }

    private final class RowHolder extends AbstractItemHolder {
        private final ArticleCommentItemBinding binding;

        RowHolder(ArticleCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onBindView(int position) {
            bindItem(position, getItem(position));
        }

        @Override
        public void bindItem(int pos, CommentAndReplyVO vo) {
            binding.setCommentAndReplyVO(vo);
            // Any type other than 1 counts as a reply; type 3 never reaches here because it gets
            // the empty view type.
            boolean reply = vo.getType() != 1;
            binding.authorUsername.setText(vo.getComment_username());
            // Visibility is set both ways because holders are reused; the reply-to text is set
            // even when it is hidden.
            binding.authorParentname.setVisibility(reply && !TextUtils.isEmpty(vo.getParentName()) ? View.VISIBLE : View.GONE);
            binding.authorParentname.setText(getContext().getString(R.string.feed2_reply_to, vo.getParentName()));
            binding.commentContent.setContent(vo.getComment_content());
            binding.articleCreatedAt.setText(TimeFormatter.format(DateParser.parse(vo.getComment_created_at())));
            ImageBindingAdapters.bindAvatar(binding.authorAvatarUrl, vo.getComment_user_avatar_url());
            int likes = NumberUtils.parseInteger(vo.getComment_like_count());
            // A count of zero or less shows nothing; for example, a parsed 0 leaves the label
            // empty and 12 shows "12".
            binding.likeCount.setText(likes > 0 ? String.valueOf(likes) : "");
            binding.isLike.setSelected(vo.isIs_like());
            binding.isLike.setImageResource(vo.isIs_like() ? R.drawable.feed2_like_on : R.drawable.feed2_like_off);
            int replies = NumberUtils.parseInteger(vo.getComment_reply_count());
            binding.tvCommentCount.setText(replies > 0 ? String.valueOf(replies) : "");
            // Replies sit indented under their comment.
            binding.rlComment.setPadding(reply ? ConvertUtils.dp2px(48) : 0, 0, 0, 0);
            // Listeners are replaced on every bind so that a reused holder reports its new
            // position.
            binding.ivMore.setOnClickListener(v -> notifyAction(pos, CommentAction.more));
            binding.isLike.setOnClickListener(v -> notifyAction(pos, CommentAction.like));
            // The like icon and its count trigger the same action, as do the reply button and the
            // comment content below.
            binding.likeCount.setOnClickListener(v -> notifyAction(pos, CommentAction.like));
            binding.toCommentReply.setOnClickListener(v -> notifyAction(pos, CommentAction.comment));
            binding.commentContent.setOnClickListener(v -> notifyAction(pos, CommentAction.comment));
        }
    }
}
