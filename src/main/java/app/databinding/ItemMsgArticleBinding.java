/*
 * Declares the views of a post notice row and holds the bound MessageListVO. setMessage() is left
 * to the concrete binding, which marks the message dirty and schedules a rebind. The constructor
 * stores each view passed in as a final field that never changes. inflate() and bind() resolve the
 * binding for R.layout.item_msg_article through DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.message.MessageListVO;

/**
 * A row of the notices about my posts (item_msg_article): who it is from, the notice and its time,
 * the post (picture and text, item_rl) and the group the post is in (ll_map).
 */
public abstract class ItemMsgArticleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView authorAvatarUrl;

    @NonNull
    public final TextView authorUsername;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final LinearLayout itemRl;

    @NonNull
    public final ImageView articleImage;

    @NonNull
    public final TextView articleText;

    @NonNull
    public final LinearLayout llMap;

    @NonNull
    public final TextView mapTitle;

    /**
     * Set it through setMessage() so that a rebind is requested. getMessage() returns the last
     * value set, possibly null.
     */
    @Bindable
    protected MessageListVO mMessage;

    /**
     * The views are positional, so this parameter order must match the casts in the concrete
     * binding's constructor.
     */
    protected ItemMsgArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView authorAvatarUrl, TextView authorUsername, TextView titleText, TextView timeText,
            LinearLayout itemRl, ImageView articleImage, TextView articleText, LinearLayout llMap,
            TextView mapTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorAvatarUrl = authorAvatarUrl;
        this.authorUsername = authorUsername;
        this.titleText = titleText;
        this.timeText = timeText;
        this.itemRl = itemRl;
        this.articleImage = articleImage;
        this.articleText = articleText;
        this.llMap = llMap;
        this.mapTitle = mapTitle;
    }

    /**
     * Null is allowed by the annotation.
     */
    public abstract void setMessage(@Nullable MessageListVO message);

    @Nullable
    public MessageListVO getMessage() {
        return mMessage;
    }

    @NonNull
    public static ItemMsgArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root at once; with false, a non-null root
        // only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_article, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgArticleBinding bind(@NonNull View view) {
        // The view must be the root of an item_msg_article layout.
        return (ItemMsgArticleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_msg_article);
    }
}
