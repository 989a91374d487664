/*
 * Binds the new home page activity layout. A static id table maps five view ids to array slots,
 * and the private constructor casts those views into the parent's fields. setUser and
 * invalidateAll set dirty bits under the instance lock and call requestRebind; executeBindings
 * takes and clears those bits under the same lock. executeBindings writes to no view, so the
 * stored user changes nothing on screen, and setVariable and onFieldChange both return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.database.UserVO;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.widget.layout.NestedViewPager;

/** The binding of layout new_home_page_activity (genbinding.py): executeBindings() shows the variables. */
public class NewHomePageActivityBindingImpl extends NewHomePageActivityBinding {
    /**
     * Slot 0 holds the root, so the ids take slots 1 to 5. These slots must match the array
     * indices cast in the private constructor, or a field gets the wrong view or the cast fails.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.new_home_like, 1);
        sViewsWithIds.put(R.id.search_icon, 2);
        sViewsWithIds.put(R.id.iv_qcode, 3);
        sViewsWithIds.put(R.id.tablayout, 4);
        sViewsWithIds.put(R.id.vp_home_pager, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from creation. The constructor's
     * invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewHomePageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NewHomePageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (SlidingTabLayout) bindings[4],
                (NestedViewPager) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable UserVO user) {
        this.user = user;
        synchronized (this) {
            // OR keeps bits that are already pending; for example, after invalidateAll leaves 0x2,
            // setUser makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending user bit is replaced by the full-rebind bit.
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
        // Rejects every id, so the user can be set only through the typed setter.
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
            // Takes the bits and clears them in one locked step. A setter that runs during the
            // bind then marks the binding dirty for the next pass, and its change is not lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 user, 0x2 invalidateAll
    }
}
