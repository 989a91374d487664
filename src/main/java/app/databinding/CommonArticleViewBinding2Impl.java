/*
 * Collects the 26 views of the common_article_view_v2 layout into slots, hands them in order to
 * its superclass, and tracks which of five article-related variables have changed. Each setter
 * stores its value, sets its own bit in mDirtyFlags under the object's lock and asks for a rebind;
 * invalidateAll instead replaces the bits with 0x20. executeBindings takes and clears the bits in
 * one locked step and updates no view, so the views show whatever callers put in them through the
 * superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.ImginfoVO;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.widget.banner.BannerView;
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/** The binding of layout common_article_view_v2 (genbinding.py): executeBindings() shows the variables. */
public class CommonArticleViewBinding2Impl extends CommonArticleViewBinding2 {
    /**
     * Slot numbers follow the ids' alphabetical order, from article_content at 1 to v_line at 26,
     * and the casts in the private constructor depend on this numbering.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_content, 1);
        sViewsWithIds.put(R.id.article_created_at, 2);
        sViewsWithIds.put(R.id.article_tags, 3);
        sViewsWithIds.put(R.id.article_title, 4);
        sViewsWithIds.put(R.id.author_avatar_url, 5);
        sViewsWithIds.put(R.id.author_username, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.is_like, 8);
        sViewsWithIds.put(R.id.iv_comment, 9);
        sViewsWithIds.put(R.id.iv_more, 10);
        sViewsWithIds.put(R.id.iv_share_count, 11);
        sViewsWithIds.put(R.id.like_count, 12);
        sViewsWithIds.put(R.id.ll_item, 13);
        sViewsWithIds.put(R.id.ll_like_comment, 14);
        sViewsWithIds.put(R.id.ll_map_bg, 15);
        sViewsWithIds.put(R.id.ll_place_bg, 16);
        sViewsWithIds.put(R.id.rl_comment, 17);
        sViewsWithIds.put(R.id.rl_like, 18);
        sViewsWithIds.put(R.id.rl_share_count, 19);
        sViewsWithIds.put(R.id.rv_violation, 20);
        sViewsWithIds.put(R.id.share_count, 21);
        sViewsWithIds.put(R.id.tv_comment_count, 22);
        sViewsWithIds.put(R.id.tv_hot_comment, 23);
        sViewsWithIds.put(R.id.v_banner_above, 24);
        sViewsWithIds.put(R.id.v_banner_below, 25);
        sViewsWithIds.put(R.id.v_line, 26);
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll narrows this to 0x20 right
     * away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommonArticleViewBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: 1 to 26 are filled from sViewsWithIds, and 0 is not assigned by it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private CommonArticleViewBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is cast to BannerView and slots 17 to 20 to RelativeLayout, so changing a view's
        // type in the layout means changing the matching cast here.
        super(bindingComponent, root, 0,
                (ExpandableTextView) bindings[1],
                (TextView) bindings[2],
                (TagFlowLayout) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (BannerView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[11],
                (TextView) bindings[12],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[16],
                (RelativeLayout) bindings[17],
                (RelativeLayout) bindings[18],
                (RelativeLayout) bindings[19],
                (RelativeLayout) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (View) bindings[24],
                (View) bindings[25],
                (View) bindings[26]);
        // Tagging the root ties it to this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setArticleNew(@Nullable ArticleNewVO articleNew) {
        this.mArticleNew = articleNew;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable UserInfoVO userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            // Bits accumulate until the next pass: calling setArticleNew and then setUserInfo
            // before it leaves 0x1 | 0x2 = 0x3.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPlaceInfo(@Nullable PlaceInfoVO placeInfo) {
        this.mPlaceInfo = placeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setImgInfo(@Nullable ImginfoVO imgInfo) {
        this.mImgInfo = imgInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setMapMyList(@Nullable MapMyListVo mapMyList) {
        this.mMapMyList = mapMyList;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any variable bits still pending are replaced by 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after any setter or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, so the five values can only be supplied through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass is told 0 local fields), so no field
        // change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing under the same lock as the setters means a bit set after the
            // snapshot survives to the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mArticleNew, 0x2 mUserInfo, 0x4 mPlaceInfo, 0x8 mImgInfo, 0x10 mMapMyList, 0x20 invalidateAll
    }
}
