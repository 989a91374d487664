/*
 * Binding for home_page_activity that finds three views by id (the bottom navigation bar, the map
 * view and the view pager) and hands them to the parent class as typed fields. It has no layout
 * variables, so a binding pass only clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.bottomNavigation.BottomNavigationViewEx;
import com.mapbox.mapboxsdk.maps.MapView;

/** The binding of layout home_page_activity (genbinding.py): executeBindings() shows the variables. */
public class HomePageActivityBindingImpl extends HomePageActivityBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot numbers must match
     * the casts in the private constructor; for example, R.id.mapView is slot 2 and becomes the
     * MapView argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bnve, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomePageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomePageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BottomNavigationViewEx) bindings[1],
                (MapView) bindings[2],
                (ViewPager) bindings[3]);
        setRootTag(root);
        // Sets the 0x1 bit and requests a rebind, so hasPendingBindings reports true until the
        // first pass runs.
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
            mDirtyFlags = 0;
        }
    }
}
