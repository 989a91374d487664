/*
 * Binds sys_msg_article_item: an EmojiTextView, two LinearLayouts, an icon and two text views,
 * plus two bindable values, a MessageListVO and a String. Each value sits in a public field that
 * the concrete implementation of an abstract setter fills and a getter returns unchanged, so both
 * read null until set. Instances come either from the inflate overloads, which build the views of
 * sys_msg_article_item, or from bind on an existing root of it.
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

public abstract class SysMsgArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final EmojiTextView commContent;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final TextView articleTitle;

  @Bindable
  public MessageListVO messageList;

  /**
   * A bindable value separate from messageList, with its own setter. It starts null.
   */
  @Bindable
  public String content;

  /**
   * Arguments map by position: sysArticleLl goes to articleLayout and tvMsgTilet to articleTitle,
   * while the other four keep their names.
   */
  public SysMsgArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView commContent, LinearLayout container, ImageView msgIcon, TextView msgTitle,
      LinearLayout sysArticleLl, TextView tvMsgTilet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commContent = commContent;
    this.container = container;
    this.msgIcon = msgIcon;
    this.msgTitle = msgTitle;
    this.articleLayout = sysArticleLl;
    this.articleTitle = tvMsgTilet;
  }

  public abstract void setMessageList(@Nullable MessageListVO messageList);

  /**
   * Nullable by annotation. An empty string and null are distinct values here, and what each does
   * is decided by the concrete subclass.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public MessageListVO getMessageList() {
    return messageList;
  }

  @Nullable
  public String getContent() {
    return content;
  }

  @NonNull
  public static SysMsgArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SysMsgArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysMsgArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SysMsgArticleItemBinding>inflateInternal(inflater, R.layout.sys_msg_article_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SysMsgArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the root has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<SysMsgArticleItemBinding>inflateInternal(inflater, R.layout.sys_msg_article_item, null, false, component);
  }

  public static SysMsgArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SysMsgArticleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of sys_msg_article_item, and the shared bind result is cast to this
    // class.
    return (SysMsgArticleItemBinding)bind(component, view, R.layout.sys_msg_article_item);
  }
}
