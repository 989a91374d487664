/*
 * Binds the six mapped views of community_join_head to three variables stored in inherited fields:
 * userRole, joinState and communityVO. Each setter stores a value and ORs in its own dirty bit,
 * while invalidateAll replaces the flags with 0x8. executeBindings clears the flags under the lock
 * and updates each group whose mask they meet: the community's name and image, or the two member
 * texts.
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
import com.elveria.sheshu.http.response.community.vo.CommunityVO;

/** The binding of layout community_join_head (genbinding.py): executeBindings() shows the variables. */
public class CommunityJoinHeadBindingImpl extends CommunityJoinHeadBinding {
    /**
     * The constructor's six casts follow this slot order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_url, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.circle_text, 3);
        sViewsWithIds.put(R.id.join_text, 4);
        sViewsWithIds.put(R.id.user_text, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommunityJoinHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indices 1 to 6; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CommunityJoinHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (RelativeLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (View) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserRole(int userRole) {
        this.userRole = userRole;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setJoinState(int joinState) {
        this.joinState = joinState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCommunityVO(@Nullable CommunityVO communityVO) {
        this.communityVO = communityVO;
        synchronized (this) {
            // Bit 0x4 is read by the 0xC mask, which covers the name and image.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks 0xC and 0xA, so the first pass after construction fills every
            // bound view.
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
        // Every id is reported as unknown, so the variables reach this binding only through the
        // typed setters.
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
            // Clearing inside the lock lets a setter that runs during the pass set a fresh bit and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 userRole, 0x2 joinState, 0x4 communityVO, 0x8 invalidateAll
        if ((dirty & 0xCL) != 0) {
            // Mask 0xC is the community bit plus the invalidate bit. With a null community the
            // name is cleared and ImageLoader.load gets a null URL.
            circleText.setText(communityVO != null ? communityVO.getName() : null);
            app.util.ImageLoader.load(ivUrl, communityVO != null ? communityVO.getImg_url() : null);
        }
        if ((dirty & 0xAL) != 0) {
            // Mask 0xA is the join bit plus the invalidate bit. For example, setJoinState(5) sets
            // 0x2, which meets 0xA but not 0xC, so only these two texts change.
            joinText.setText(joinText.getResources().getString(R.string.community_join_count, joinState));
            // A fixed string resource, rewritten each time the join text is.
            userText.setText(R.string.community_members);
        }
    }
}
