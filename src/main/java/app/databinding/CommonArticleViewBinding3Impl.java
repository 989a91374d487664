/*
 * Renders the author, the optional map-list and place rows, and the like, comment and share counts
 * of an article card from five separately set variables. Each setter stores its value, ORs its own
 * bit into mDirtyFlags under the object's lock and asks for a rebind. executeBindings snapshots
 * and clears the bits, then runs only the sections whose own bit or the 0x20 full-refresh bit is
 * set. The place name and map title go to TextViews that the constructor looks up by id on the
 * root.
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
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;
import com.lzy.ninegrid.NineGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.ImageLoader;

/** The binding of layout common_article_view_v3 (genbinding.py): executeBindings() shows the variables. */
public class CommonArticleViewBinding3Impl extends CommonArticleViewBinding3 {
    /**
     * Numbering follows the ids' alphabetical order, with nine_grid_view at 16, and the
     * constructor's casts rely on these positions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_content, 1);
        sViewsWithIds.put(R.id.article_created_at, 2);
        sViewsWithIds.put(R.id.article_tags, 3);
        sViewsWithIds.put(R.id.article_title, 4);
        sViewsWithIds.put(R.id.author_avatar_url, 5);
        sViewsWithIds.put(R.id.author_username, 6);
        sViewsWithIds.put(R.id.is_like, 7);
        sViewsWithIds.put(R.id.iv_comment, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.iv_share_count, 10);
        sViewsWithIds.put(R.id.like_count, 11);
        sViewsWithIds.put(R.id.ll_item, 12);
        sViewsWithIds.put(R.id.ll_like_comment, 13);
        sViewsWithIds.put(R.id.ll_map_bg, 14);
        sViewsWithIds.put(R.id.ll_place_bg, 15);
        sViewsWithIds.put(R.id.nine_grid_view, 16);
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
     * Starts with all bits set; the constructor's invalidateAll replaces them with 0x20, so the
     * first pass fills every section.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /** The texts inside the place and group rows (no fields of their own in the binding). */
    @Nullable
    private final TextView placeNameView;
    @Nullable
    private final TextView mapTitleView;

    public CommonArticleViewBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private CommonArticleViewBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ExpandableTextView) bindings[1],
                (TextView) bindings[2],
                (TagFlowLayout) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (TextView) bindings[11],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[15],
                (NineGridView) bindings[16],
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
        // findViewById returns null when no view with that id is in the inflated tree, and
        // executeBindings checks both fields before writing to them.
        placeNameView = root.findViewById(R.id.tv_place_name);
        mapTitleView = root.findViewById(R.id.tv_map_title);
        setRootTag(root);
        // Requests the first pass; with only 0x20 pending it refreshes every section, from null
        // variables unless setters run first.
        invalidateAll();
    }

    @Override
    public void setUserInfoVO(@Nullable UserInfoVO userInfoVO) {
        this.mUserInfoVO = userInfoVO;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setImginfoVO(@Nullable ImginfoVO imginfoVO) {
        this.mImginfoVO = imginfoVO;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setMapMyListVo(@Nullable MapMyListVo mapMyListVo) {
        this.mMapMyListVo = mapMyListVo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setPlaceInfoVO(@Nullable PlaceInfoVO placeInfoVO) {
        this.mPlaceInfoVO = placeInfoVO;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setArticleNewVO(@Nullable ArticleNewVO articleNewVO) {
        this.mArticleNewVO = articleNewVO;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Each section mask includes 0x20, so replacing the pending bits with it still
            // refreshes everything.
            mDirtyFlags = 0x20L;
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
        // Every id is refused; values arrive only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside a value object appear only after its
        // setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mUserInfoVO, 0x2 mImginfoVO, 0x4 mMapMyListVo, 0x8 mPlaceInfoVO, 0x10 mArticleNewVO, 0x20 invalidateAll
        if ((dirty & 0x21L) != 0) {
            authorUsername.setText(mUserInfoVO != null ? mUserInfoVO.getUsername() : null);
            ImageLoader.loadAvatar(authorAvatarUrl, mUserInfoVO != null ? mUserInfoVO.getAvatar_url() : null);
        }
        // Only the map-list bit or a full refresh reaches here. After setArticleNewVO alone the
        // flags are 0x10, and 0x10 & 0x24 is 0, so the map row keeps its state.
        if ((dirty & 0x24L) != 0) {
            // The row is shown exactly when a map list is set; a null value hides it and empties
            // the title.
            llMapBg.setVisibility(mMapMyListVo != null ? View.VISIBLE : View.GONE);
            if (mapTitleView != null) mapTitleView.setText(mMapMyListVo != null ? mMapMyListVo.getTitle() : null);
        }
        if ((dirty & 0x28L) != 0) {
            // The place row follows the same rule: a present PlaceInfoVO shows it with its place
            // name, and null hides it.
            llPlaceBg.setVisibility(mPlaceInfoVO != null ? View.VISIBLE : View.GONE);
            if (placeNameView != null) placeNameView.setText(mPlaceInfoVO != null ? mPlaceInfoVO.getPlace_name() : null);
        }
        if ((dirty & 0x30L) != 0) {
            ArticleNewVO article = mArticleNewVO;
            // Counts are printed as plain numbers, so a like count of 0 shows "0". A null article
            // leaves all three count texts empty and the like icon off.
            likeCount.setText(article != null ? String.valueOf(article.getLike_count()) : null);
            isLike.setImageResource(article != null && article.isIs_like() ? R.drawable.feed2_like_on : R.drawable.feed2_like_off);
            tvCommentCount.setText(article != null ? String.valueOf(article.getComment_count()) : null);
            shareCount.setText(article != null ? String.valueOf(article.getShare_count()) : null);
        }
    }
}
