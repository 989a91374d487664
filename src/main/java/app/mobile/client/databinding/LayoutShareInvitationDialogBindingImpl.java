/*
 * Fills the invitation card from the bound group. setMap and invalidateAll set a dirty bit and
 * call requestRebind, which leads to executeBindings. executeBindings copies and clears the bits
 * under the lock, then writes the inviter line and the title from mMap in one pass.
 */
package app.mobile.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;

/** The binding of layout layout_share_invitation_dialog (genbinding.py): executeBindings() shows the variables. */
public class LayoutShareInvitationDialogBindingImpl extends LayoutShareInvitationDialogBinding {
    /**
     * Maps view ids to slots of the bindings array: inviter 2, title 3, avatars 4, QR code 5; the
     * root itself becomes bgLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.inviter_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.avatar_view, 4);
        sViewsWithIds.put(R.id.qr_code, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutShareInvitationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, the highest being the QR code at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutShareInvitationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) root,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (DiscussionAvatarView) bindings[4],
                (ImageView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMap(@Nullable MapMyListVo map) {
        this.mMap = map;
        synchronized (this) {
            // OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 is dropped. The map is still
            // rebound, because 0x2 passes the 0x3 test: setMap then invalidateAll leaves 0x2, and
            // 0x2 & 0x3 = 2.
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
        // Returns false for any id, so mMap can be set only through setMap.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes made to the MapMyListVo after setMap stay hidden until
        // setMap or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing under one lock means a setMap arriving mid-pass sets a fresh
            // bit for the next pass instead of being lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mMap, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            MapMyListVo map = mMap;
            UserInfoVO author = map != null ? map.getAuthor_user_info() : null;
            inviterText.setText(getRoot().getContext().getString(R.string.share_invite_from,
                    author != null && author.getUsername() != null ? author.getUsername() : ""));
            titleText.setText(map != null ? map.getTitle() : null);
        }
    }
}
