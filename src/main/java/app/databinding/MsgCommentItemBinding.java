/*
 * Base binding for the message comment item layout, exposing eight views as final fields and three
 * bindable variables: a text string, a MessageListVO and a type string. The setters for those
 * variables are abstract and are implemented by the subclass. The getters return the m-prefixed
 * fields directly, so they see whatever the subclass's setter last stored. Static inflate and bind
 * methods create or attach an instance for the msg_comment_item layout, and the overloads without
 * a component use DataBindingUtil's default component.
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
import com.elveria.sheshu.http.module.message.MessageListVO;
import com.elveria.sheshu.widget.EmojiTextView;

/**
 * 消息评论Item
 */
public abstract class MsgCommentItemBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  @Bindable
  public MessageListVO mMessageList;

  @Bindable
  public String mType;

  /**
   * Several parameters are stored under different field names: authorAvatarUrl goes to
   * authorAvatar, tvMsgConent to messageContent, tvTime to time and vHotPoint to hotPoint. Callers
   * and subclasses must therefore pass the views in this exact order.
   */
  public MsgCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView articleImgs, ImageView authorAvatarUrl, TextView authorUsername,
      EmojiTextView commentContent, RelativeLayout container, EmojiTextView tvMsgConent,
      TextView tvTime, View vHotPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleImgs = articleImgs;
    this.authorAvatar = authorAvatarUrl;
    this.authorUsername = authorUsername;
    this.commentContent = commentContent;
    this.container = container;
    this.messageContent = tvMsgConent;
    this.time = tvTime;
    this.hotPoint = vHotPoint;
  }

  /**
   * Abstract, so storing mText and any rebind happen only in the subclass; getText reads mText as
   * the subclass left it.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setMessageList(@Nullable MessageListVO messageList);

  @Nullable
  public MessageListVO getMessageList() {
    return mMessageList;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public final ImageView articleImgs;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final TextView authorUsername;

  @NonNull
  public final EmojiTextView commentContent;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EmojiTextView messageContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final View hotPoint;

  @NonNull
  public static MsgCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.msg_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static MsgCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item root's layout params are not resolved against a
    // container here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.msg_comment_item, null, false, component);
  }

  @NonNull
  public static MsgCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgCommentItemBinding)bind(component, view, R.layout.msg_comment_item);
  }
}
