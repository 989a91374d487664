/*
 * Fills CommunityDetailBinding's 22 views from the mapped array and turns its two variables into
 * text. Each setter stores its value, ORs in its dirty bit and requests a rebind, while
 * invalidateAll replaces the flags with a bit that both masks include. executeBindings takes and
 * clears the flags under the lock, then updates only the views whose masks meet them: the name for
 * the community and the member text for the join state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;
import com.elveria.sheshu.widget.XCollapsingToolbarLayout;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/** The binding of layout community_detail_act (genbinding.py): executeBindings() shows the variables. */
public class CommunityDetailBindingImpl extends CommunityDetailBinding {
    /**
     * Every mapped view is looked up by id; the constructor's 22 casts follow this slot order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.cover_layout, 4);
        sViewsWithIds.put(R.id.cover_image, 5);
        sViewsWithIds.put(R.id.mask_view, 6);
        sViewsWithIds.put(R.id.name_text, 7);
        sViewsWithIds.put(R.id.info_layout, 8);
        sViewsWithIds.put(R.id.avatar_view, 9);
        sViewsWithIds.put(R.id.join_text, 10);
        sViewsWithIds.put(R.id.description_text, 11);
        sViewsWithIds.put(R.id.tag_flow_layout, 12);
        sViewsWithIds.put(R.id.toggle_layout, 13);
        sViewsWithIds.put(R.id.arrow_image, 14);
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.back_image, 16);
        sViewsWithIds.put(R.id.title_text, 17);
        sViewsWithIds.put(R.id.share_image, 18);
        sViewsWithIds.put(R.id.more_button, 19);
        sViewsWithIds.put(R.id.tabLayout, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
        sViewsWithIds.put(R.id.post_button, 22);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommunityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 1 to 22; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private CommunityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (XCollapsingToolbarLayout) bindings[2],
                (LinearLayout) bindings[3],
                (FrameLayout) bindings[4],
                (ImageView) bindings[5],
                (View) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[8],
                (DiscussionAvatarView) bindings[9],
                (TextView) bindings[10],
                (ExpandableTextView) bindings[11],
                (TagFlowLayout) bindings[12],
                (LinearLayout) bindings[13],
                (ImageView) bindings[14],
                (RelativeLayout) bindings[15],
                (ImageView) bindings[16],
                (TextView) bindings[17],
                (ImageView) bindings[18],
                (ImageView) bindings[19],
                (SlidingTabLayout) bindings[20],
                (ViewPager) bindings[21],
                (TextView) bindings[22]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCommunityVO(@Nullable CommunityVO communityVO) {
        this.mCommunityVO = communityVO;
        synchronized (this) {
            // OR keeps bits that are already pending, so setting both variables before a pass
            // updates both views in that one pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setJoinState(int joinState) {
        this.mJoinState = joinState;
        synchronized (this) {
            // Bit 0x2 is read by the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment drops earlier bits, but 0x4 is in both masks 0x5 and 0x6, so
            // every view is rewritten anyway.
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
        // Every id is reported as unknown, so the variables can only be set through setCommunityVO
        // and setJoinState.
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
            // Clearing inside the lock means a setter that runs during the pass sets a fresh bit
            // and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mCommunityVO, 0x2 mJoinState, 0x4 invalidateAll
        if ((dirty & 0x5L) != 0) {
            // Mask 0x5 is the community bit plus the invalidate bit. After setCommunityVO alone,
            // dirty is 0x1: 0x1 & 0x5 = 0x1, so the name is written, while 0x1 & 0x6 = 0 leaves
            // the member text alone.
            nameText.setText(mCommunityVO != null ? mCommunityVO.getName() : null);
        }
        if ((dirty & 0x6L) != 0) {
            // The count fills the format argument of R.string.community_join_count. For example,
            // setJoinState(12) gives dirty 0x2, which meets mask 0x6 but not 0x5, so only this
            // text is rewritten.
            joinText.setText(joinText.getResources().getString(R.string.community_join_count, mJoinState));
        }
    }
}
