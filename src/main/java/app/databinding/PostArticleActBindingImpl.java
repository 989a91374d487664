/*
 * Connects the post_article_act views to their two layout variables. The constructor finds the
 * views by id and passes them to the base class, and each setter stores its value and sets one
 * dirty bit. executeBindings later reads and clears the bits and updates only the text views whose
 * inputs changed. Every update runs in the library's scheduled pass, so the setters can be called
 * in any order and any number of times before it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;

/** The binding of layout post_article_act (genbinding.py): executeBindings() shows the variables. */
public class PostArticleActBindingImpl extends PostArticleActBinding {
    /**
     * Gives each child id its index in the array from mapBindings; the private constructor reads
     * indices 2 to 28, and the root is passed separately.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.bar_post, 4);
        sViewsWithIds.put(R.id.et_title_second, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.tv_content_length, 7);
        sViewsWithIds.put(R.id.rv_imgs, 8);
        sViewsWithIds.put(R.id.rv_labels, 9);
        sViewsWithIds.put(R.id.ll_release_address, 10);
        sViewsWithIds.put(R.id.iv_location, 11);
        sViewsWithIds.put(R.id.tv_address, 12);
        sViewsWithIds.put(R.id.iv_address_close, 13);
        sViewsWithIds.put(R.id.tv_location, 14);
        sViewsWithIds.put(R.id.iv_location_close, 15);
        sViewsWithIds.put(R.id.ll_release_map, 16);
        sViewsWithIds.put(R.id.tv_map, 17);
        sViewsWithIds.put(R.id.iv_map_close, 18);
        sViewsWithIds.put(R.id.rv_emoji, 19);
        sViewsWithIds.put(R.id.ll_tag_topic, 20);
        sViewsWithIds.put(R.id.ll_tag_circle, 21);
        sViewsWithIds.put(R.id.tag_circle, 22);
        sViewsWithIds.put(R.id.iv_tag_circle, 23);
        sViewsWithIds.put(R.id.circle_name, 24);
        sViewsWithIds.put(R.id.tv_unselected, 25);
        sViewsWithIds.put(R.id.iv_img, 26);
        sViewsWithIds.put(R.id.iv_emoji, 27);
        sViewsWithIds.put(R.id.emoji_view, 28);
    }

    /**
     * Starts as all ones; the constructor's invalidateAll then replaces that with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PostArticleActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private PostArticleActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) root,
                (com.hjq.bar.TitleBar) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[4],
                (com.elveria.sheshu.widget.textutillib.RichEditText) bindings[5],
                (com.elveria.sheshu.widget.textutillib.RichEditText) bindings[6],
                (android.widget.TextView) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.ImageView) bindings[11],
                (android.widget.TextView) bindings[12],
                (android.widget.ImageView) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.ImageView) bindings[15],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.TextView) bindings[17],
                (android.widget.ImageView) bindings[18],
                (android.widget.LinearLayout) bindings[19],
                (android.widget.LinearLayout) bindings[20],
                (android.widget.LinearLayout) bindings[21],
                (android.widget.LinearLayout) bindings[22],
                (android.widget.ImageView) bindings[23],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[25],
                (android.widget.ImageView) bindings[26],
                (android.widget.ImageView) bindings[27],
                (com.elveria.sheshu.widget.textutillib.SmileView) bindings[28]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setContentLength(int contentLength) {
        // Calling again with the same value still sets the bit and schedules another pass.
        this.mContentLength = contentLength;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The view changes on the library's next scheduled pass or on an executePendingBindings
        // call, so several setter calls in a row share one pass.
        requestRebind();
    }

    @Override
    public void setCommunityName(@Nullable String communityName) {
        this.mCommunityName = communityName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops any set 0x1 or 0x2 bit; 0x4 alone already
            // passes both checks in executeBindings.
            mDirtyFlags = 0x4L;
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
        // Returns false for every id, so the two values can be set only through setContentLength
        // and setCommunityName.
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
            // Reading and clearing the flags in one synchronized block means a setter that runs
            // after this point sets its bit again and gets its own pass, instead of being lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mContentLength, 0x2 mCommunityName, 0x4 invalidateAll
        if ((dirty & 0x5L) != 0) {
            // setContentLength(12) leaves dirty at 0x1. Since 0x1 & 0x5 is non-zero, the text
            // becomes "12"; since 0x1 & 0x6 is zero, circleName is skipped.
            tvContentLength.setText(String.valueOf(mContentLength));
        }
        // The user's own community names the community chip while none is chosen on this screen
        // (a chosen one shows tv_unselected).
        if ((dirty & 0x6L) != 0 && mCommunityName != null && !mCommunityName.isEmpty()
                && tv_unselected.getVisibility() != android.view.View.VISIBLE) {
            // With dirty 0x2 from setCommunityName("A"), the text becomes "A" only if
            // tv_unselected is hidden or gone; a null or empty name leaves the old text rather
            // than clearing it.
            circleName.setText(mCommunityName);
        }
    }
}
