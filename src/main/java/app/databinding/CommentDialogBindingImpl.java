/*
 * Binds the comment box. The id table places its four views in slots 1 to 4, and the constructor
 * passes them to the parent. setParentName stores the name and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings writes a hint into the text
 * field based on the name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.textutillib.RichEditText;
import com.elveria.sheshu.widget.textutillib.SmileView;

/** The binding of layout comment_dialog_fragment_layout (genbinding.py): executeBindings() shows the variables. */
public class CommentDialogBindingImpl extends CommentDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_comment, 1);
        sViewsWithIds.put(R.id.iv_face, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
        sViewsWithIds.put(R.id.smile_view, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CommentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RichEditText) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (SmileView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setParentName(@Nullable String parentName) {
        this.mParentName = parentName;
        synchronized (this) {
            // Bit 0x1 tells executeBindings that the name changed; requestRebind then schedules
            // the pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, dropping any pending 0x1 bit. The pass still runs because it tests both
            // bits with the mask 0x3.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * For example, after setParentName(null) or an empty string the field shows
     * feed2_comment_hint. After setParentName with a non-empty name, it shows feed2_reply_to
     * formatted with that name.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        // Takes and clears the flags under the lock, so a setParentName call landing during the
        // pass sets a new bit and requests another pass.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mParentName, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // Answering someone: the empty field says whom.
            etComment.setHint(mParentName == null || mParentName.isEmpty()
                    ? getRoot().getContext().getString(R.string.feed2_comment_hint)
                    : getRoot().getContext().getString(R.string.feed2_reply_to, mParentName));
        }
    }
}
