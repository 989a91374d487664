/*
 * Binding with no view fields and no variables for the view_arg_game layout; callers reach the
 * inflated tree only through the root kept by the base class. The inflate overloads build the tree
 * and its binding from that resource, and the bind overloads wrap an existing view. The overloads
 * without a component use DataBindingUtil's default.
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

public abstract class ViewJalroBexBinding extends ViewDataBinding {

  /**
   * Passes the component, root and observed-field count straight to the base class; there are no
   * view fields here to fill.
   */
  public ViewJalroBexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewJalroBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJalroBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJalroBexBinding>inflateInternal(inflater, R.layout.view_arg_game, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJalroBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJalroBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJalroBexBinding>inflateInternal(inflater, R.layout.view_arg_game, null, false, component);
  }

  public static ViewJalroBexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJalroBexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_arg_game, the layout id bind looks the
    // binding up under.
    return (ViewJalroBexBinding)bind(component, view, R.layout.view_arg_game);
  }
}
