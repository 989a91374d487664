/*
 * Holds the single image view of the map_home_image_item layout. Its static entry points either
 * inflate that layout or attach to an already inflated view, and each returns a binding of this
 * type. The non-deprecated overloads forward to the deprecated ones with DataBindingUtil's default
 * component. The inflate(inflater) path passes no parent and attachToRoot false, so the returned
 * root is not added to any ViewGroup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

public abstract class MapHomeImageItemBinding extends ViewDataBinding {
  public MapHomeImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public static MapHomeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapHomeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.map_home_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static MapHomeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapHomeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.map_home_image_item, null, false, component);
  }

  @NonNull
  public static MapHomeImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapHomeImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce, and the cast assumes the view
    // is the root of map_home_image_item.
    return (MapHomeImageItemBinding)bind(component, view, R.layout.map_home_image_item);
  }
}
