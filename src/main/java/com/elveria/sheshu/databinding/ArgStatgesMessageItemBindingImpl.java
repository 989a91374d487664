/*
 * Fills the stage item views from its Stage. The constructor looks the views up by id, and
 * setStage marks a dirty bit and asks for a rebind. executeBindings later copies the title and
 * content into the two text views. The line view and the arrow are only looked up and never
 * written here.
 */
package com.elveria.sheshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.arg.Stage;

/** The binding of layout arg_statges_message_item (genbinding.py): executeBindings() shows the variables. */
public class ArgStatgesMessageItemBindingImpl extends ArgStatgesMessageItemBinding {
    /**
     * Maps each view id to its slot, 1 to 4, in the array that mapBindings fills; the private
     * constructor reads the views back from those slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_states_line, 1);
        sViewsWithIds.put(R.id.iv_arrow, 2);
        sViewsWithIds.put(R.id.tv_stage_title, 3);
        sViewsWithIds.put(R.id.tv_stage_content, 4);
    }

    /**
     * Every bit is set, so a rebind is pending from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArgStatgesMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ArgStatgesMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStage(@Nullable Stage stage) {
        this.mStage = stage;
        // The lock guards mDirtyFlags, which executeBindings reads and clears on the rebind pass.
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
            // The flags are taken and cleared under the lock, so a setStage during this pass marks
            // a new bit and gets its own rebind.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mStage, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            tvStageTitle.setText(mStage != null ? mStage.getTitle() : null);
            tvStageContent.setText(mStage != null ? mStage.getContent() : null);
        }
    }
}
