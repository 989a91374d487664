/*
 * Builds the bottom comment bar's binding from an inflated view. mapBindings fills an eight-slot
 * array using the id table, and the private constructor casts slots 1 to 7 to the bar's
 * containers, text views and image views. The bar binds no variables, so the flag methods only
 * track the first pass: invalidateAll sets the flag, hasPendingBindings reads it and
 * executeBindings clears it, each under the binding's lock.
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
import com.elveria.sheshu.R;

/** The binding of layout comment_bottom_bar (genbinding.py): executeBindings() shows the variables. */
public class CommentBottomBarBindingImpl extends CommentBottomBarBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The order of slots here is the order of the parent's constructor parameters, from
        // ll_comment at 1 to iv_share at 7.
        sViewsWithIds.put(R.id.ll_comment, 1);
        sViewsWithIds.put(R.id.tv_comment_hint, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
        sViewsWithIds.put(R.id.ll_article_actions, 4);
        sViewsWithIds.put(R.id.iv_like, 5);
        sViewsWithIds.put(R.id.tv_like_count, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll then sets this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommentBottomBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CommentBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (LinearLayout) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[7]);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed objects, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
