/*
 * Concrete binding for more_dialog_panels: it picks up seven views by id, turns the four panel
 * includes into child bindings through each panel class's bind(), and registers them. With no
 * variables of its own, it forwards invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings to the children in a fixed order: author, comment, reply, own. Construction ends
 * with invalidateAll, so the parent and all children schedule a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.elveria.sheshu.R;

/** The binding of layout more_dialog_panels (genbinding.py): executeBindings() shows the variables. */
public class MoreDialogPanelsBindingImpl extends MoreDialogPanelsBinding {
    /**
     * These slot numbers must match the casts and bind() calls in the private constructor; slot 0
     * is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.author_panel, 3);
        sViewsWithIds.put(R.id.comment_panel, 4);
        sViewsWithIds.put(R.id.reply_panel, 5);
        sViewsWithIds.put(R.id.own_panel, 6);
        sViewsWithIds.put(R.id.cancel_button, 7);
    }

    /**
     * All bits are set, so the binding is pending until invalidateAll sets only 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MoreDialogPanelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MoreDialogPanelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each include view is wrapped by its panel's bind(), which casts the result to that panel
        // type.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (LinearLayout) bindings[2],
                MoreDialogAuthorPanelBinding.bind((View) bindings[3]),
                MoreDialogCommentPanelBinding.bind((View) bindings[4]),
                MoreDialogReplyPanelBinding.bind((View) bindings[5]),
                MoreDialogOwnPanelBinding.bind((View) bindings[6]),
                (TextView) bindings[7]);
        // Must follow super(), because the panel fields are assigned there.
        setContainedBinding(authorPanel);
        setContainedBinding(commentPanel);
        setContainedBinding(replyPanel);
        setContainedBinding(ownPanel);
        setRootTag(root);
        // Starts the first pass for this binding and, through the forwards, for every panel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the single invalidate bit.
            mDirtyFlags = 0x1L;
        }
        // Forwarding makes a full rebind reach the panels' views too.
        authorPanel.invalidateAll();
        commentPanel.invalidateAll();
        replyPanel.invalidateAll();
        ownPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flag under the lock. The children are asked only if it is clear, and
            // the check stops at the first pending one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return authorPanel.hasPendingBindings() || commentPanel.hasPendingBindings() || replyPanel.hasPendingBindings() || ownPanel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each panel, so they all follow the parent's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        authorPanel.setLifecycleOwner(lifecycleOwner);
        commentPanel.setLifecycleOwner(lifecycleOwner);
        replyPanel.setLifecycleOwner(lifecycleOwner);
        ownPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the panels run, so a mark set meanwhile is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each panel's pending bindings now, in the same order as the other forwards.
        executeBindingsOn(authorPanel);
        executeBindingsOn(commentPanel);
        executeBindingsOn(replyPanel);
        executeBindingsOn(ownPanel);
    }
}
