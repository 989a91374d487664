/*
 * Binds the creatnewmap_act layout. Nineteen views, from the toolbar and title to the introduction
 * editor, permission radio group and tag list, are looked up by id and handed to the superclass,
 * and one int variable, permissionType, is tracked through mDirtyFlags. setPermissionType and
 * invalidateAll each set a bit and call requestRebind, and executeBindings later takes the bits
 * and clears them under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.ScrollEditLayout;

/** The binding of layout creatnewmap_act (genbinding.py): executeBindings() shows the variables. */
public class CreateNewMapActivityBindingImpl extends CreateNewMapActivityBinding {
    /**
     * Each id gets the slot its view is cast from in the private constructor, so ids and casts
     * must stay in the same order. For example, slot 2 is the ScrollEditLayout for the
     * introduction and slot 12 is the tag RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bar_post, 1);
        sViewsWithIds.put(R.id.et_introduce, 2);
        sViewsWithIds.put(R.id.subject, 3);
        sViewsWithIds.put(R.id.map_bg, 4);
        sViewsWithIds.put(R.id.iv_photo, 5);
        sViewsWithIds.put(R.id.all_bg, 6);
        sViewsWithIds.put(R.id.permission_group, 7);
        sViewsWithIds.put(R.id.permission_open, 8);
        sViewsWithIds.put(R.id.permission_secret, 9);
        sViewsWithIds.put(R.id.change_bg, 10);
        sViewsWithIds.put(R.id.permission_layout, 11);
        sViewsWithIds.put(R.id.tags, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.toolbar_back, 14);
        sViewsWithIds.put(R.id.toolbar_title, 15);
        sViewsWithIds.put(R.id.change, 16);
        sViewsWithIds.put(R.id.member, 17);
        sViewsWithIds.put(R.id.permission_label, 18);
        sViewsWithIds.put(R.id.tv_tag, 19);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CreateNewMapActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length mapBindings allocates: slots 1 to 19 are used by the table above,
        // so a new view needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private CreateNewMapActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ScrollEditLayout) bindings[2],
                (EditText) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (LinearLayout) bindings[6],
                (RadioGroup) bindings[7],
                (RadioButton) bindings[8],
                (RadioButton) bindings[9],
                (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[11],
                (RecyclerView) bindings[12],
                (Toolbar) bindings[13],
                (ImageView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPermissionType(int permissionType) {
        // The field is written before the bit is set, so a pass started by the following
        // requestRebind sees the new value.
        this.permissionType = permissionType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1; the constructor relies on this to replace the all-ones
            // start value with a single bit.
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
            // Reading and clearing in one locked step means a setter that runs afterwards sets its
            // bit again and gets a new pass, rather than being cleared by this one.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 permissionType, 0x2 invalidateAll
    }
}
