/*
 * Renders the author, location, like and comment state of one ArticleVO into the article card.
 * setArticle stores the article, ORs bit 0x1 into mDirtyFlags under the object's lock and requests
 * a rebind; invalidateAll replaces the bits with 0x2. executeBindings snapshots and clears the
 * bits. When either bit is set, it rewrites the name, avatar, location and the like and comment
 * texts from the current article and leaves the other card views to callers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.homepage.AuthorInfoVO;
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;
import com.lzy.ninegrid.NineGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.ImageLoader;
/** The binding of layout common_article_view (genbinding.py): executeBindings() shows the variables. */
public class CommonArticleViewBindingImpl extends CommonArticleViewBinding {
    /**
     * Slot numbers run in the order the superclass constructor takes its views, from
     * item_container at 1 through more_bar at 22.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.content_container, 2);
        sViewsWithIds.put(R.id.avatar_area, 3);
        sViewsWithIds.put(R.id.avatar_image, 4);
        sViewsWithIds.put(R.id.name_text, 5);
        sViewsWithIds.put(R.id.time_text, 6);
        sViewsWithIds.put(R.id.circle_text, 7);
        sViewsWithIds.put(R.id.follow_area, 8);
        sViewsWithIds.put(R.id.follow_button, 9);
        sViewsWithIds.put(R.id.more_button, 10);
        sViewsWithIds.put(R.id.content_text, 11);
        sViewsWithIds.put(R.id.tag_flow_layout, 12);
        sViewsWithIds.put(R.id.image_grid, 13);
        sViewsWithIds.put(R.id.location_text, 14);
        sViewsWithIds.put(R.id.hot_comment_text, 15);
        sViewsWithIds.put(R.id.violation_label, 16);
        sViewsWithIds.put(R.id.like_button, 17);
        sViewsWithIds.put(R.id.comment_area, 18);
        sViewsWithIds.put(R.id.repost_area, 19);
        sViewsWithIds.put(R.id.share_button, 20);
        sViewsWithIds.put(R.id.share_icon, 21);
        sViewsWithIds.put(R.id.more_bar, 22);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /** The counts inside the like and comment buttons (no fields of their own in the binding). */
    @Nullable
    private final TextView likeText;
    @Nullable
    private final TextView commentText;

    public CommonArticleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 1 to 22 come from sViewsWithIds, and 0 is not assigned by it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private CommonArticleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[8],
                (TextView) bindings[9],
                (ImageView) bindings[10],
                (ExpandableTextView) bindings[11],
                (TagFlowLayout) bindings[12],
                (NineGridView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[20],
                (ImageView) bindings[21],
                (View) bindings[22]);
        // Looked up directly on the root and null when no view with that id is in the tree;
        // executeBindings guards each before use.
        likeText = root.findViewById(R.id.like_text);
        commentText = root.findViewById(R.id.comment_text);
        setRootTag(root);
        // Schedules the first pass, which runs against whatever mArticle holds at that time.
        invalidateAll();
    }

    @Override
    public void setArticle(@Nullable ArticleVO article) {
        this.mArticle = article;
        synchronized (this) {
            // Bits pile up between passes, so two setArticle calls before a pass still lead to one
            // update, with the later article.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting pending bits loses nothing, because the single check in executeBindings
            // tests both 0x1 and 0x2.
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
        // Refuses every id; the article is set only through setArticle.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so edits made inside an ArticleVO show only after
        // setArticle is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The snapshot and reset happen under the same lock the setters use, so a bit set
            // mid-pass waits for the next one.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mArticle, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            ArticleVO article = mArticle;
            // A missing article or author leaves the name empty and passes a null url to
            // ImageLoader.loadAvatar.
            AuthorInfoVO author = article != null ? article.getAuthor_info() : null;
            nameText.setText(author != null ? author.getUsername() : null);
            ImageLoader.loadAvatar(avatarImage, author != null ? author.getAvatar_url() : null);
            String place = article != null ? article.getPosition_name() : null;
            locationText.setText(place);
            // Null and empty place names both hide the row: "" gives GONE, while a name such as
            // "Harbor" gives VISIBLE.
            locationText.setVisibility(place == null || place.isEmpty() ? View.GONE : View.VISIBLE);
            if (likeText != null) {
                likeText.setText(article != null ? article.getLike_count() : null);
                // The icon goes on the start side (left in a left-to-right layout) with no top,
                // end or bottom drawable; feed2_like_on is used only when the article is present
                // and liked.
                likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(article != null && article.isIs_like()
                        ? R.drawable.feed2_like_on : R.drawable.feed2_like_off, 0, 0, 0);
            }
            if (commentText != null) commentText.setText(article != null ? article.getComment_count() : null);
        }
    }
}
