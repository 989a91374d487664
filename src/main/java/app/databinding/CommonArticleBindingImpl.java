/*
 * Binds an article item layout by locating its root and five id'd child views with
 * ViewDataBinding.mapBindings and passing them to the ArticleItemBinding3 constructor in a fixed
 * order. The layout declares no variables or observed fields, so the dirty flag only records
 * whether a rebind is pending. invalidateAll sets one bit and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. All three methods read or write mDirtyFlags inside
 * a block synchronized on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

public class CommonArticleBindingImpl extends ArticleItemBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array, and slot 0 is left for the root. The array
        // size of 6 passed below is therefore the highest slot plus one.
        sViewsWithIds.put(R.id.cn_art_view, 1);
        sViewsWithIds.put(R.id.null_ll, 2);
        sViewsWithIds.put(R.id.null_view, 3);
        sViewsWithIds.put(R.id.null_tx, 4);
        sViewsWithIds.put(R.id.go_to_finding, 5);
    }

    public CommonArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor, and the slots are not passed in
        // numeric order. For example, slot 5 (go_to_finding) is the second view argument and slot
        // 0, the root, is the third.
        super(bindingComponent, root, 0
            , (com.elveria.sheshu.widget.CommonArticleViewV3) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.goToFindingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
