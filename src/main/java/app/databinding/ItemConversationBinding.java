/*
 * Ties the item_conversation layout to eight views, among them an avatar, a do-not-disturb image,
 * an unread counter, a MsgView, and title, content and time texts, along with one MessageVO for
 * data binding. Callers create it through the inflate overloads or wrap an existing root of that
 * layout through bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path ends in
 * ViewDataBinding. The MessageVO is then supplied through the abstract setMessage and read back
 * through getMessage.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.http.module.message.MessageVO;
import com.elveria.sheshu.support.uikit.widget.ImUnreadCountTextView;
import com.flyco.tablayout.widget.MsgView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class ItemConversationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conversation;

  @NonNull
  public final ImUnreadCountTextView unread;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView notDisturb;

  @NonNull
  public final MsgView msgCount;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public MessageVO message;

  /**
   * Arguments map to fields by position: connn becomes conversation and ivConversation becomes
   * avatar. The three TextViews come as context, time, title, so reordering them compiles but
   * shows, for example, the time in titleText.
   */
  public ItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout connn, ImUnreadCountTextView conversationUnread, ImageView ivConversation,
      ImageView ivNotDisturb, MsgView msgCount, TextView tvConversionContext,
      TextView tvConversionTime, TextView tvConversionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversation = connn;
    this.unread = conversationUnread;
    this.avatar = ivConversation;
    this.notDisturb = ivNotDisturb;
    this.msgCount = msgCount;
    this.contextText = tvConversionContext;
    this.timeText = tvConversionTime;
    this.titleText = tvConversionTitle;
  }

  /**
   * Left abstract, so a concrete subclass decides how the message is stored and pushed into the
   * views; passing null is allowed by the annotation.
   */
  public abstract void setMessage(@Nullable MessageVO message);

  @Nullable
  public MessageVO getMessage() {
    return message;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater as given: true adds the tree to root, false only
    // takes root's layout parameters.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false give a detached root, so the caller must supply layout parameters when the
    // view is placed in a list or container.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_conversation, null, false, component);
  }

  public static ItemConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding check the view against this layout before the cast
    // narrows the result.
    return (ItemConversationBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.item_conversation);
  }
}
