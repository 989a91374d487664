/*
 * Holds the three views of search_item and the PoiItem variable from the AMap services library,
 * with static helpers that inflate the layout or bind to an existing view using the default
 * component. The subclass stores the variable through setPoiItem and schedules a rebind.
 * getPoiItem just returns the last stored value, which is null before any item is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.amap.api.services.core.PoiItem;

/**
 * A place found by the place search (search_item): the selected mark, the name and the address;
 * the item is the poiItem variable.
 */
public abstract class SearchItemBinding extends ViewDataBinding {
  /**
   * The binding sets no image or visibility on this icon; callers decide how it shows.
   */
  @NonNull
  public final android.widget.ImageView selectedIcon;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Not written by the binding, which fills only tvTitle, so the address text must be set by the
   * caller.
   */
  @NonNull
  public final android.widget.TextView addressView;

  /**
   * Last value passed to setPoiItem; null until then.
   */
  @Bindable
  protected PoiItem mPoiItem;

  public SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView selectedIcon, android.widget.TextView tvTitle, android.widget.TextView addressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedIcon = selectedIcon;
    this.tvTitle = tvTitle;
    this.addressView = addressView;
  }

  /**
   * Implementations store the item and request a rebind; the title changes only when
   * executeBindings runs.
   */
  public abstract void setPoiItem(@Nullable PoiItem poiItem);

  @Nullable
  public PoiItem getPoiItem() {
    return mPoiItem;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates search_item; root supplies layout params and becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<SearchItemBinding>inflateInternal(inflater, R.layout.search_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root element's layout attributes have no
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view was inflated from search_item.
   */
  public static SearchItemBinding bind(@NonNull View view) {
    return (SearchItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_item);
  }
}
