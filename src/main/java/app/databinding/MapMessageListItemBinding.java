/*
 * Keeps direct references to the fourteen views of the message item layout plus one bound message,
 * so callers can reach each view without looking it up. inflate() and bind() create the concrete
 * binding through the data binding library. The concrete subclass implements setMessage() and
 * copies the message into the views when its bindings run. The view fields are final and set once
 * in the constructor, so a binding keeps pointing at the same views for its whole life.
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
import com.elveria.sheshu.http.module.map.MapMessageVo;

/**
 * One message of a group's message board (R.layout.item_map_message_list): author, time, text, the
 * "reply to" name, the pinned tag, the reply/more actions, the like bar and the link to its replies.
 */
public abstract class MapMessageListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView topTag;

  @NonNull
  public final TextView replyToLabel;

  @NonNull
  public final TextView replyToName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout likeAndCommentLayout;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView reply;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout childrenLayout;

  @NonNull
  public final TextView lookChildren;

  /**
   * Last value given to setMessage(). It is null until a message is set, and getMessage() returns
   * it unchanged.
   */
  @Bindable
  protected MapMessageVo mMessage;

  /**
   * Views arrive in field order. A subclass must pass them in exactly this order, because swapping
   * two views of the same type would still compile but wire the wrong view.
   */
  protected MapMessageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      TextView name,
      TextView topTag,
      TextView replyToLabel,
      TextView replyToName,
      TextView time,
      TextView content,
      LinearLayout likeAndCommentLayout,
      ImageView likeIcon,
      TextView likeCount,
      TextView reply,
      ImageView delete,
      LinearLayout childrenLayout,
      TextView lookChildren) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
    this.topTag = topTag;
    this.replyToLabel = replyToLabel;
    this.replyToName = replyToName;
    this.time = time;
    this.content = content;
    this.likeAndCommentLayout = likeAndCommentLayout;
    this.likeIcon = likeIcon;
    this.likeCount = likeCount;
    this.reply = reply;
    this.delete = delete;
    this.childrenLayout = childrenLayout;
    this.lookChildren = lookChildren;
  }

  /**
   * Implementations store the message and schedule a rebind. The views change only when the
   * pending bindings execute, or at once through executePendingBindings().
   */
  public abstract void setMessage(@Nullable MapMessageVo message);

  @Nullable
  public MapMessageVo getMessage() {
    return mMessage;
  }

  /**
   * Inflates R.layout.item_map_message_list with the app's default DataBindingComponent. When
   * attachToRoot is false, root still supplies layout params but the view is not added to it.
   */
  @NonNull
  public static MapMessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MapMessageListItemBinding>inflateInternal(inflater, R.layout.item_map_message_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the layout_* attributes on the layout's root do not become layout params
   * at this point.
   */
  @NonNull
  public static MapMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from item_map_message_list instead of inflating a new one.
   */
  public static MapMessageListItemBinding bind(@NonNull View view) {
    return (MapMessageListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_map_message_list);
  }
}
