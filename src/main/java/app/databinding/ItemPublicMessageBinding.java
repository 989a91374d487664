/*
 * Binds the item_public_message layout: six view references for an unread counter, two icons and
 * three text views, plus one bindable MessageVO. setMessage is abstract, so its effect lives in a
 * concrete subclass. The public message field can also be written directly, which does not run
 * that setter. Instances come either from the inflate overloads, which build the views of
 * item_public_message, or from bind, which wraps an existing root of that layout.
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

public abstract class ItemPublicMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImUnreadCountTextView conversationUnread;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final ImageView notDisturbIcon;

  @NonNull
  public final TextView conversionTime;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgTitle;

  /**
   * Starts null, since object fields do, and stays null until setMessage or a direct write gives
   * it a value. getMessage returns it as is.
   */
  @Bindable
  public MessageVO message;

  public ItemPublicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImUnreadCountTextView conversationUnread, ImageView ivMsg, ImageView ivNotDisturb,
      TextView tvConversionTime, TextView tvMsgConent, TextView tvMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationUnread = conversationUnread;
    this.msgIcon = ivMsg;
    this.notDisturbIcon = ivNotDisturb;
    this.conversionTime = tvConversionTime;
    this.msgContent = tvMsgConent;
    this.msgTitle = tvMsgTitle;
  }

  /**
   * Abstract, so the concrete binding class supplies the body. A null argument is allowed by its
   * annotation.
   */
  public abstract void setMessage(@Nullable MessageVO message);

  @Nullable
  public MessageVO getMessage() {
    return message;
  }

  @NonNull
  public static ItemPublicMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPublicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component, which DataBindingUtil returns
    // as null when none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPublicMessageBinding>inflateInternal(inflater, R.layout.item_public_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPublicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPublicMessageBinding>inflateInternal(inflater, R.layout.item_public_message, null, false, component);
  }

  public static ItemPublicMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublicMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_public_message, and the result of the shared bind call is cast
    // to this type.
    return (ItemPublicMessageBinding)bind(component, view, R.layout.item_public_message);
  }
}
