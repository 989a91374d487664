/*
 * Holds the new-fans row's views as final fields and its one bindable MessageListVO, and offers
 * inflate and bind factories that resolve item_msg_fans through the default DataBindingComponent;
 * ItemMsgFansBindingImpl supplies the views and implements setMessageList.
 */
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
 * A row of the new-fans list (item_msg_fans): the fan's avatar (userMedal) and name, when they
 * followed, and the follow-back button (follow) or, once followed, the chat button (following).
 */
public abstract class ItemMsgFansBinding extends ViewDataBinding {
    @NonNull
    public final ImageView userMedal;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView follow;

    @NonNull
    public final TextView following;

    @Bindable
    protected MessageListVO mMessageList;

    /**
     * Views arrive in this parameter order, so the subclass's casts and this order must agree;
     * parameter names follow the layout ids while the fields use other names, such as tvFollowed
     * becoming following.
     */
    protected ItemMsgFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgUrl, TextView tvUsername, TextView tvFansTime, TextView tvFollow,
            TextView tvFollowed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userMedal = imgUrl;
        this.nickname = tvUsername;
        this.timeText = tvFansTime;
        this.follow = tvFollow;
        this.following = tvFollowed;
    }

    public abstract void setMessageList(@Nullable MessageListVO messageList);

    @Nullable
    public MessageListVO getMessageList() {
        // Returns the stored reference, null until setMessageList runs.
        return mMessageList;
    }

    @NonNull
    public static ItemMsgFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_fans, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgFansBinding bind(@NonNull View view) {
        return (ItemMsgFansBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_msg_fans);
    }
}
