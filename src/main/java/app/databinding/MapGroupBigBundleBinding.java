/*
 * Binds the map_group_big_bulldle layout to four typed view fields, so callers reach its two image
 * views, shape image view and shape text view without looking up ids. Every factory method
 * resolves to that one layout resource. The inflate overloads build the view tree and its binding,
 * and the bind overloads wrap a view that already exists. The shorter overloads fill in
 * DataBindingUtil's default component, then delegate.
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
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class MapGroupBigBundleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bundleBg;

  @NonNull
  public final ImageView emptyBundle;

  @NonNull
  public final ShapeImageView icon;

  @NonNull
  public final ShapeTextView msgCount;

  /**
   * Stores the views handed in by the concrete subclass; the fields are final, so a binding keeps
   * pointing at the views of the tree it was built for.
   */
  public MapGroupBigBundleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBundleBg, ImageView ivEmptyBudle, ShapeImageView ivIcon, ShapeTextView tvMsgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleBg = ivBundleBg;
    this.emptyBundle = ivEmptyBudle;
    this.icon = ivIcon;
    this.msgCount = tvMsgCount;
  }

  @NonNull
  public static MapGroupBigBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set, so this call
    // behaves like the four-argument overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapGroupBigBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapGroupBigBundleBinding>inflateInternal(inflater, R.layout.map_group_big_bulldle, root, attachToRoot, component);
  }

  @NonNull
  public static MapGroupBigBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapGroupBigBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapGroupBigBundleBinding>inflateInternal(inflater, R.layout.map_group_big_bulldle, null, false, component);
  }

  public static MapGroupBigBundleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapGroupBigBundleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from map_group_big_bulldle, because bind resolves
    // the binding for that layout id.
    return (MapGroupBigBundleBinding)bind(component, view, R.layout.map_group_big_bulldle);
  }
}
