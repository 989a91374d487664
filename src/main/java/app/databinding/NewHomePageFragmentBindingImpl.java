/*
 * Binds the new home page fragment layout, which has no variables. Nine view ids map to slots 1 to
 * 9, the constructor casts them into the parent's typed fields, and one dirty bit tracks
 * invalidation. invalidateAll sets that bit and requests a rebind, and executeBindings only clears
 * it, so a bind pass changes no view. hasPendingBindings stays true until the first
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.MyTabLayout;
import com.hjq.widget.layout.NestedViewPager;

/** The binding of layout new_home_page_fragment (genbinding.py): executeBindings() shows the variables. */
public class NewHomePageFragmentBindingImpl extends NewHomePageFragmentBinding {
    /**
     * The order of these slots must match the casts in the private constructor. Moving an entry
     * puts the wrong view into a field or makes the cast fail.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide, 1);
        sViewsWithIds.put(R.id.tip, 2);
        sViewsWithIds.put(R.id.toast, 3);
        sViewsWithIds.put(R.id.my_tab_layout, 4);
        sViewsWithIds.put(R.id.tablayout_bg, 5);
        sViewsWithIds.put(R.id.tip_layout, 6);
        sViewsWithIds.put(R.id.change_text, 7);
        sViewsWithIds.put(R.id.tip_text, 8);
        sViewsWithIds.put(R.id.vp_home_pager, 9);
    }

    /**
     * Stays all ones until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewHomePageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NewHomePageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (MyTabLayout) bindings[4],
                (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (NestedViewPager) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit the binding uses, because the layout declares no variables.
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
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
}
