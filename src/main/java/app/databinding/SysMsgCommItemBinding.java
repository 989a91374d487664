/*
 * Binding for the sys_msg_comm_item layout: it exposes an emoji text view, two linear layouts, an
 * icon and two title text views. It carries two bindable values, a plain message string and a
 * MessageListVO. Each value has an abstract setter implemented by the concrete subclass and a
 * getter that returns the stored field, null until set. Every inflate and bind overload uses the
 * same layout resource, and the shorter ones use DataBindingUtil's default component.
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
import com.elveria.sheshu.widget.EmojiTextView;

public abstract class SysMsgCommItemBinding extends ViewDataBinding {

  @NonNull
  public final EmojiTextView commContent;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final LinearLayout sysCommLayout;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * mMsgText and mMsgInfo are separate inputs: either can be null on its own, and getMsgText
   * returns exactly what was stored.
   */
  @Bindable
  public String mMsgText;

  @Bindable
  public MessageListVO mMsgInfo;

  /**
   * Two parameters differ in name from the fields they fill: sysCommLl fills sysCommLayout and
   * tvMsgTilet fills tvMsgTitle. msgTitle and tvMsgTilet are both TextViews, and container and
   * sysCommLl are both LinearLayouts, so swapped arguments still compile.
   */
  public SysMsgCommItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView commContent, LinearLayout container, ImageView msgIcon, TextView msgTitle,
          LinearLayout sysCommLl, TextView tvMsgTilet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commContent = commContent;
    this.container = container;
    this.msgIcon = msgIcon;
    this.msgTitle = msgTitle;
    this.sysCommLayout = sysCommLl;
    this.tvMsgTitle = tvMsgTilet;
  }

  public abstract void setMsgText(@Nullable String msgText);

  @Nullable
  public String getMsgText() {
    return mMsgText;
  }

  public abstract void setMsgInfo(@Nullable MessageListVO msgInfo);

  @Nullable
  public MessageListVO getMsgInfo() {
    return mMsgInfo;
  }

  @NonNull
  public static SysMsgCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysMsgCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SysMsgCommItemBinding>inflateInternal(inflater, R.layout.sys_msg_comm_item, root, attachToRoot, component);
  }

  @NonNull
  public static SysMsgCommItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysMsgCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SysMsgCommItemBinding>inflateInternal(inflater, R.layout.sys_msg_comm_item, null, false, component);
  }

  public static SysMsgCommItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SysMsgCommItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SysMsgCommItemBinding)bind(component, view, R.layout.sys_msg_comm_item);
  }
}
