/*
 * Binds one like notification to a message list value: the author's avatar and name, the liked
 * article's content, an optional comment and the push time. Every view write happens in
 * executeBindings, after it takes and clears, under the lock, the dirty bits set by setMessage or
 * invalidateAll. The author comes from the message target's user, falling back to the article's
 * author. The comment view is shown only when the target carries comment info.
 */
package app.databinding;

import com.elveria.sheshu.http.response.message.MessageInfo;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.UserInfoVO;
import app.util.ImageLoader;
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
import com.elveria.sheshu.widget.EmojiTextView;

/** The binding of layout like_item (genbinding.py): executeBindings() shows the variables. */
public class LikeItemBindingImpl extends LikeItemBinding {
    /**
     * Seven views take slots 1 to 7 in the order the constructor reads them; the line view is
     * passed as a plain View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_content, 1);
        sViewsWithIds.put(R.id.author_avatar, 2);
        sViewsWithIds.put(R.id.author_name, 3);
        sViewsWithIds.put(R.id.comment, 4);
        sViewsWithIds.put(R.id.author_name_layout, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    /**
     * Bit 0x1 is a new message and bit 0x2 a full invalidation, which the constructor sets in
     * place of the all-ones start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LikeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LikeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EmojiTextView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (EmojiTextView) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (View) bindings[7]);
        setRootTag(root);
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
            // Assigned rather than ORed; bit 0x2 alone rebinds everything the message drives.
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
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mMessage, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // Each step turns null into null, so a null message or target leaves the avatar URL,
            // name and content null.
            MessageInfo to = mMessage == null ? null : mMessage.getTo();
            ArticleNewVO article = to == null ? null : to.getArticle_info();
            UserInfoVO author = to == null ? null : to.getUser_info();
            // Example: a target with no user info, whose article has author info, shows that
            // article's author. With neither, author stays null.
            if (author == null && article != null) {
                author = article.getAuthor_user_info();
            }
            ImageLoader.loadAvatar(authorAvatar, author == null ? null : author.getAvatar_url());
            authorName.setText(author == null ? null : author.getUsername());
            articleContent.setText(article == null ? null : article.getContent());
            // Example: if comment info is present, the view is VISIBLE and shows its content. If
            // it is absent, the view is GONE and its text is set to null. The ternary below only
            // reads the comment info when onComment is true.
            boolean onComment = to != null && to.getComment_info() != null;
            comment.setVisibility(onComment ? View.VISIBLE : View.GONE);
            comment.setText(onComment ? to.getComment_info().getContent() : null);
            // The push time is shown exactly as the message returns it, with no formatting here.
            time.setText(mMessage == null ? null : mMessage.getPush_time());
        }
    }
}
