/*
 * Binds a like row in the message list: six views are found by id, and the setters store two
 * variables, msgType and msgTypeVo. Each setter ORs its own bit and schedules a pass, and
 * invalidateAll sets 0x4. executeBindings takes and clears those bits without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.message.MsgTypeVO;

/** The binding of layout msg_like_item (genbinding.py): executeBindings() shows the variables. */
public class MsgLikeItemBindingImpl extends MsgLikeItemBinding {
    /**
     * Fills slots 1 to 6; slot 0 of the seven that mapBindings allocates is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_imgs, 1);
        sViewsWithIds.put(R.id.author_avatar_url, 2);
        sViewsWithIds.put(R.id.author_username, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.tv_like, 5);
        sViewsWithIds.put(R.id.v_hot_point, 6);
    }

    /**
     * All bits are set until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MsgLikeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MsgLikeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the slot numbers above.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (RelativeLayout) bindings[4],
                (TextView) bindings[5],
                (View) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMsgType(@Nullable String msgType) {
        this.mMsgType = msgType;
        synchronized (this) {
            // OR keeps the other setter's bit, so calling both setters before a pass leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setMsgTypeVo(@Nullable MsgTypeVO msgTypeVo) {
        this.mMsgTypeVo = msgTypeVo;
        synchronized (this) {
            // Uses bit 0x2, so the String variable and the MsgTypeVO variable are tracked
            // separately.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which drops any pending setter bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so the typed setters are the only way in.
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
            // Copied and zeroed under one lock, so a bit set meanwhile is kept for the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mMsgType, 0x2 mMsgTypeVo, 0x4 invalidateAll
    }
}
