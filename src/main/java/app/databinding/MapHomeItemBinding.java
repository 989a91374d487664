/*
 * Gives a group row its one handle, the binding of the included card, so row code reaches the
 * card's views through toolbarLayout. inflate() builds the row from item_map_home_address and
 * bind() wraps an existing row, both with the default binding component.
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

/**
 * Views of item_map_home_address, a group row of the city group lists (MapHomeAddressAdapter):
 * the group card (map_home_toolbar_layout) included.
 */
public abstract class MapHomeItemBinding extends ViewDataBinding {
  /**
   * A child binding, not a view: the card's views are reached through its own fields.
   */
  @NonNull
  public final MapHomeToolbarLayoutBinding toolbarLayout;

  public MapHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapHomeToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static MapHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_map_home_address, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapHomeItemBinding bind(@NonNull View view) {
    // The cast assumes the view's tree came from item_map_home_address.
    return (MapHomeItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_map_home_address);
  }
}
