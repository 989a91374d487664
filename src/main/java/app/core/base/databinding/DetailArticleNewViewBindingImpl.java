/*
 * Implements the article head binding in two steps. Each setter stores its value, sets its own bit
 * in mDirtyFlags and asks for a rebind. executeBindings later reads and clears the bits and
 * refreshes only the groups of views whose bit is set. The constructor ends with invalidateAll, so
 * the first pass fills every view.
 */
package app.core.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.widget.banner.BannerView;
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.ImageLoader;
/** The binding of layout detail_article_new_view (genbinding.py): executeBindings() shows the variables. */
public class DetailArticleNewViewBindingImpl extends DetailArticleNewViewBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slots 1 to 10 match, in
     * order, the view arguments of the base constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.author_avatar, 2);
        sViewsWithIds.put(R.id.author_name, 3);
        sViewsWithIds.put(R.id.is_followed, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.article_content, 6);
        sViewsWithIds.put(R.id.article_tags, 7);
        sViewsWithIds.put(R.id.article_created_at, 8);
        sViewsWithIds.put(R.id.location_view, 9);
        sViewsWithIds.put(R.id.map_entry, 10);
    }

    /**
     * Starts with every bit set; the constructor replaces this with the full-refresh bit before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /** Title, place and group texts inside the head (no fields of their own in the binding). */
    @Nullable
    private final TextView titleView;
    @Nullable
    private final TextView placeNameView;
    @Nullable
    private final TextView mapTitleView;

    /**
     * mapBindings walks the view tree from root into an array of 11 slots, placing each view whose
     * id is in sViewsWithIds at its index.
     */
    public DetailArticleNewViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DetailArticleNewViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (BannerView) bindings[5],
                (ExpandableTextView) bindings[6],
                (TagFlowLayout) bindings[7],
                (TextView) bindings[8],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[10]);
        // These three views are looked up directly and are null when the layout has no view with
        // that id; executeBindings checks each one before use.
        titleView = root.findViewById(R.id.article_title);
        placeNameView = root.findViewById(R.id.detail_place_name);
        mapTitleView = root.findViewById(R.id.detail_map_title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setArticle(@Nullable ArticleNewVO article) {
        this.mArticle = article;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a change made while a pass runs is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row are applied in one pass.
        requestRebind();
    }

    @Override
    public void setAuthorUserInfo(@Nullable UserInfoVO authorUserInfo) {
        this.mAuthorUserInfo = authorUserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setMapInfo(@Nullable MapMyListVo mapInfo) {
        this.mMapInfo = mapInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setPlaceInfo(@Nullable PlaceInfoVO placeInfo) {
        this.mPlaceInfo = placeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 is in every mask executeBindings tests, so the earlier
            // bits add nothing.
            mDirtyFlags = 0x10L;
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
        // No variable id is handled; values reach this binding only through the typed setters.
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
        // dirty bits: 0x1 mArticle, 0x2 mAuthorUserInfo, 0x4 mMapInfo, 0x8 mPlaceInfo, 0x10 invalidateAll
        if ((dirty & 0x11L) != 0 && titleView != null) {
            // Example: an article with title "" sets empty text and hides the view, and a null
            // article does the same.
            String title = mArticle != null ? mArticle.getTitle() : null;
            titleView.setText(title);
            titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Example: setAuthorUserInfo alone leaves 0x2. 0x2 & 0x12 is nonzero, while 0x2 & 0x11,
        // 0x14 and 0x18 are zero, so only this block runs.
        if ((dirty & 0x12L) != 0) {
            authorName.setText(mAuthorUserInfo != null ? mAuthorUserInfo.getUsername() : null);
            ImageLoader.loadAvatar(authorAvatar, mAuthorUserInfo != null ? mAuthorUserInfo.getAvatar_url() : null);
            // A null author, or one not followed, shows the follow label; only a followed author
            // shows unfollow.
            isFollowed.setText(mAuthorUserInfo != null && mAuthorUserInfo.isIs_followed() ? R.string.unfollow : R.string.follow);
        }
        if ((dirty & 0x14L) != 0) {
            // Null map info hides the entry and clears its title.
            mapEntry.setVisibility(mMapInfo != null ? View.VISIBLE : View.GONE);
            if (mapTitleView != null) mapTitleView.setText(mMapInfo != null ? mMapInfo.getTitle() : null);
        }
        if ((dirty & 0x18L) != 0) {
            locationView.setVisibility(mPlaceInfo != null ? View.VISIBLE : View.GONE);
            if (placeNameView != null) placeNameView.setText(mPlaceInfo != null ? mPlaceInfo.getPlace_name() : null);
        }
    }
}
