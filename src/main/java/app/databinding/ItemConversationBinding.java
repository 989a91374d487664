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

/**
 * Holds the views of item_conversation plus one nullable bindable MessageVO.
 */
public abstract class ItemConversationBinding extends ViewDataBinding {
  @a.b.i0
  public final ConstraintLayout conversation;

  @a.b.i0
  public final ImUnreadCountTextView unread;

  @a.b.i0
  public final ImageView avatar;

  @a.b.i0
  public final ImageView notDisturb;

  @a.b.i0
  public final MsgView msgCount;

  @a.b.i0
  public final TextView contextText;

  @a.b.i0
  public final TextView timeText;

  @a.b.i0
  public final TextView titleText;

  /**
   * This is null on a fresh binding until a message is stored.
   */
  @a.m.c_2
  public MessageVO message;

  /**
   * Parameter names differ from field names: connn becomes conversation, ivConversation becomes
   * avatar, and tvConversionContext becomes contextText. The three TextViews and two ImageViews
   * are matched by position only.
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
   * Accepts null. The implementing subclass decides how the value reaches the message field.
   */
  public abstract void setMessage(@a.b.j0 MessageVO message);

  /**
   * Returns null until a message has been stored, so callers must handle null.
   */
  @a.b.j0
  public MessageVO getMessage() {
    return message;
  }

  @a.b.i0
  public static ItemConversationBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static ItemConversationBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot, @a.b.j0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_conversation, root, attachToRoot, component);
  }

  @a.b.i0
  public static ItemConversationBinding inflate(@a.b.i0 LayoutInflater inflater) {
    return inflate(inflater,a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static ItemConversationBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_conversation, null, false, component);
  }

  public static ItemConversationBinding bind(@a.b.i0 View view) {
    return bind(view, a.m.l_2.i());
  }

  @Deprecated
  public static ItemConversationBinding bind(@a.b.i0 View view,
      @a.b.j0 Object component) {
    // The cast assumes the view was inflated from item_conversation.
    return (ItemConversationBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.item_conversation);
  }
}
