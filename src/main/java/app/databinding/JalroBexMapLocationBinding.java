/*
 * Holds the two views of the arg_game_map_loaction layout, an AppCompatImageView and a
 * RelativeLayout, and supplies static inflate and bind factories for it. Every factory uses the
 * arg_game_map_loaction layout id with ViewDataBinding. When no component is given, it falls back
 * to DataBindingUtil.getDefaultComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

public abstract class JalroBexMapLocationBinding extends ViewDataBinding {
  public JalroBexMapLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLoaction, RelativeLayout rvLoaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoaction = ivLoaction;
    // rvLoaction is stored as rvLocation, while ivLoaction keeps its spelling.
    this.rvLocation = rvLoaction;
  }

  @NonNull
  public final AppCompatImageView ivLoaction;

  @NonNull
  public final RelativeLayout rvLocation;

  @NonNull
  public static JalroBexMapLocationBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JalroBexMapLocationBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JalroBexMapLocationBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id used is arg_game_map_loaction rather than one named after the class. The cast
    // throws ClassCastException if that layout's binding is another type.
    return (JalroBexMapLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.arg_game_map_loaction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JalroBexMapLocationBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the root view detached.
    return (JalroBexMapLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.arg_game_map_loaction, null, false, component);
  }

  public static JalroBexMapLocationBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JalroBexMapLocationBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of arg_game_map_loaction.
    return (JalroBexMapLocationBinding)ViewDataBinding.bind(component, view, R.layout.arg_game_map_loaction);
  }
}
