/*
 * Binds the in_map layout, keeping its earth and tab icons, its RelativeLayout container and its
 * text label. Callers create it with inflate or wrap an existing view with bind. The overloads
 * that lack a component forward DataBindingUtil.getDefaultComponent() before reaching
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

public abstract class InMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEarth;

  @NonNull
  public final ImageView ivTabTrangel;

  @NonNull
  public final RelativeLayout rvMap;

  @NonNull
  public final TextView tvMap;

  /**
   * The four views are stored once each. The two ImageView parameters share a type, so swapping
   * them would compile but bind the wrong icon.
   */
  public InMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEarth,
      ImageView ivTabTrangel, RelativeLayout rvMap, TextView tvMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEarth = ivEarth;
    this.ivTabTrangel = ivTabTrangel;
    this.rvMap = rvMap;
    this.tvMap = tvMap;
  }

  @NonNull
  public static InMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates in_map under root; when attachToRoot is false, root only lends layout parameters.
    return ViewDataBinding.<InMapBinding>inflateInternal(inflater, R.layout.in_map, root, attachToRoot, component);
  }

  @NonNull
  public static InMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the view comes back standalone.
    return ViewDataBinding.<InMapBinding>inflateInternal(inflater, R.layout.in_map, null, false, component);
  }

  public static InMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the views already present under view instead of inflating a new copy.
    return (InMapBinding)ViewDataBinding.bind(component, view, R.layout.in_map);
  }
}
