/*
 * Declares the message row's views and two bindable inputs, a MessageListVO row and a label
 * string. It offers static entry points that inflate message_item or bind an existing view with
 * the default component. Subclasses implement both setters, and the getters here return only what
 * those setters stored. Unlike its sibling bindings, its constructor is public.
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
 * A message row (message_item): icon, title, time, content, and the content of the comment it answers; the row
 * is the messageList variable, label a caption.
 */
public abstract class MessageItemBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout sysCommentLl;

  @NonNull
  public final TextView contentText;

  /**
   * Stored without the usual m prefix; getMessageList returns it as set, and null before any call.
   */
  @Bindable
  protected MessageListVO messageList;

  @Bindable
  protected String label;

  /**
   * Takes the views in layout order; the msgTitle and tvContent parameters are stored as titleText
   * and contentText.
   */
  public MessageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMessage, ImageView msgIcon, TextView msgTitle, LinearLayout sysCommentLl,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMessage = llMessage;
    this.msgIcon = msgIcon;
    this.titleText = msgTitle;
    this.sysCommentLl = sysCommentLl;
    this.contentText = tvContent;
  }

  public abstract void setMessageList(@Nullable MessageListVO messageList);

  @Nullable
  public MessageListVO getMessageList() {
    return messageList;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return label;
  }

  @NonNull
  public static MessageItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MessageItemBindingBase>inflateInternal(inflater, R.layout.message_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached: the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static MessageItemBindingBase bind(@NonNull View view) {
    // Reuses an already inflated message_item view rather than inflating a new one.
    return (MessageItemBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.message_item);
  }
}
