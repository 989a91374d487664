/*
 * Gives typed access to the four views of the sys_msg_item layout and to two bindable values, a
 * String type name and a MessageListVO. Instances come from inflate for new views, or from bind
 * for a view tree that already exists. The overloads without a component argument pass
 * DataBindingUtil's default component on to deprecated overloads that call ViewDataBinding. Both
 * values are null until their abstract setters, which a concrete subclass implements, store them;
 * the getters return the fields as they are.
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

import com.elveria.sheshu.http.module.message.MessageListVO;

public abstract class SysMsgItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final TextView tvMsgTilet;

  /**
   * The two bindable values are independent, so one can be set while the other stays null. Writing
   * either public field directly bypasses its setter.
   */
  @Bindable
  public String mMsgTypeName;

  @Bindable
  public MessageListVO mMessageListVo;

  public SysMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView msgIcon, TextView msgTitle, TextView tvMsgTilet) {
    // ViewDataBinding receives the component, root and observable local field count before the
    // four views are assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.msgIcon = msgIcon;
    this.msgTitle = msgTitle;
    this.tvMsgTilet = tvMsgTilet;
  }

  public abstract void setMsgTypeName(@Nullable String msgTypeName);

  @Nullable
  public String getMsgTypeName() {
    return mMsgTypeName;
  }

  public abstract void setMessageListVo(@Nullable MessageListVO messageListVo);

  @Nullable
  public MessageListVO getMessageListVo() {
    return mMessageListVo;
  }

  @NonNull
  public static SysMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until the view
    // is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SysMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sys_msg_item with the given component. With attachToRoot
    // true and a non-null root, the new view is added to root.
    return ViewDataBinding.<SysMsgItemBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.sys_msg_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SysMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SysMsgItemBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.sys_msg_item, null, false, component);
  }

  public static SysMsgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SysMsgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree already inflated from sys_msg_item, found by that layout
    // id, without inflating again.
    return (SysMsgItemBinding)bind(component, view, com.elveria.sheshu.R.layout.sys_msg_item);
  }
}
