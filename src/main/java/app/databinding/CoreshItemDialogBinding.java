/*
 * Gives typed access to the four views of the coresh_item_dialog layout: a container and the copy,
 * report and share text items. The layout declares no bindable variables, so the class only looks
 * views up. It has no data setters. Instances come from the inflate overloads, which build the
 * layout, or from the bind overloads, which wrap an already inflated view. Both routes pass the
 * views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

public abstract class CoreshItemDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCoresh;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShare;

  /**
   * Stores each view argument in its same-named final field, in the order given. _localFieldCount
   * goes to the superclass unchanged.
   */
  public CoreshItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCoresh, TextView tvCopy, TextView tvReport, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCoresh = llCoresh;
    this.tvCopy = tvCopy;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
  }

  @NonNull
  public static CoreshItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreshItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog content with no parent, so the root's layout_ attributes stay unresolved
    // until it is attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreshItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates coresh_item_dialog. The tree is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.coresh_item_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoreshItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.coresh_item_dialog, null, false, component);
  }

  public static CoreshItemDialogBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreshItemDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was built from coresh_item_dialog.
    return (CoreshItemDialogBinding)bind(component, view, R.layout.coresh_item_dialog);
  }
}
