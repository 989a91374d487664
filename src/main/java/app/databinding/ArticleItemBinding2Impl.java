/*
 * Builds the post row binding from an inflated view. mapBindings fills an array using the
 * one-entry id table; the root is cast straight to the LinearLayout strip, and slot 2 supplies the
 * post view. No variables are bound, so invalidateAll, hasPendingBindings and executeBindings only
 * keep a dirty flag, and setVariable accepts nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.CommonArticleViewV3;

/** The binding of layout arg_item2_1 (genbinding.py): executeBindings() shows the variables. */
public class ArticleItemBinding2Impl extends ArticleItemBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The post view sits in slot 2, so the array built in the constructor is sized 3 to reach
        // it.
        sViewsWithIds.put(R.id.cn_art_view, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleItemBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ArticleItemBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) root,
                (CommonArticleViewV3) bindings[2]);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only clears the flag that invalidateAll set,
            // which makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
