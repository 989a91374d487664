/*
 * Binds the comment_item layout. It keeps seven final view references plus one bindable
 * MessageListVO property, and exposes inflate and bind factories that pass the comment_item layout
 * id to ViewDataBinding. The MessageListVO value goes in through the abstract setter that a
 * concrete subclass implements and is read back through getMessageListVO. Factories without a
 * component fall back to DataBindingUtil.getDefaultComponent.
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

public abstract class CommentItemBinding extends ViewDataBinding {
  /**
   * Several parameter names differ from the stored fields: authorAvatarUrl goes to authorAvatar,
   * llAuthorUsername to authorInfoLayout and vLine to lineView.
   */
  public CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView articleContent, TextView articleCreatedAt, ImageView authorAvatarUrl,
      TextView authorUsername, EmojiTextView commentContent, LinearLayout llAuthorUsername,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleContent = articleContent;
    this.articleCreatedAt = articleCreatedAt;
    this.authorAvatar = authorAvatarUrl;
    this.authorUsername = authorUsername;
    this.commentContent = commentContent;
    this.authorInfoLayout = llAuthorUsername;
    this.lineView = vLine;
  }

  @NonNull
  public final EmojiTextView articleContent;

  @NonNull
  public final TextView articleCreatedAt;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final TextView authorUsername;

  @NonNull
  public final EmojiTextView commentContent;

  @NonNull
  public final LinearLayout authorInfoLayout;

  @NonNull
  public final View lineView;

  /**
   * Unlike the view fields, this one is public and non-final, so assigning it directly bypasses
   * setMessageListVO.
   */
  @Bindable
  public MessageListVO messageListVO;

  @NonNull
  public static CommentItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.comment_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommentItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.comment_item, null, false, component);
  }

  public static CommentItemBinding bindView(@NonNull View view) {
    // The view must be the root of comment_item, and the component comes from DataBindingUtil's
    // default.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemBinding bindView(@NonNull View view, @Nullable Object component) {
    return (CommentItemBinding)ViewDataBinding.bind(component, view, R.layout.comment_item);
  }

  /**
   * Abstract, so each concrete binding class decides how the value is stored and applied to the
   * views. Null is accepted.
   */
  public abstract void setMessageListVO(@Nullable MessageListVO messageListVO);

  @Nullable
  public MessageListVO getMessageListVO() {
    // Returns the field as it stands, which stays null until something assigns it.
    return messageListVO;
  }
}
