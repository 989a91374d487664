/*
 * Fills one community member row from a TagUsersVO. setItem records the item and marks it dirty,
 * requestRebind schedules executeBindings, and executeBindings copies the name, introduction,
 * follow label, follow colour and avatar into the views. Dirty bits live in mDirtyFlags, guarded
 * by the instance lock, so setters and the binding pass can run on different threads without
 * losing a change.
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
import com.elveria.sheshu.http.module.topic.TagUsersVO;

/** The binding of layout community_join_item (genbinding.py): executeBindings() shows the variables. */
public class CommunityJoinItemBindingImpl extends CommunityJoinItemBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 4 must match
     * the order in which the constructor casts them, and the array size 5 passed to mapBindings is
     * the highest slot plus one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.about, 3);
        sViewsWithIds.put(R.id.follow_text, 4);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommunityJoinItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CommunityJoinItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable TagUsersVO item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
            // executeBindings reacts to either bit the same way.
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
        long dirty;
        synchronized (this) {
            // Reading and clearing in one locked step means a setItem that runs afterwards sets
            // its bit again and gets a new pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mItem, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            TagUsersVO item = mItem;
            // A null item counts as not followed, so the row then shows add_follow in
            // search_text_color, while a followed item shows had_follow in search_hint_text.
            boolean followed = item != null && item.isIs_followed();
            username.setText(item != null ? item.getUsername() : null);
            // Example: an about of null or "" shows the introduce_is_null string, while "Hi" is
            // shown as is.
            about.setText(item != null && item.getAbout() != null && !item.getAbout().isEmpty()
                    ? item.getAbout() : about.getResources().getString(R.string.introduce_is_null));
            followText.setText(followed ? R.string.had_follow : R.string.add_follow);
            followText.setTextColor(androidx.core.content.ContextCompat.getColor(followText.getContext(),
                    followed ? R.color.search_hint_text : R.color.search_text_color));
            app.util.ImageLoader.loadAvatar(avatar, item != null ? item.getAvatar_url() : null);
        }
    }
}
