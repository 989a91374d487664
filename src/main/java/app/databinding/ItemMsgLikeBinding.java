package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.message.MessageListVO;

/**
 * A row of the likes list (item_msg_like): who liked (avatar and name, the views the list's click
 * action gets), what was liked (title, text, picture) and when. imageUrl is a picture URL, or a
 * drawable resource id written as a number (a deleted or rejected post).
 */
public abstract class ItemMsgLikeBinding extends ViewDataBinding {
    /** The liker's avatar. */
    @NonNull
    public final ImageView clickView;

    /** The liker's name. */
    @NonNull
    public final TextView clickText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView articleImage;

    @Bindable
    protected MessageListVO mItem;

    @Bindable
    protected String mImageUrl;

    @Bindable
    protected String mTitle;

    protected ItemMsgLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView authorAvatarUrl, TextView authorUsername, TextView tvLikeTitle,
            TextView tvLikeContent, TextView tvLikeTime, ImageView articleImgs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickView = authorAvatarUrl;
        this.clickText = authorUsername;
        this.titleText = tvLikeTitle;
        this.contentText = tvLikeContent;
        this.timeText = tvLikeTime;
        this.articleImage = articleImgs;
    }

    public abstract void setItem(@Nullable MessageListVO item);

    @Nullable
    public MessageListVO getItem() {
        return mItem;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ItemMsgLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_like, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgLikeBinding bind(@NonNull View view) {
        return (ItemMsgLikeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_msg_like);
    }
}
