/*
 * Binds the my_comment_item layout to eight views and two bindable variables, a String text and a
 * MsgTypeVO. The views include an avatar, an article image, text fields for user name, content,
 * message content and time, a RelativeLayout container and a plain View named hotPoint. The
 * variables are set independently through two abstract setters, and each getter returns its own m
 * field. Each inflate and bind path ends in ViewDataBinding with R.layout.my_comment_item.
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

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.message.MsgTypeVO;

public abstract class MyCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView articleImgs;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView time;

  /**
   * A plain View, so only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View hotPoint;

  /**
   * Both bindable fields start null; neither setter takes the other value, so a caller who needs
   * both must set each one.
   */
  @Bindable
  public String mText;

  @Bindable
  public MsgTypeVO mMsgType;

  /**
   * The arguments are positional, and there are four TextViews among them; changing their order
   * would still compile but would assign views to the wrong fields.
   */
  public MyCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView articleImgs, ImageView avatar, TextView username, TextView content,
      RelativeLayout container, TextView msgContent, TextView time, View hotPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleImgs = articleImgs;
    this.avatar = avatar;
    this.username = username;
    this.content = content;
    this.container = container;
    this.msgContent = msgContent;
    this.time = time;
    this.hotPoint = hotPoint;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setMsgType(@Nullable MsgTypeVO msgType);

  @Nullable
  public MsgTypeVO getMsgType() {
    return mMsgType;
  }

  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout parameters; if it is true,
    // LayoutInflater also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyCommentItemBinding>inflateInternal(inflater, R.layout.my_comment_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyCommentItemBinding>inflateInternal(inflater, R.layout.my_comment_item, null, false, component);
  }

  public static MyCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view passed in must come from my_comment_item.
    return (MyCommentItemBinding)bind(component, view, R.layout.my_comment_item);
  }
}
