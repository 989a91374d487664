/*
 * Fills the about screen's views from the version variable. The constructor finds the six id'd
 * views, hands them to the parent and marks everything for a first pass. setVersion and
 * invalidateAll set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings reads
 * and clears those bits under the same lock and updates the version text when either bit is set.
 */
package com.example.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;

/** The binding of layout about_activity (genbinding.py): executeBindings() shows the variables. */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; the array has 7 slots and the
     * constructor casts slots 1 to 6 into fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.app_name, 3);
        sViewsWithIds.put(R.id.version_text, 4);
        sViewsWithIds.put(R.id.privacy_policy, 5);
        sViewsWithIds.put(R.id.user_agreement, 6);
    }

    /**
     * Non-zero means a rebind is pending; the set bits tell executeBindings what changed.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TitleBar) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVersion(@Nullable String version) {
        this.mVersion = version;
        synchronized (this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so the change cannot be lost between the two.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 makes the next pass refresh every bound view, whether or not the version was
            // set.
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
        // No variable is set through this path, so the version has to go through setVersion.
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
            // Copying and clearing under the lock means a setVersion arriving while the views
            // update leaves its bit for the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mVersion, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null version clears the text; otherwise the version fills the string resource's
            // format argument.
            versionText.setText(mVersion == null ? null : getRoot().getContext().getString(R.string.profile_about_version, mVersion));
        }
    }
}
