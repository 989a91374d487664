/*
 * Fills one message row that points at an article. setMessage stores a MessageListVO, marks a
 * dirty bit and requests a rebind. executeBindings then writes sender, time and title, and walks
 * message to getTo to getArticle_info to getMap_info, hiding itemRl or llMap when a link in that
 * chain is null. Views come from mapBindings by the slot numbers in sViewsWithIds, so the casts in
 * the private constructor depend on those slots.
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
import com.elveria.sheshu.http.module.message.MessageListVO;

/** The binding of layout item_msg_article (genbinding.py): executeBindings() shows the variables. */
public class ItemMsgArticleBindingImpl extends ItemMsgArticleBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot numbers must match the
     * cast order in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.author_avatar_url, 1);
        sViewsWithIds.put(R.id.author_username, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.item_rl, 5);
        sViewsWithIds.put(R.id.article_image, 6);
        sViewsWithIds.put(R.id.article_text, 7);
        sViewsWithIds.put(R.id.ll_map, 8);
        sViewsWithIds.put(R.id.map_title, 9);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMsgArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemMsgArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[8],
                (TextView) bindings[9]);
        setRootTag(root);
        // Marks the row dirty so the first pass runs even if setMessage is never called, leaving
        // every view in its null-message state.
        invalidateAll();
    }

    @Override
    public void setMessage(@Nullable MessageListVO message) {
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending 0x1; executeBindings tests both bits
            // with one mask, so the same work still runs.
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
        // No variable id is accepted, so the generic route reports failure and callers must use
        // setMessage.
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
            // Takes and clears the flags in one locked step; bits set after this point belong to
            // the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mMessage, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            MessageListVO message = mMessage;
            app.message.adapter.MessageRows.showSender(message, authorAvatarUrl, authorUsername);
            timeText.setText(app.message.adapter.MessageRows.time(message));
            // Falls back to the content when the title is null or empty: title "" and content "Hi"
            // shows "Hi".
            titleText.setText(message == null ? null
                    : (message.getTitle() == null || message.getTitle().isEmpty() ? message.getContent() : message.getTitle()));
            com.elveria.sheshu.http.response.message.MessageInfo to = message == null ? null : message.getTo();
            com.elveria.sheshu.http.module.ArticleNewVO article = to == null ? null : to.getArticle_info();
            // A null message, recipient info or article hides the whole article block.
            itemRl.setVisibility(article == null ? View.GONE : View.VISIBLE);
            com.elveria.sheshu.http.module.map.MapMyListVo map = article == null ? null : article.getMap_info();
            llMap.setVisibility(map == null ? View.GONE : View.VISIBLE);
            mapTitle.setText(map == null ? null : map.getTitle());
            // With no article, articleText and articleImage keep whatever the previous bind left.
            if (article != null) {
                String text = article.getTitle() == null || article.getTitle().isEmpty() ? article.getContent() : article.getTitle();
                // A null state shows the text unchanged; otherwise the checker gets the text with
                // null turned into an empty string.
                articleText.setText(article.getState() == null ? text
                        : app.util.ArticleStateChecker.getArticleText(getRoot().getContext(), article.getState(), text == null ? "" : text));
                String image = article.getImg_info() == null || article.getImg_info().isEmpty() ? null : article.getImg_info().get(0).getUrl();
                // equals is called on the enum name, so a null state matches no branch and keeps
                // the URL.
                if (com.elveria.sheshu.http.module.ArticleNewVO.state.author_deleted.name().equals(article.getState())
                        || com.elveria.sheshu.http.module.ArticleNewVO.state.self_deleted.name().equals(article.getState())) {
                    // The drawable id is passed as a decimal string in the same parameter as a
                    // URL, so showImage receives either form.
                    image = String.valueOf(R.drawable.img_delete);
                } else if (com.elveria.sheshu.http.module.ArticleNewVO.state.no_pass.name().equals(article.getState())) {
                    image = String.valueOf(R.drawable.violation_img);
                }
                app.message.adapter.MessageRows.showImage(articleImage, image);
            }
        }
    }
}
