/*
 * Base binding for the system-message feedback item layout, exposing its container, feedback text,
 * icon, title, tip text and an image list as final fields. It also declares bindable text and
 * MessageListVO variables whose setters the subclass implements, and the getters read those fields
 * directly. Inflate and bind tie each instance to sys_msg_feedback_item. When no component is
 * passed, they substitute DataBindingUtil's default component.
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
import com.hjq.widget.layout.WrapRecyclerView;

/**
 * 系统消息反馈的Item
 */
public abstract class SysMsgFeedbackItemBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  @Bindable
  public MessageListVO mMessageList;

  /**
   * rvImgList is stored as imageList and tvMsgTilet as tip, and the six view arguments must arrive
   * in this order.
   */
  public SysMsgFeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView feedbackContent, ImageView msgIcon,
      TextView msgTitle, WrapRecyclerView rvImgList, TextView tvMsgTilet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.feedbackContent = feedbackContent;
    this.msgIcon = msgIcon;
    this.msgTitle = msgTitle;
    this.imageList = rvImgList;
    this.tip = tvMsgTilet;
  }

  /**
   * Abstract setter; mText changes only through the subclass, and getText returns null until then.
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

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView feedbackContent;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final TextView msgTitle;

  /**
   * Typed as WrapRecyclerView, so callers reach that class's own API without a cast.
   */
  @NonNull
  public final WrapRecyclerView imageList;

  @NonNull
  public final TextView tip;

  @NonNull
  public static SysMsgFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysMsgFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sys_msg_feedback_item, root, attachToRoot, component);
  }

  @NonNull
  public static SysMsgFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysMsgFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is not yet part of any view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sys_msg_feedback_item, null, false, component);
  }

  @NonNull
  public static SysMsgFeedbackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysMsgFeedbackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only maps an existing hierarchy and casts it; no views are created.
    return (SysMsgFeedbackItemBinding)bind(component, view, R.layout.sys_msg_feedback_item);
  }
}
