/*
 * Fills MapMsgReplyHeadBinding's five view fields from the map_msg_reply_head layout and binds its
 * one variable. setVo and invalidateAll each set a dirty bit and ask for a rebind. executeBindings
 * takes and clears the bits under the lock, and while mVo is non-null it writes the author name,
 * the avatar and the time from it. setVariable declines every id, so the message reaches this
 * binding only through setVo.
 */
package app.client.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMessageVo;

/** The binding of layout map_msg_reply_head (genbinding.py): executeBindings() shows the variables. */
public class MapMsgReplyHeadBindingImpl extends MapMsgReplyHeadBinding {
    /**
     * Slots 1 to 5 of the bindings array, read in this order by the constructor's casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
    }

    /**
     * Replaced by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapMsgReplyHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: slot 0 plus the five mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MapMsgReplyHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVo(@Nullable MapMessageVo vo) {
        this.mVo = vo;
        synchronized (this) {
            // OR-ed so that a pending 0x2 from invalidateAll is kept alongside the vo bit.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1, but executeBindings tests both bits together, so a
            // full rebind still covers the variable.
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
            // Copying and clearing the flags in one step means a setVo that arrives during the
            // pass sets a bit for the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mVo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0 && mVo != null) {
            // For example, after setVo alone dirty is 0x1, 0x1 & 0x3 is not zero and the views are
            // written. With mVo null they keep whatever they showed before.
            com.elveria.sheshu.http.module.UserInfoVO user = mVo.getUser_info();
            // A message without user info gets a null name, and bindAvatar is handed a null URL.
            tvName.setText(user != null ? user.getUsername() : null);
            app.util.ImageBindingAdapters.bindAvatar(ivHead, user != null ? user.getAvatar_url() : null);
            tvTime.setText(mVo.getCreated_at());
        }
    }
}
