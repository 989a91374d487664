/*
 * Declares the message-module row's icon, title, content text and unread-count view, plus one
 * bindable MessageVO. It also provides static factories that inflate item_message or wrap an
 * inflated view with the default binding component. A subclass implements setItem; the base only
 * stores and returns the item through mItem and fills no view from it.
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
import com.elveria.sheshu.http.module.message.MessageVO;
import com.elveria.sheshu.support.uikit.widget.ImUnreadCountTextView;

/**
 * A row of a message module (item_message) in the message lists: the module's icon, name, newest
 * message and unread badge. The item provider fills the views; the bound item only keeps the row.
 */
public abstract class MessageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tvMsgTitle;

    @NonNull
    public final TextView tvMsgContext;

    @NonNull
    public final ImUnreadCountTextView msgCount;

    /**
     * Set by the subclass's setItem and read back by getItem; null until then.
     */
    @Bindable
    protected MessageVO mItem;

    protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView tvMsgTitle, TextView tvMsgContext, ImUnreadCountTextView msgCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tvMsgTitle = tvMsgTitle;
        this.tvMsgContext = tvMsgContext;
        this.msgCount = msgCount;
    }

    public abstract void setItem(@Nullable MessageVO item);

    @Nullable
    public MessageVO getItem() {
        return mItem;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_message and adds it to root only when attachToRoot is true; with false,
        // root only lends layout parameters, which suits list rows that are attached by the list.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View view) {
        return (MessageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_message);
    }
}
