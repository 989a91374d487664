/*
 * Binds address_item: the ImageView under R.id.iv_address_image shows the URL of the current
 * ImginfoVO. setImginfo sets dirty bit 0x1 and invalidateAll sets 0x2, and each is followed by
 * requestRebind. executeBindings takes and clears the flags under the lock and, when either bit is
 * set, loads the picture with a default drawable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import app.util.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ImginfoVO;

/** The binding of layout address_item (genbinding.py): executeBindings() shows the variables. */
public class AddressItemBindingImpl extends AddressItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_address_image, 1);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setImginfo(@Nullable ImginfoVO imginfo) {
        this.mImginfo = imginfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setter running at the same time
        // marks a fresh rebind instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mImginfo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // With imginfo null the URL passed is null; the drawable and 8 go with every load.
            // Example: after invalidateAll, dirty is 0x2, 0x2 & 0x3 = 0x2, so the current mImginfo
            // is loaded again.
            ImageLoader.load(ivAddressImage, mImginfo != null ? mImginfo.getUrl() : null, R.drawable.image_round_defalut, 8);
        }
    }
}
