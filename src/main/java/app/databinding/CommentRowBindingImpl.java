/*
 * Renders one comment into the row's views whenever setVo or invalidateAll marks the binding
 * dirty. Each request sets a bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears the bits in one locked step. When either bit is set, it
 * rewrites every bound view from the current mVo. The comment text comes from contentOf, which
 * swaps in a fixed note for deleted or rejected comments before the smiley pass.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.map.MapMessageVo;
import com.elveria.sheshu.widget.textutillib.SmileUtils;

import app.client.core.util.TimeFormatter;
import app.core.util.DateParser;
import app.util.ImageBindingAdapters;

/** The binding of layout comment_row_item (genbinding.py): executeBindings() shows the variables. */
public class CommentRowBindingImpl extends CommentRowBinding {
    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 6, for example, is
     * tv_comment and ends up as tvComment.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_head, 1);
        sViewsWithIds.put(R.id.tv_head_title, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_reply_to, 5);
        sViewsWithIds.put(R.id.tv_comment, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.ll_reply, 8);
        sViewsWithIds.put(R.id.tv_reply_num, 9);
        sViewsWithIds.put(R.id.iv_like, 10);
        sViewsWithIds.put(R.id.tv_like_count, 11);
        sViewsWithIds.put(R.id.iv_more, 12);
        sViewsWithIds.put(R.id.tv_more_message, 13);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommentRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private CommentRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[8],
                (TextView) bindings[9],
                (ImageView) bindings[10],
                (TextView) bindings[11],
                (ImageView) bindings[12],
                (TextView) bindings[13]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVo(@Nullable MapMessageVo vo) {
        this.mVo = vo;
        // The lock pairs with the snapshot in executeBindings, so a bit set during a pass is kept
        // for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted here; the comment can only be set through setVo.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mVo, 0x2 invalidateAll
        if ((dirty & 0x3L) == 0) {
            return;
        }
        MapMessageVo vo = mVo;
        // A null comment flows through as a null user, empty texts, a zero like count and zero
        // replies, so the row is cleared rather than left with old values.
        UserInfoVO user = vo != null ? vo.getUser_info() : null;
        tvUserName.setText(user != null ? user.getUsername() : null);
        ImageBindingAdapters.bindAvatar(ivAvatar, user != null ? user.getAvatar_url() : null);
        tvComment.setText(contentOf(vo));
        tvTime.setText(vo != null ? TimeFormatter.format(DateParser.parse(vo.getCreated_at())) : null);
        int likes = vo != null ? vo.getLike_count() : 0;
        // A zero or negative count shows nothing; 12 shows "12".
        tvLikeCount.setText(likes > 0 ? String.valueOf(likes) : "");
        boolean liked = vo != null && vo.isIs_like();
        ivLike.setSelected(liked);
        ivLike.setImageResource(liked ? R.drawable.feed2_like_on : R.drawable.feed2_like_off);
        int children = vo != null ? vo.getChildren_count() : 0;
        // With 0 replies the count is hidden, but its text is still formatted with 0. With 3
        // replies it is visible, with 3 passed to feed2_reply_count.
        tvReplyNum.setVisibility(children > 0 ? View.VISIBLE : View.GONE);
        tvReplyNum.setText(getRoot().getContext().getString(R.string.feed2_reply_count, children));
        tvMoreMessage.setText(getRoot().getContext().getString(R.string.feed2_look_replies, children));
    }

    /**
     * The text a comment shows: smileys drawn as pictures, or a fixed note for one its writer
     * deleted or review turned down.
     */
    private CharSequence contentOf(@Nullable MapMessageVo vo) {
        if (vo == null) {
            return null;
        }
        // The state checks run before the content is read, so a deleted or rejected comment never
        // shows its text. A null state falls through to the content.
        if ("self_deleted".equals(vo.getState()) || "author_deleted".equals(vo.getState())) {
            return getRoot().getContext().getString(R.string.feed2_comment_deleted);
        }
        if ("no_pass".equals(vo.getState())) {
            return getRoot().getContext().getString(R.string.feed2_comment_no_pass);
        }
        // A null content becomes an empty spannable, so the smiley pass always gets a non-null
        // text.
        SpannableString text = new SpannableString(vo.getContent() == null ? "" : vo.getContent());
        // The target view's text size in pixels is truncated to int (42.5 becomes 42). The
        // spannable handed in is the one returned, so any spans added to it reach tvComment.
        SmileUtils.addSmilesToTextView(getRoot().getContext(), (int) tvComment.getTextSize(), text);
        return text;
    }
}
