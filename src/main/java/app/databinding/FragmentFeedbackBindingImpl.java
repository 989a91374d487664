/*
 * Binds the feedback layout: twelve views are found by id into slots 1 to 12 and handed to the
 * superclass. The one variable, the content length, is turned into the text of contentLengthText.
 * setContentLength stores the value, raises bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the bits under the lock, then rewrites the
 * length text when either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/** The binding of layout feedback (genbinding.py): executeBindings() shows the variables. */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.feedback_tags, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.fb_ed_content, 6);
        sViewsWithIds.put(R.id.content_length_text, 7);
        sViewsWithIds.put(R.id.rv_images, 8);
        sViewsWithIds.put(R.id.fb_ed_phone, 9);
        sViewsWithIds.put(R.id.model, 10);
        sViewsWithIds.put(R.id.version, 11);
        sViewsWithIds.put(R.id.bar_commit, 12);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 covers indices 0 to 12, and the constructor reads 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TagFlowLayout) bindings[4],
                (TextView) bindings[5],
                (EditText) bindings[6],
                (TextView) bindings[7],
                (RecyclerView) bindings[8],
                (EditText) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12]);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes the length text even though
        // setContentLength was never called, showing 0.
        invalidateAll();
    }

    @Override
    public void setContentLength(int contentLength) {
        this.mContentLength = contentLength;
        synchronized (this) {
            // OR keeps any invalidateAll bit already pending, so both reasons survive until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending 0x1 bit is replaced. The 0x3 mask in
            // executeBindings still rewrites the text for 0x2.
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

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The snapshot lets the view writes run outside the lock, while new setter calls raise
            // fresh bits for a later pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mContentLength, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // Reached when either bit is set. For example, after setContentLength(42) dirty is
            // 0x1, and 0x1 & 0x3 is 1, so the profile_feedback_length string is formatted with 42
            // and shown.
            contentLengthText.setText(getRoot().getContext().getString(R.string.profile_feedback_length, mContentLength));
        }
    }
}
