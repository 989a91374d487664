/*
 * Fills the topic row: setTopicInfo stores the topic, sets a dirty bit and asks for a rebind, and
 * executeBindings later copies the topic name into tvTag. The setter, invalidateAll,
 * hasPendingBindings and executeBindings share the dirty flags under the instance lock, and
 * executeBindings takes and clears them in one step, so a set made during an update marks a new
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.TopicInfoVO;

/** The binding of layout select_topic_new_tags_item (genbinding.py): executeBindings() shows the variables. */
public class SelectTopicNewTagsItemBindingImpl extends SelectTopicNewTagsItemBinding {
    /**
     * Maps view ids to slots in the array from mapBindings; slots 2 and 3 become tvTag and ivDel.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_tag, 2);
        sViewsWithIds.put(R.id.iv_del, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending; the constructor's invalidateAll
     * then replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectTopicNewTagsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SelectTopicNewTagsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is the LinearLayout passed as llTag.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) root,
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTopicInfo(@Nullable TopicInfoVO topicInfo) {
        this.mTopicInfo = topicInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
            // executeBindings treats 0x1 and 0x2 alike.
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
        // Returns false for every id, so the topic can be set only through setTopicInfo.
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
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mTopicInfo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null topic clears the text instead of failing.
            tvTag.setText(mTopicInfo != null ? mTopicInfo.getName() : null);
        }
    }
}
