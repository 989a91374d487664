/*
 * Keeps an ArticleVO for an item_moments row and tracks when it changes, but writes nothing to any
 * view. setArticle() sets bit 0x1 and requests a rebind, invalidateAll() sets 0x2, and
 * executeBindings() only takes and clears the flags. No views are mapped by id, so the base class
 * gets only the root.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.http.module.ArticleVO;

/** The binding of layout item_moments (genbinding.py): executeBindings() shows the variables. */
public class ItemMomentsBindingImpl extends ItemMomentsBinding {
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMomentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table, so only the root is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemMomentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setArticle(@Nullable ArticleVO article) {
        // The article is stored even though executeBindings() reads neither it nor the dirty bits.
        this.mArticle = article;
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
            dirty = mDirtyFlags;
            // Clearing to 0 is what makes hasPendingBindings() false after the pass.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mArticle, 0x2 invalidateAll
    }
}
