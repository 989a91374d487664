/*
 * Binding for home_page_arg_fragment that finds seven views by id and binds one string variable,
 * searchKeyword. setSearchKeyword stores the value, sets bit 0x1 and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock. When that bit or the
 * invalidateAll bit 0x2 is set, it loads an image into the user_url view from the stored string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.widget.layout.NestedViewPager;

/** The binding of layout home_page_arg_fragment (genbinding.py): executeBindings() shows the variables. */
public class HomePageArgFragmentBindingImpl extends HomePageArgFragmentBinding {
    /**
     * Slot numbers 1 to 7 line up with the casts in the private constructor; eight slots are
     * requested because index 7 is the highest.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_search, 1);
        sViewsWithIds.put(R.id.iv_my_users, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.user_url, 5);
        sViewsWithIds.put(R.id.vp_home_pager, 6);
        sViewsWithIds.put(R.id.iv_activity, 7);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomePageArgFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HomePageArgFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (SlidingTabLayout) bindings[4],
                (ShapeImageView) bindings[5],
                (NestedViewPager) bindings[6],
                (ImageView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSearchKeyword(@Nullable String searchKeyword) {
        // Only the flag update is synchronized, not this field write. Two calls before a pass
        // still lead to one load, using the latest value.
        this.mSearchKeyword = searchKeyword;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, separate from the variable's bit 0x1, and the 0x3 mask in
            // executeBindings covers both, so a full invalidation also reruns the image load.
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
        // Returns false for every id, so the keyword can only be set through setSearchKeyword, not
        // the generic setter.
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
            // Copying then zeroing under one lock means a setter call made during the pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mSearchKeyword, 0x2 invalidateAll
        // The home screen puts the user's avatar url in searchKeyword.
        if ((dirty & 0x3L) != 0 && mSearchKeyword != null) {
            // Skipped when the keyword is null, so clearing the variable leaves the last loaded
            // image in place. For example, dirty = 0x2 right after construction with no keyword
            // set does nothing.
            app.util.ImageLoader.loadAvatar(userUrl, mSearchKeyword);
        }
    }
}
