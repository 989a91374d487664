/*
 * Gives typed access to the six views of the msg_like_item layout and to two bindable values, a
 * message type String and a MsgTypeVO. A caller inflates the layout to get a new instance, or
 * wraps a view it already holds with bind. Each overload without a component argument supplies
 * DataBindingUtil's default component and delegates to a deprecated overload that calls
 * ViewDataBinding. Both values start as null and change only through abstract setters that a
 * concrete subclass implements; the getters read the public fields back unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.http.module.message.MsgTypeVO;

public abstract class MsgLikeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView articleImgs;

  @NonNull
  public final ImageView authorAvatarUrl;

  @NonNull
  public final TextView authorUsername;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final View vHotPoint;

  /**
   * Each bindable value is held independently of the other, so one can be set while the other
   * stays null. Assigning either field directly bypasses its setter.
   */
  @Bindable
  public String mMsgType;

  @Bindable
  public MsgTypeVO mMsgTypeVo;

  public MsgLikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView articleImgs, ImageView authorAvatarUrl, TextView authorUsername,
      RelativeLayout container, TextView tvLike, View vHotPoint) {
    // The component, root and observable field count go to ViewDataBinding first; the six views
    // are then stored in the final fields in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.articleImgs = articleImgs;
    this.authorAvatarUrl = authorAvatarUrl;
    this.authorUsername = authorUsername;
    this.container = container;
    this.tvLike = tvLike;
    this.vHotPoint = vHotPoint;
  }

  public abstract void setMsgType(@Nullable String msgType);

  @Nullable
  public String getMsgType() {
    return mMsgType;
  }

  public abstract void setMsgTypeVo(@Nullable MsgTypeVO msgTypeVo);

  @Nullable
  public MsgTypeVO getMsgTypeVo() {
    return mMsgTypeVo;
  }

  @NonNull
  public static MsgLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters stay unresolved until the view is placed in
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MsgLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, a non-null
    // root is only used to build the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.msg_like_item with the given component and returns the
    // typed binding.
    return ViewDataBinding.<MsgLikeItemBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.msg_like_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MsgLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgLikeItemBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.msg_like_item, null, false, component);
  }

  public static MsgLikeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgLikeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by the msg_like_item layout id, which avoids
    // inflating a second copy.
    return (MsgLikeItemBinding)bind(component, view, com.elveria.sheshu.R.layout.msg_like_item);
  }
}
