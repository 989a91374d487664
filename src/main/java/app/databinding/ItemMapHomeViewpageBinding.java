/*
 * Binds the item_map_home_viewpage layout: a background LinearLayout and the binding of a nested
 * toolbar layout, exposed as toolbarLayout. It declares no bindable variables, so there are no
 * setters or getters. Callers inflate or bind, then reach the toolbar widgets through the nested
 * binding object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMapHomeViewpageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgLayout;

  /**
   * A binding object, not a View. The toolbar widgets inside this item are reached through its own
   * fields.
   */
  @NonNull
  public final MapHomeToolbarLayoutBinding toolbarLayout;

  /**
   * The two parameters have different types, so they cannot be swapped by mistake.
   */
  public ItemMapHomeViewpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBg, MapHomeToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayout = llBg;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ItemMapHomeViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMapHomeViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component along with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapHomeViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_map_home_viewpage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMapHomeViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so the page view comes back with no parent.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_map_home_viewpage, null, false, component);
  }

  public static ItemMapHomeViewpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapHomeViewpageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_map_home_viewpage view and casts the base result to this
    // type.
    return (ItemMapHomeViewpageBinding)bind(component, view, com.elveria.sheshu.R.layout.item_map_home_viewpage);
  }
}
