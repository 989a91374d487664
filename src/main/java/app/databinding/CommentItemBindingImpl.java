/*
 * Binds a comment notification row from a MessageListVO. The id table maps seven views to slots 1
 * to 7, setMessageListVO stores the message and sets dirty bit 0x1, and executeBindings fills the
 * row when bit 0x1 or 0x2 is set. The message's from side supplies the comment text; its to side
 * supplies the text being answered and the person shown; the push time fills the date. Each step
 * checks for null before going deeper, so a missing part passes null on to the views.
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

/** The binding of layout comment_item (genbinding.py): executeBindings() shows the variables. */
public class CommentItemBindingImpl extends CommentItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_content, 1);
        sViewsWithIds.put(R.id.article_created_at, 2);
        sViewsWithIds.put(R.id.author_avatar_url, 3);
        sViewsWithIds.put(R.id.author_username, 4);
        sViewsWithIds.put(R.id.comment_content, 5);
        sViewsWithIds.put(R.id.author_info_layout, 6);
        sViewsWithIds.put(R.id.line_view, 7);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, for indices up to 7; line_view in slot 7 is cast to a plain View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EmojiTextView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (EmojiTextView) bindings[5],
                (LinearLayout) bindings[6],
                (View) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessageListVO(@Nullable MessageListVO messageListVO) {
        this.messageListVO = messageListVO;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // dirty bits: 0x1 messageListVO, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // The from side feeds only commentContent; every other view is filled from the to
            // side.
            MessageInfo from = messageListVO == null ? null : messageListVO.getFrom();
            MessageInfo to = messageListVO == null ? null : messageListVO.getTo();
            ArticleNewVO article = to == null ? null : to.getArticle_info();
            UserInfoVO author = to == null ? null : to.getUser_info();
            // Falls back to the article's author when the to side carries no user. For example, a
            // to side with user_info null and an article whose author is set shows that author's
            // avatar and name.
            if (author == null && article != null) {
                author = article.getAuthor_user_info();
            }
            commentContent.setText(from == null || from.getComment_info() == null ? null : from.getComment_info().getContent());
            // Prefers the answered comment's text over the article's: when to.getComment_info() is
            // present its content is used, even if an article is present too. Otherwise the
            // article content is used, or null if neither exists.
            String target = to == null ? null : to.getComment_info() != null ? to.getComment_info().getContent()
                    : article == null ? null : article.getContent();
            articleContent.setText(target);
            // The push time is shown as the stored string, with no formatting here.
            articleCreatedAt.setText(messageListVO == null ? null : messageListVO.getPush_time());
            // Gets a null URL when no author was found.
            ImageLoader.loadAvatar(authorAvatar, author == null ? null : author.getAvatar_url());
            authorUsername.setText(author == null ? null : author.getUsername());
        }
    }
}
