/*
 * Binds the item_map_message_reply layout to two ImageViews, a LinearLayout named background, five
 * TextViews and one bindable MapMessageVo variable. The factory methods either inflate that layout
 * or bind to an existing view of it, and in both cases R.layout.item_map_message_reply is fixed.
 * The message goes in through the abstract setMessage and comes back out of mMessage through
 * getMessage.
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

public abstract class MapMessageReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView more;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toName;

  /**
   * The constructor does not set this field, so it stays null until a message is stored.
   */
  @Bindable
  public MapMessageVo mMessage;

  /**
   * The views are taken in the order ivHead, more, background, comment, name, reply, time, toName.
   * Five of them are TextViews, so swapping two of those arguments compiles but wires the wrong
   * views.
   */
  public MapMessageReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ImageView more, LinearLayout background, TextView comment, TextView name,
      TextView reply, TextView time, TextView toName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.more = more;
    this.background = background;
    this.comment = comment;
    this.name = name;
    this.reply = reply;
    this.time = time;
    this.toName = toName;
  }

  public abstract void setMessage(@Nullable MapMessageVo message);

  @Nullable
  public MapMessageVo getMessage() {
    return mMessage;
  }

  @NonNull
  public static MapMessageReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapMessageReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapMessageReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, LayoutInflater ignores attachToRoot and the inflated root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<MapMessageReplyItemBinding>inflateInternal(inflater, R.layout.item_map_message_reply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MapMessageReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapMessageReplyItemBinding>inflateInternal(inflater, R.layout.item_map_message_reply, null, false, component);
  }

  public static MapMessageReplyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapMessageReplyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type, so it depends on the view being from
    // item_map_message_reply.
    return (MapMessageReplyItemBinding)bind(component, view, R.layout.item_map_message_reply);
  }
}
