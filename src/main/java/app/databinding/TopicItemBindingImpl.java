/*
 * Concrete binding that shows a TagsVO in two TextViews. setTagsVO stores the topic, marks bit 0x1
 * and requests a rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears the
 * flags, and if either bit was set it rewrites both views from the current mTagsVO. Each access to
 * mDirtyFlags holds the instance lock because the rebind pass shares it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.homepage.TagsVO;

/** The binding of layout topic_item (genbinding.py): executeBindings() shows the variables. */
public class TopicItemBindingImpl extends TopicItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_follow, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public TopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        setRootTag(root);
        // After construction the dirty value is 0x2, so the first pass fills both views even if
        // setTagsVO is never called. With a null topic the name is empty and the follow button
        // reads add_follow.
        invalidateAll();
    }

    @Override
    public void setTagsVO(@Nullable TagsVO tagsVO) {
        this.mTagsVO = tagsVO;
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
        // No variable id is accepted here, so the topic has to be set through setTagsVO rather
        // than a generic setVariable call.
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
            // The flags are read and zeroed in one locked step. A setTagsVO that arrives during
            // the pass therefore sets a fresh bit and schedules another pass instead of being
            // lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mTagsVO, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            tvName.setText(mTagsVO != null ? mTagsVO.getName() : null);
            // Example: a topic with is_followed true gives had_follow; false or a null topic gives
            // add_follow. Both are loaded as string resources.
            tvFollow.setText(mTagsVO != null && mTagsVO.isIs_followed()
                    ? com.elveria.sheshu.R.string.had_follow : com.elveria.sheshu.R.string.add_follow);
        }
    }
}
