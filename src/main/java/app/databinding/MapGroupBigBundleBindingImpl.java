/*
 * Binds a map bundle marker that has four views and no variables. The constructor fills the view
 * fields from mapped slots and calls invalidateAll, which sets the single dirty bit and requests a
 * rebind. executeBindings clears the mask under the lock, after which hasPendingBindings returns
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

/** The binding of layout map_group_big_bulldle (genbinding.py): executeBindings() shows the variables. */
public class MapGroupBigBundleBindingImpl extends MapGroupBigBundleBinding {
    /**
     * Four views take slots 1 to 4; mapBindings is given 5 slots so that index 4 fits.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bundle_bg, 1);
        sViewsWithIds.put(R.id.empty_bundle, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_msg_count, 4);
    }

    /**
     * Only bit 0x1 is ever set, by invalidateAll, replacing the all-ones start in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapGroupBigBundleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MapGroupBigBundleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ShapeImageView) bindings[3],
                (ShapeTextView) bindings[4]);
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
