/*
 * Concrete binding for search_map_item: it finds six views by id and, from the current
 * MapMyListVo, fills the title, introduction, member count text and cover image. setItem and
 * invalidateAll mark dirty bits under the object's lock and request a rebind. executeBindings
 * takes and clears the bits, then rewrites all four targets when either bit was set. The tag icon
 * and tag card are exposed but left untouched.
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
import com.elveria.sheshu.http.module.map.MapMyListVo;

/** The binding of layout search_map_item (genbinding.py): executeBindings() shows the variables. */
public class SearchMapItemBindingImpl extends SearchMapItemBinding {
    /**
     * Slots 1 to 6 match the order of the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.introduction, 3);
        sViewsWithIds.put(R.id.member_text, 4);
        sViewsWithIds.put(R.id.search_tag_icon, 5);
        sViewsWithIds.put(R.id.search_tag_card, 6);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchMapItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the six mapped views occupy slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SearchMapItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6]);
        setRootTag(root);
        // Forces a first pass, so with no item the texts clear, the member text shows 0 and the
        // cover is loaded with a null URL.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable MapMyListVo item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps any pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits is harmless, since both bits trigger the same refresh.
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
        // Returns false for every id; the item is set only through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the held item appear only after setItem or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and then clearing in one locked block means a setItem call during this pass
            // triggers another.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mItem, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // Read once into a local, so every view in this pass uses the same item.
            MapMyListVo item = mItem;
            title.setText(item != null ? item.getTitle() : null);
            introduction.setText(item != null ? item.getIntroduction() : null);
            // Falls back to 0 when the item or its member info is null; for example, an item
            // without member info formats search_map_members with 0.
            int members = item != null && item.getMember_info() != null ? item.getMember_info().getTotal() : 0;
            // Unlike the other texts this one is never null, because the string is formatted even
            // when there is no item.
            memberText.setText(memberText.getResources().getString(R.string.search_map_members, members));
            // Passes a null URL when the item or its image info is missing; ImageLoader.load
            // decides what to do with it.
            app.util.ImageLoader.load(cover, item != null && item.getImg_info() != null ? item.getImg_info().getUrl() : null);
        }
    }
}
