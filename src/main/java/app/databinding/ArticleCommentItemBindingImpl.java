/*
 * Binds the comment row layout. The static table maps each view id to a slot in the array that
 * mapBindings fills from the inflated tree, and the private constructor casts slots 1 to 13 to
 * their widget types and passes them to the parent constructor. Setting the comment model or
 * calling invalidateAll marks bits in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes those bits and clears them, and hasPendingBindings reports whether
 * any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.articledetail.CommentAndReplyVO;
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;

/** The binding of layout article_sec_map_comment_item (genbinding.py): executeBindings() shows the variables. */
public class ArticleCommentItemBindingImpl extends ArticleCommentItemBinding {
    /**
     * Keys are view ids and values are slot indices 1 to 13. The order must match the casts in the
     * private constructor: slot 5, for instance, is cast to ExpandableTextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_created_at, 1);
        sViewsWithIds.put(R.id.author_avatar_url, 2);
        sViewsWithIds.put(R.id.author_parentname, 3);
        sViewsWithIds.put(R.id.author_username, 4);
        sViewsWithIds.put(R.id.comment_content, 5);
        sViewsWithIds.put(R.id.is_like, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.iv_report_count, 8);
        sViewsWithIds.put(R.id.like_count, 9);
        sViewsWithIds.put(R.id.rl_author_username, 10);
        sViewsWithIds.put(R.id.rl_comment, 11);
        sViewsWithIds.put(R.id.to_comment_reply, 12);
        sViewsWithIds.put(R.id.tv_comment_count, 13);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x2
     * before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, enough to reach index 13, the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ArticleCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ExpandableTextView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[11],
                (ImageView) bindings[12],
                (TextView) bindings[13]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCommentAndReplyVO(@Nullable CommentAndReplyVO commentAndReplyVO) {
        this.mCommentAndReplyVO = commentAndReplyVO;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so this update is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit from the setter is replaced by 0x2.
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
        // Takes no variable by id; every call returns false.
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
            // Copies and clears the flags in one locked step. A setter call made during a pass
            // then sets a fresh bit and requests another pass instead of being wiped.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mCommentAndReplyVO, 0x2 invalidateAll
    }
}
