/*
 * Binds the foreblock_item_dialog layout to a LinearLayout container and three text views, and
 * holds no data variable. Callers build it with the inflate overloads or wrap an existing root
 * view of that layout with bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions, which call ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class ForeblockItemDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView block;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView report;

  /**
   * Views are stored by position; block, follow and report are all TextViews, so passing them in
   * another order compiles but wires each field to the wrong view, for example tvFollow landing in
   * block.
   */
  public ForeblockItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCoresh, TextView tvBlock, TextView tvFollow, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = llCoresh;
    this.block = tvBlock;
    this.follow = tvFollow;
    this.report = tvReport;
  }

  @NonNull
  public static ForeblockItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForeblockItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, a non-null root only lends
    // its layout parameters.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.foreblock_item_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ForeblockItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForeblockItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root that still needs layout parameters once it is
    // added to a container.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.foreblock_item_dialog, null, false, component);
  }

  public static ForeblockItemDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForeblockItemDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must come from; the cast narrows
    // the result to this type.
    return (ForeblockItemDialogBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.foreblock_item_dialog);
  }
}
