/*
 * Binds the mapbox_act layout, which has one map view and no variables. The constructor finds the
 * view by id, passes it up, tags the root and marks the binding dirty. executeBindings only clears
 * that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.mapbox.mapboxsdk.maps.MapView;

/** The binding of layout mapbox_act (genbinding.py): executeBindings() shows the variables. */
public class FragmentMapBindingImpl extends FragmentMapBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 1 is read back in the private constructor and cast to MapView.
        sViewsWithIds.put(R.id.mapView, 1);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is one more than the only index used, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MapView) bindings[1]);
        setRootTag(root);
        // Narrows the initial all-ones flags to 0x1, so hasPendingBindings stays true until the
        // first executeBindings clears it.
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
        // Returns false for every id, because the layout binds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
