/*
 * Concrete binding for a map tag item. It maps three views by id and shows the tag's name and
 * image. setTag() and invalidateAll() mark bits in a mask and request a rebind. executeBindings()
 * clears the mask under the lock, then writes the title and starts the icon load.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapTagsVO;
import app.util.ImageLoader;

/** The binding of layout map_tag_item (genbinding.py): executeBindings() shows the variables. */
public class MapTagItemBindingImpl extends MapTagItemBinding {
    /**
     * Slots 1 to 3 must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tag_background, 3);
    }

    /**
     * Starts all ones until the constructor's invalidateAll() sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapTagItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MapTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is cast only to View, so the tag background can be any view type.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTag(@Nullable MapTagsVO tag) {
        // Written before the bit is set under the lock, so the rebind that sees 0x1 reads this
        // tag.
        this.mTag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending 0x1. Either bit triggers the same full rewrite, so nothing is
            // lost.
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
        // Always returns false, so the tag can only be set through setTag().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Takes and clears the mask in one locked step.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mTag, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // Unlike the message item, this runs even when mTag is null: the title is cleared and
            // the loader receives a null URL.
            title.setText(mTag != null ? mTag.getName() : null);
            ImageLoader.load(ivIcon, mTag != null ? mTag.getImg_url() : null);
        }
    }
}
