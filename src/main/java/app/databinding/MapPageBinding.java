/*
 * Concrete binding for a map screen: it finds a map view, three buttons and a status layout in an
 * inflated tree and hands them to the superclass, but binds no variables and observes no fields.
 * Construction maps views by id, tags the root, then marks everything dirty. executeBindings only
 * clears that dirty mark, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

public class MapPageBinding extends JalroBexActBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Maps view ids to their slot in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root layout, which the constructor reads back, so the ids here
        // take slots 1 to 5 and the mapped array needs six entries.
        viewsWithIds.put(R.id.mapView, 1);
        viewsWithIds.put(R.id.bt_back, 2);
        viewsWithIds.put(R.id.bt_messsage, 3);
        viewsWithIds.put(R.id.bt_notify, 4);
        viewsWithIds.put(R.id.sl_rv_hint, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public MapPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java needs the super call first, so the views are mapped inside this argument and passed
        // to the private constructor, which can then hand them to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private MapPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot set in the static block: bt_back went to slot 2, so bindings[2]
        // becomes the first Button argument, and mapView from slot 1 comes fourth.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (com.mapbox.mapboxsdk.maps.MapView) bindings[1]
                , (com.elveria.sheshu.widget.StatusLayout) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
