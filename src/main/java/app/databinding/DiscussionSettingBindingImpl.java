/*
 * Connects fragment_im_discussion_setting to its binding by looking up eight views by id and
 * handing them to the superclass in order. With no variables, it needs one dirty bit for the
 * initial pass, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;

/** The binding of layout fragment_im_discussion_setting (genbinding.py): executeBindings() shows the variables. */
public class DiscussionSettingBindingImpl extends DiscussionSettingBinding {
    /**
     * Slots 1 to 8 follow the order of the superclass constructor parameters, from the title bar
     * at 1 to the exit text at 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.im_rv_members, 2);
        sViewsWithIds.put(R.id.im_rl_more_users, 3);
        sViewsWithIds.put(R.id.im_tv_more_users, 4);
        sViewsWithIds.put(R.id.im_sb_group_name, 5);
        sViewsWithIds.put(R.id.im_ll_group_info, 6);
        sViewsWithIds.put(R.id.im_switch_receive_message, 7);
        sViewsWithIds.put(R.id.im_tv_exit, 8);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DiscussionSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length for mapBindings, one more than the highest slot, and it must grow
        // with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DiscussionSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TitleBar) bindings[1],
                (RecyclerView) bindings[2],
                (RelativeLayout) bindings[3],
                (TextView) bindings[4],
                (SettingBar) bindings[5],
                (LinearLayout) bindings[6],
                (SwitchButton) bindings[7],
                (TextView) bindings[8]);
        // Tags the root with this binding so it can be found from the view later; invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returning false tells the caller the id is not a variable of this layout, which declares
        // none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field reports changes here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
