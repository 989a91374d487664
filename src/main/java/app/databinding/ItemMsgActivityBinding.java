/*
 * Declares the four views of an activity message row and holds the bound MessageListVO.
 * setMessage() is left to the concrete binding, which marks the message dirty and rebinds.
 * inflate() and bind() resolve that binding for R.layout.item_msg_activity through
 * DataBindingUtil's default component.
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

/** A row of the activity messages (item_msg_activity): the activity's icon, title, text and time. */
public abstract class ItemMsgActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    /**
     * Write it only through setMessage(); assigning the field directly sets no dirty bit, so the
     * row would not redraw.
     */
    @Bindable
    protected MessageListVO mMessage;

    protected ItemMsgActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView titleText, TextView contentText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    /**
     * Null is allowed, and the concrete binding then clears the title and content texts.
     */
    public abstract void setMessage(@Nullable MessageListVO message);

    @Nullable
    public MessageListVO getMessage() {
        return mMessage;
    }

    @NonNull
    public static ItemMsgActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgActivityBinding bind(@NonNull View view) {
        // The view must be the root of an item_msg_activity layout.
        return (ItemMsgActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_msg_activity);
    }
}
