/*
 * Binds the reply_comment_act layout, whose two included layouts have bindings of their own. The
 * constructor wraps their roots with CommentRowBinding.bind and CommentBottomBarBinding.bind and
 * registers both as contained bindings. The overrides of invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both children, so the three refresh
 * together. The parent has no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CommentBottomBarBinding;
import app.databinding.CommentRowBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The binding of layout reply_comment_act (genbinding.py): executeBindings() shows the variables. */
public class ReplyCommentBindingImpl extends ReplyCommentBinding {
    /**
     * Slots 3 and 9 hold the roots of the included layouts, which the constructor binds instead of
     * casting.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_reply_num, 2);
        sViewsWithIds.put(R.id.include_head_view, 3);
        sViewsWithIds.put(R.id.titleBar3, 4);
        sViewsWithIds.put(R.id.ll_head, 5);
        sViewsWithIds.put(R.id.sl_rv_hint, 6);
        sViewsWithIds.put(R.id.rl_status_refresh, 7);
        sViewsWithIds.put(R.id.rv_status_list, 8);
        sViewsWithIds.put(R.id.include_bottom_dialog, 9);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ReplyCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ReplyCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                CommentRowBinding.bind((View) bindings[3]),
                (TitleBar) bindings[4],
                (LinearLayout) bindings[5],
                (StatusLayout) bindings[6],
                (SmartRefreshLayout) bindings[7],
                (RecyclerView) bindings[8],
                CommentBottomBarBinding.bind((View) bindings[9]));
        // Registered children route their own rebind requests through this binding, so they run as
        // part of its pass.
        setContainedBinding(includeHeadView);
        setContainedBinding(includeBottomDialog);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // A full refresh of the screen also marks the comment row and the bottom bar dirty.
        includeHeadView.invalidateAll();
        includeBottomDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear; pending work in either child is
        // enough to report true.
        return includeHeadView.hasPendingBindings() || includeBottomDialog.hasPendingBindings();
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as the screen, so lifecycle-aware values in the
        // included layouts follow it too.
        includeHeadView.setLifecycleOwner(lifecycleOwner);
        includeBottomDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the children's pending work within this pass, head row before bottom bar.
        executeBindingsOn(includeHeadView);
        executeBindingsOn(includeBottomDialog);
    }
}
