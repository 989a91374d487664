/*
 * Binds the item_map_assistant_map_delete layout. It has five final view fields plus four
 * @Bindable data fields: a title, a checked flag, a user name and a MessageListVO. Each data field
 * is written through an abstract setter left to a concrete subclass and read back through a plain
 * getter. Instances come from the inflate overloads or from bind on an existing view, always
 * through ViewDataBinding, with DataBindingUtil.getDefaultComponent() where no component is
 * passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.message.MessageListVO;
import com.cbman.roundimageview.RoundImageView;

public abstract class ItemMapAssistantMapDeleteBinding extends ViewDataBinding {
  @Bindable
  public String mMsgTitle;

  /**
   * A boxed Boolean, so it can be null as well as true or false. Unboxing a null from getChecked()
   * into a boolean throws NullPointerException.
   */
  @Bindable
  public Boolean mChecked;

  @Bindable
  public String mUserName;

  /**
   * Public and writable; a direct assignment bypasses setMessage and whatever the subclass does
   * there.
   */
  @Bindable
  public MessageListVO mMessage;

  @NonNull
  public final TextView assistantMsgTitle;

  @NonNull
  public final RoundImageView assistantUserImg;

  @NonNull
  public final TextView assistantUserName;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView operatingType;

  public ItemMapAssistantMapDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView assistantMsgTitle, RoundImageView assistantUserImg,
      TextView assistantUserName, LinearLayout container, TextView operatingType) {
    // Stores the five views once each, after the superclass has taken the component, root and
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantMsgTitle = assistantMsgTitle;
    this.assistantUserImg = assistantUserImg;
    this.assistantUserName = assistantUserName;
    this.container = container;
    this.operatingType = operatingType;
  }

  public abstract void setMsgTitle(@Nullable String msgTitle);

  @Nullable
  public String getMsgTitle() {
    return mMsgTitle;
  }

  /**
   * The annotation allows null, so a caller can clear the checked state to neither true nor false.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setMessage(@Nullable MessageListVO message);

  @Nullable
  public MessageListVO getMessage() {
    // Returns the current field value, which is null until setMessage runs, or after it receives
    // null.
    return mMessage;
  }

  @NonNull
  public static ItemMapAssistantMapDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapAssistantMapDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_map_assistant_map_delete and types the result as this class.
    return ViewDataBinding.<ItemMapAssistantMapDeleteBinding>inflateInternal(inflater, R.layout.item_map_assistant_map_delete, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapAssistantMapDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapAssistantMapDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMapAssistantMapDeleteBinding>inflateInternal(inflater, R.layout.item_map_assistant_map_delete, null, false, component);
  }

  public static ItemMapAssistantMapDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapAssistantMapDeleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMapAssistantMapDeleteBinding)ViewDataBinding.bind(component, view, R.layout.item_map_assistant_map_delete);
  }
}
