/*
 * Base binding for the official message item layout, exposing six views and two bindable
 * variables, a text string and a MessageListVO. The subclass supplies the setters for both
 * variables. The static inflate and bind methods tie every instance to the offcial_msg_item layout
 * resource. When no component is given, they use DataBindingUtil's default component.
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
 * 官方消息列表Item
 */
public abstract class OfficialMsgItemBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  @Bindable
  public MessageListVO mMessageList;

  /**
   * Parameter order decides which view lands in which field. authorAvatarUrl is kept as
   * authorAvatar and msgImg as msgImage, while officialLine is held as a plain View.
   */
  public OfficialMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView articleContent, ImageView authorAvatarUrl, TextView authorUsername,
      LinearLayout container, ImageView msgImg, View officialLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleContent = articleContent;
    this.authorAvatar = authorAvatarUrl;
    this.authorUsername = authorUsername;
    this.container = container;
    this.msgImage = msgImg;
    this.officialLine = officialLine;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Abstract: only the subclass writes mMessageList, and getMessageList returns null until it has
   * done so.
   */
  public abstract void setMessageList(@Nullable MessageListVO messageList);

  @Nullable
  public MessageListVO getMessageList() {
    return mMessageList;
  }

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final TextView authorUsername;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final View officialLine;

  @NonNull
  public static OfficialMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfficialMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether or not attachToRoot is set, the same binding is returned, and root is still used for
    // the item's layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.offcial_msg_item, root, attachToRoot, component);
  }

  @NonNull
  public static OfficialMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfficialMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.offcial_msg_item, null, false, component);
  }

  @NonNull
  public static OfficialMsgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfficialMsgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind inflates nothing; it maps an existing offcial_msg_item view hierarchy and casts the
    // resulting binding to this type.
    return (OfficialMsgItemBinding)bind(component, view, R.layout.offcial_msg_item);
  }
}
