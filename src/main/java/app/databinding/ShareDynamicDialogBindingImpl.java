/*
 * Fills the share dialog from an article: setArticle and setUser store their value, set a dirty
 * bit and ask for a rebind, and executeBindings then writes the author's name, the author's avatar
 * and the article's first image into the views. The avatar and image are handed to
 * ImageBindingAdapters. The flags are read and cleared under the instance lock in one step, so a
 * set made while views update marks a fresh pass.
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
import com.elveria.sheshu.http.module.UserInfoVO;
import app.util.ImageBindingAdapters;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.database.UserVO;

/** The binding of layout layout_share_dynamic_dialog (genbinding.py): executeBindings() shows the variables. */
public class ShareDynamicDialogBindingImpl extends ShareDynamicDialogBinding {
    /**
     * Eight ids fill slots 1 to 8 of the array from mapBindings, in the order the super
     * constructor takes them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_qrcode, 1);
        sViewsWithIds.put(R.id.share_map_head, 2);
        sViewsWithIds.put(R.id.share_map_image, 3);
        sViewsWithIds.put(R.id.bg_layout, 4);
        sViewsWithIds.put(R.id.content_bg_layout, 5);
        sViewsWithIds.put(R.id.share_content, 6);
        sViewsWithIds.put(R.id.share_map_name, 7);
        sViewsWithIds.put(R.id.share_map_title, 8);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShareDynamicDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the highest index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ShareDynamicDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable UserVO user) {
        this.mUser = user;
        synchronized (this) {
            // The user bit is recorded, but executeBindings reads only the article, so this alone
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setArticle(@Nullable ArticleNewVO article) {
        this.mArticle = article;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4, which the 0x6 mask still picks up.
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
        // False for every id; values arrive only through setUser and setArticle.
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
        // dirty bits: 0x1 mUser, 0x2 mArticle, 0x4 invalidateAll
        if ((dirty & 0x6L) != 0) {
            ArticleNewVO article = mArticle;
            // A null article or a missing author leaves the name and avatar inputs null.
            UserInfoVO author = article != null ? article.getAuthor_user_info() : null;
            shareMapName.setText(author != null ? author.getUsername() : null);
            ImageBindingAdapters.bindAvatar(shareMapHead, author != null ? author.getAvatar_url() : null);
            // Only the first image is shown; a null or empty img_info list gives a null URL, and
            // e.g. two images pass the URL at index 0.
            ImageBindingAdapters.loadImage(shareMapImage, article != null && article.getImg_info() != null
                    && !article.getImg_info().isEmpty() ? article.getImg_info().get(0).getUrl() : null);
        }
    }
}
