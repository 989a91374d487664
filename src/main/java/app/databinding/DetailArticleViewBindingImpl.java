/*
 * Fills the author part of the article head from an ArticleVO. setArticle stores the article and
 * sets dirty bit 0x1, invalidateAll sets 0x2, and each call asks for a rebind. executeBindings
 * takes and clears the bits under the lock, then writes the author's name, avatar and follow
 * label.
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
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.ImageLoader;
/** The binding of layout detail_article_view (genbinding.py): executeBindings() shows the variables. */
public class DetailArticleViewBindingImpl extends DetailArticleViewBinding {
    /**
     * Slots 1 to 8 follow the order of the views in the superclass constructor, and mapBindings
     * receives 9, the highest slot plus one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.circle_text, 5);
        sViewsWithIds.put(R.id.follow_button, 6);
        sViewsWithIds.put(R.id.content_text, 7);
        sViewsWithIds.put(R.id.tag_flow_layout, 8);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DetailArticleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DetailArticleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ExpandableTextView) bindings[7],
                (TagFlowLayout) bindings[8]);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills the views even if setArticle is
        // never called.
        invalidateAll();
    }

    @Override
    public void setArticle(@Nullable ArticleVO article) {
        this.mArticle = article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. A pending 0x1 is lost, but executeBindings treats either
            // bit the same way.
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
            // Taking and clearing the bits together under the lock keeps a concurrent setArticle
            // from being wiped before its pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mArticle, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null article and an article without author_info both yield a null author, which
            // binds an empty name, a null avatar url and the follow label.
            AuthorInfoVO author = mArticle != null ? mArticle.getAuthor_info() : null;
            nameText.setText(author != null ? author.getUsername() : null);
            ImageLoader.loadAvatar(avatarImage, author != null ? author.getAvatar_url() : null);
            // Example: an author with is_followed true shows unfollow, while an author who is not
            // followed shows follow.
            followButton.setText(author != null && author.isIs_followed() ? R.string.unfollow : R.string.follow);
        }
    }
}
