/*
 * Holds references to the core_item_dialog layout's container and its copy and report text views,
 * and has no data variables. The static inflate overloads create the layout, and bind attaches to
 * an existing one. Each routes through ViewDataBinding with either a supplied component or the
 * default one.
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

public abstract class CoreItemDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCore;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvReport;

  public CoreItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCore, TextView tvCopy, TextView tvReport) {
    // Java requires the super call first; after it, each of the three final fields is set exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCore = llCore;
    this.tvCopy = tvCopy;
    this.tvReport = tvReport;
  }

  @NonNull
  public static CoreItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil.getDefaultComponent(), which is the path to use when no custom
    // binding component is involved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreItemDialogBinding>inflateInternal(inflater, R.layout.core_item_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CoreItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the dialog content comes back unattached for
    // the caller to place.
    return ViewDataBinding.<CoreItemDialogBinding>inflateInternal(inflater, R.layout.core_item_dialog, null, false, component);
  }

  public static CoreItemDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreItemDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding found for view and the core_item_dialog id to this type.
    return (CoreItemDialogBinding)ViewDataBinding.bind(component, view, R.layout.core_item_dialog);
  }
}
