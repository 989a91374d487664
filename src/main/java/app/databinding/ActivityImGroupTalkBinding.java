/*
 * Wraps the views of the activity_im_group_talk layout, whose only captured child is a ChatLayout.
 * Callers get an instance in one of two ways: they inflate that layout through one of the static
 * inflate overloads, or they attach to an already inflated view with bind. Both paths end in
 * ViewDataBinding, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.im.widget.ChatLayout;

public abstract class ActivityImGroupTalkBinding extends ViewDataBinding {
  @NonNull
  public final ChatLayout chatLayout;

  public ActivityImGroupTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The ChatLayout reference is set once here and never reassigned, so it always points at the
    // view that belongs to this binding's root.
    this.chatLayout = chatLayout;
  }

  @NonNull
  public static ActivityImGroupTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImGroupTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImGroupTalkBinding>inflateInternal(inflater, R.layout.activity_im_group_talk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImGroupTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImGroupTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImGroupTalkBinding>inflateInternal(inflater, R.layout.activity_im_group_talk, null, false, component);
  }

  public static ActivityImGroupTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImGroupTalkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImGroupTalkBinding)ViewDataBinding.bind(component, view, R.layout.activity_im_group_talk);
  }
}
