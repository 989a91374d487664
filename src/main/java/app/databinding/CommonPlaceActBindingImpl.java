/*
 * Wires the place page's ten mapped views into CommonPlaceActBinding and keeps the included
 * bottom-sheet binding in step with this one. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass through to that child, so one call on the page covers the sheet
 * too. The page binds no variables of its own, so a pass clears its flag and runs the sheet's
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.mapbox.mapboxsdk.maps.MapView;

/** The binding of layout common_place_act (genbinding.py): executeBindings() shows the variables. */
public class CommonPlaceActBindingImpl extends CommonPlaceActBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sl_rv_hint, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.btn_location, 4);
        sViewsWithIds.put(R.id.btn_navigation, 5);
        sViewsWithIds.put(R.id.btn_detail, 6);
        sViewsWithIds.put(R.id.ll_punch_clock, 7);
        sViewsWithIds.put(R.id.cl_location_alone_bg, 8);
        sViewsWithIds.put(R.id.bottom_alone_sheet, 9);
        // The include's root is found by its include id; the constructor then wraps slot 10 in a
        // binding of its own through IncludeBottomAloneSheetBinding.bind.
        sViewsWithIds.put(R.id.include_bottom_alone_sheet, 10);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommonPlaceActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 1 to 10; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CommonPlaceActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (StatusLayout) bindings[1],
                (MapView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (LinearLayout) bindings[7],
                (CoordinatorLayout) bindings[8],
                (LinearLayout) bindings[9],
                IncludeBottomAloneSheetBinding.bind((View) bindings[10]));
        // Ties the sheet binding to this one as its container. It can only run after super has
        // stored the child in includeBottomAloneSheet.
        setContainedBinding(includeBottomAloneSheet);
        setRootTag(root);
        // Must follow the super call, because invalidateAll calls into includeBottomAloneSheet and
        // would fail on a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the sheet dirty as well, so a full refresh of the page also refreshes the included
        // views.
        includeBottomAloneSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page itself is clean at this point, so any pending work can only come from the
        // sheet.
        return includeBottomAloneSheet.hasPendingBindings();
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the sheet, so both bindings follow one lifecycle.
        includeBottomAloneSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Brings the sheet's views up to date in the same pass as the page's.
        executeBindingsOn(includeBottomAloneSheet);
    }
}
