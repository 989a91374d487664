/*
 * Builds the map screen's binding from an inflated tree: four views are looked up by id into slots
 * 1 to 4, cast in that order and handed to the parent. No variables are accepted, so a rebind only
 * resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.amap.api.maps.MapView;
import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;

/** The binding of layout map_act (genbinding.py): executeBindings() shows the variables. */
public class MapLocationBindingImpl extends MapLocationBinding {
    /**
     * R.id.mapView maps to slot 3, which the constructor casts to MapView; ids and casts must stay
     * in step.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.navigate_button, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: slot 0 plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MapLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TitleBar) bindings[1],
                (TextView) bindings[2],
                (MapView) bindings[3],
                (TextView) bindings[4]);
        setRootTag(root);
        // Sets the flags to 0x1 and asks for a rebind, so the binding starts out pending.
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
        // Clearing the flags under the lock is the whole rebind here; hasPendingBindings() turns
        // false after it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
