/*
 * Concrete binding for a layout with three ImageViews inside a root LinearLayout that has no bound
 * data. The static id table tells mapBindings which array slot each id-tagged view fills, and the
 * private constructor passes those slots to the base class. With no variables or observed fields,
 * the dirty flag only records that a first pass is pending. executeBindings does nothing but clear
 * that flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elveria.sheshu.R;

public class ImageGridBinding extends ImageGridBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slot indexes in the array mapBindings fills. Slot 0 is left for the root,
        // which is found by its layout tag rather than by id.
        sViewsWithIds.put(R.id.iv_image1, 1);
        sViewsWithIds.put(R.id.iv_image2, 2);
        sViewsWithIds.put(R.id.iv_image3, 3);
    }
    

    public ImageGridBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root plus the three mapped image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: the three ImageViews from
        // slots 1 to 3, then the root LinearLayout from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag data binding placed on the root view while mapping, so the view tag is
        // free once the binding is built.
        this.imageContainer.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit right after super returned; this
        // call narrows the flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, and true is returned whatever
        // variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is all it takes to make hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
