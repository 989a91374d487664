/*
 * Concrete binding for search_topic_item: it finds four views by id and fills them from the
 * current TopicInfoVO, with a fixed "#" symbol, the topic name, a counts line and the topic image.
 * setTopicInfo and invalidateAll set dirty bits under the object's lock and request a rebind.
 * executeBindings takes and clears them in one locked step and rewrites all four views when either
 * bit was set.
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
import com.elveria.sheshu.http.module.TopicInfoVO;

/** The binding of layout search_topic_item (genbinding.py): executeBindings() shows the variables. */
public class SearchTopicItemBindingImpl extends SearchTopicItemBinding {
    /**
     * Slots 1 to 4 must line up with the order of the casts passed to the parent constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.join_text, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.symbol_text, 4);
    }

    /**
     * All bits set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchTopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the four mapped views use slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SearchTopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        setRootTag(root);
        // Forces a first pass, so with no topic the symbol still shows "#" while the name and
        // counts clear.
        invalidateAll();
    }

    @Override
    public void setTopicInfo(@Nullable TopicInfoVO topicInfo) {
        this.mTopicInfo = topicInfo;
        synchronized (this) {
            // OR keeps any pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits drops a pending 0x1 harmlessly, since both bits trigger the same
            // work.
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
        // Returns false for every id; the topic is set only via setTopicInfo.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits inside a held TopicInfoVO show only after another
        // setTopicInfo or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            // Clearing together with the copy means a call during this pass sets a new bit and
            // another pass follows.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mTopicInfo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            TopicInfoVO topic = mTopicInfo;
            // Set on every pass, whatever the topic.
            symbolText.setText("#");
            nameText.setText(topic != null ? topic.getName() : null);
            // Formats the article count and then the follow count into search_topic_counts; a null
            // topic leaves the text null.
            joinText.setText(topic != null
                    ? joinText.getResources().getString(R.string.search_topic_counts,
                            topic.getArticle_count(), topic.getFollow_count())
                    : null);
            // A null topic passes a null image URL to ImageLoader.load.
            app.util.ImageLoader.load(img, topic != null ? topic.getImg_url() : null);
        }
    }
}
