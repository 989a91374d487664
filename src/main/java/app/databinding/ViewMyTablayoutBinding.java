/*
 * Base binding for the view_my_tablayout layout, whose only exposed view is a recycler view held
 * in a final field; it declares no variables. The static inflate methods create the layout, and
 * bind wraps an existing one. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones.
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

import com.elveria.sheshu.R;

/**
 * 自定义TabLayout的rv
 */
public abstract class ViewMyTablayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the recycler view passed by the implementing subclass and forwards _localFieldCount
   * unchanged to ViewDataBinding.
   */
  public ViewMyTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewMyTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_tablayout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_my_tablayout, null, false, component);
  }

  @NonNull
  public static ViewMyTablayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTablayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the view_my_tablayout layout id and casts it, so the view must be
    // that layout's root.
    return (ViewMyTablayoutBinding)bind(component, view, R.layout.view_my_tablayout);
  }
}
