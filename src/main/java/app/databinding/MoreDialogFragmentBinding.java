/*
 * Binds more_dialog_fragment, a layout with no bindable variables. It holds a RelativeLayout
 * container, a LinearLayout panel, a cancel text view, and four sections that are themselves held
 * as binding objects of other layouts. Views inside those sections are reached through each nested
 * binding's own fields, not through this class. Creation works as in the other bindings: inflate
 * builds the whole hierarchy from the layout id, and bind wraps an existing root.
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

public abstract class MoreDialogFragmentBinding extends ViewDataBinding {
  /**
   * Typed as another binding class rather than a view, so reach its views through coreItem's own
   * fields.
   */
  @NonNull
  public final CoreItemDialogBinding coreItem;

  @NonNull
  public final CoreshItemDialogBinding coreshItem;

  @NonNull
  public final ShareDelItemBinding shareDelItem;

  @NonNull
  public final MoreItemBinding moreItem;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView cancelText;

  /**
   * Arguments map by position: inCoshareDelItem feeds shareDelItem, llContainer (a RelativeLayout)
   * feeds container and tvCancle feeds cancelText.
   */
  public MoreDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoreItemDialogBinding inCoreItem, CoreshItemDialogBinding inCoreshItem,
      ShareDelItemBinding inCoshareDelItem, MoreItemBinding inMoreItem, RelativeLayout llContainer,
      LinearLayout panel, TextView tvCancle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreItem = inCoreItem;
    this.coreshItem = inCoreshItem;
    this.shareDelItem = inCoshareDelItem;
    this.moreItem = inMoreItem;
    this.container = llContainer;
    this.panel = panel;
    this.cancelText = tvCancle;
  }

  @NonNull
  public static MoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as both bind overloads, so a root inflated here can later be wrapped
    // by bind.
    return ViewDataBinding.<MoreDialogFragmentBinding>inflateInternal(inflater, R.layout.more_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreDialogFragmentBinding>inflateInternal(inflater, R.layout.more_dialog_fragment, null, false, component);
  }

  public static MoreDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of more_dialog_fragment, and the shared bind result is cast to this
    // class.
    return (MoreDialogFragmentBinding)bind(component, view, R.layout.more_dialog_fragment);
  }
}
