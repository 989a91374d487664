/*
 * Gives typed access to the bottom-menu layout's backdrop view, content container, list and cancel
 * button. It creates the binding by inflating more_dialog_builder_fragment or by wrapping a view
 * already inflated from it. The two deprecated overloads take an explicit binding component and do
 * the work, and each plain overload forwards to one of them with DataBindingUtil's default
 * component. No data variables are declared.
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
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;

/**
 * Binding for more_dialog_builder_fragment, the legacy bottom menu: a dimmed background, the menu list and a cancel button.
 */
public abstract class MoreDialogBuilderFragmentBinding extends ViewDataBinding {
  /**
   * A plain View, so without a cast only View methods such as click listeners and visibility
   * apply.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cancelButton;

  protected MoreDialogBuilderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView,
      LinearLayout contentLayout,
      RecyclerView recyclerView,
      TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static MoreDialogBuilderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether root receives the inflated
    // view or only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogBuilderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreDialogBuilderFragmentBinding>inflateInternal(inflater, R.layout.more_dialog_builder_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MoreDialogBuilderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: nothing is attached, and the caller adds the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogBuilderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MoreDialogBuilderFragmentBinding>inflateInternal(inflater, R.layout.more_dialog_builder_fragment, null, false, component);
  }

  public static MoreDialogBuilderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreDialogBuilderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view against this layout id; the cast narrows the base
    // result.
    return (MoreDialogBuilderFragmentBinding)bind(component, view, R.layout.more_dialog_builder_fragment);
  }
}
