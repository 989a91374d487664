/*
 * Binds a likes row from three independent variables: the item for sender and time, an image
 * string, and a title. Each setter ORs its own bit and requests a rebind. executeBindings then
 * redoes only the groups whose bit or the invalidate-all bit 0x8 is set, so bits from several
 * setters made before one pass add up.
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
import com.elveria.sheshu.http.module.message.MessageListVO;

/** The binding of layout item_msg_like (genbinding.py): executeBindings() shows the variables. */
public class ItemMsgLikeBindingImpl extends ItemMsgLikeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.author_avatar_url, 1);
        sViewsWithIds.put(R.id.author_username, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.content_text, 4);
        sViewsWithIds.put(R.id.time_text, 5);
        sViewsWithIds.put(R.id.article_image, 6);
    }

    /**
     * All bits set at first; the constructor's invalidateAll replaces it with 0x8, so the first
     * pass runs every group.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMsgLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemMsgLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable MessageListVO item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 and drops pending variable bits, but each mask below includes 0x8, so
            // every group still runs.
            mDirtyFlags = 0x8L;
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
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mItem, 0x2 mImageUrl, 0x4 mTitle, 0x8 invalidateAll
        if ((dirty & 0x9L) != 0) {
            // Mask 0x9 is the item bit plus invalidate-all: setItem alone (dirty 0x1) refreshes
            // sender and time but leaves title and image alone.
            app.message.adapter.MessageRows.showSender(mItem, clickView, clickText);
            timeText.setText(app.message.adapter.MessageRows.time(mItem));
        }
        if ((dirty & 0xaL) != 0) {
            // mImageUrl may be a URL or a drawable id written as a decimal string; showImage gets
            // it unchanged.
            app.message.adapter.MessageRows.showImage(articleImage, mImageUrl);
        }
        if ((dirty & 0xcL) != 0) {
            // Mask 0xc: setTitle alone gives dirty 0x4, which only this group matches, so
            // titleText is rewritten and nothing else.
            titleText.setText(mTitle);
        }
    }
}
