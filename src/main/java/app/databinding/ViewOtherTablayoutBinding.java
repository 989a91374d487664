/*
 * Gives typed access to the single RecyclerView of the view_other_tablayout layout, with no
 * bindable values. Callers get an instance by inflating the layout or by wrapping an existing view
 * with bind. Overloads without a component argument fill in DataBindingUtil's default component
 * and forward to the deprecated overloads that call ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewOtherTablayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ViewOtherTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // ViewDataBinding is initialised with the component, root and observable local field count
    // before the RecyclerView is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewOtherTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's XML layout parameters stay unresolved until the view is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOtherTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOtherTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_other_tablayout. With attachToRoot true and a
    // non-null root, the new view is also attached to root.
    return ViewDataBinding.<ViewOtherTablayoutBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.view_other_tablayout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewOtherTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOtherTablayoutBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.view_other_tablayout, null, false, component);
  }

  public static ViewOtherTablayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOtherTablayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding of an already inflated view_other_tablayout view by its layout id, without
    // building new views.
    return (ViewOtherTablayoutBinding)bind(component, view, com.elveria.sheshu.R.layout.view_other_tablayout);
  }
}
