/*
 * Binds the other_person_more_dialog_fragment layout to a ForeblockItemDialogBinding field, a
 * RelativeLayout container, a LinearLayout panel and a TextView cancel. It declares no bindable
 * variable and no setter, so callers only read its final fields and attach any behaviour
 * themselves. Instances come from inflate or bind, and both are fixed to
 * R.layout.other_person_more_dialog_fragment, with the default binding component unless one is
 * passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

public abstract class OtherPersonMoreDialogFragmentBinding extends ViewDataBinding {
  /**
   * Unlike the other three fields, its type is not an android.widget class. The constructor still
   * receives it and stores it in the same way as the views.
   */
  @NonNull
  public final ForeblockItemDialogBinding foreblockItem;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView cancel;

  /**
   * The four objects are assigned once to final fields, so the binding keeps the same references
   * for its lifetime.
   */
  public OtherPersonMoreDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ForeblockItemDialogBinding foreblockItem, RelativeLayout container,
      LinearLayout panel, TextView cancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foreblockItem = foreblockItem;
    this.container = container;
    this.panel = panel;
    this.cancel = cancel;
  }

  @NonNull
  public static OtherPersonMoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherPersonMoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is passed with attachToRoot false, the parent supplies layout parameters but
    // does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherPersonMoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherPersonMoreDialogFragmentBinding>inflateInternal(inflater, R.layout.other_person_more_dialog_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OtherPersonMoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtherPersonMoreDialogFragmentBinding>inflateInternal(inflater, R.layout.other_person_more_dialog_fragment, null, false, component);
  }

  public static OtherPersonMoreDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherPersonMoreDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is fixed, so binding a view from another layout will not give this type.
    return (OtherPersonMoreDialogFragmentBinding)bind(component, view, R.layout.other_person_more_dialog_fragment);
  }
}
