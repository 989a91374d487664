/*
 * Gives typed access to the two views of the select_city_item layout, a RelativeLayout and a
 * TextView, with no bindable values. New instances come from inflate. Views already inflated from
 * the layout are wrapped with bind. Overloads that take no component use DataBindingUtil's default
 * one and forward to the deprecated overloads, which call ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SelectCityItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rvLoaction;

  @NonNull
  public final TextView tvLocationName;

  public SelectCityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rvLoaction, TextView tvLocationName) {
    // The component, root and observable local field count initialise ViewDataBinding before both
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLoaction = rvLoaction;
    this.tvLocationName = tvLocationName;
  }

  @NonNull
  public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the inflated root stay unresolved until the view is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.select_city_item. If attachToRoot is true and root is
    // non-null, the result is also added to root.
    return ViewDataBinding.<SelectCityItemBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.select_city_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectCityItemBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.select_city_item, null, false, component);
  }

  public static SelectCityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an existing select_city_item view by layout id rather than creating
    // new views.
    return (SelectCityItemBinding)bind(component, view, com.elveria.sheshu.R.layout.select_city_item);
  }
}
