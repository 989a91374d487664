/*
 * Binds the like_item layout to seven views and to one bindable MessageListVO variable. The views
 * include two EmojiTextView fields and a plain View named line. A caller builds it with an inflate
 * overload, or attaches it to an existing like_item view with bind, and then supplies the message
 * through setMessage, which a concrete subclass implements. The getter reads mMessage directly.
 * Every factory path passes R.layout.like_item to ViewDataBinding, together with either the given
 * or the default binding component.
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

public abstract class LikeItemBinding extends ViewDataBinding {
  @NonNull
  public final EmojiTextView articleContent;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final EmojiTextView comment;

  @NonNull
  public final LinearLayout authorNameLayout;

  @NonNull
  public final TextView time;

  /**
   * Typed as a plain View, so without a cast only View methods, such as setVisibility, can be
   * reached through it.
   */
  @NonNull
  public final View line;

  /**
   * Null after construction, because the constructor stores only view references.
   */
  @Bindable
  public MessageListVO mMessage;

  public LikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView articleContent, ImageView authorAvatar, TextView authorName,
      EmojiTextView comment, LinearLayout authorNameLayout, TextView time, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleContent = articleContent;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.comment = comment;
    this.authorNameLayout = authorNameLayout;
    this.time = time;
    this.line = line;
  }

  public abstract void setMessage(@Nullable MessageListVO message);

  @Nullable
  public MessageListVO getMessage() {
    return mMessage;
  }

  @NonNull
  public static LikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form goes to inflate(inflater, default component), which calls
    // inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LikeItemBinding>inflateInternal(inflater, R.layout.like_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LikeItemBinding>inflateInternal(inflater, R.layout.like_item, null, false, component);
  }

  public static LikeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LikeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LikeItemBinding)bind(component, view, R.layout.like_item);
  }
}
