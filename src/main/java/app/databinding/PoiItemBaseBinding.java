/*
 * Holds the views of a nearby_item row and its poiItem value. A subclass constructor fills the
 * five view fields once, and the abstract setPoiItem lets the subclass store and show the item.
 * Callers get an instance from the static methods: inflate creates the layout, and bind wraps a
 * view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.elveria.sheshu.R;

/**
 * A nearby POI row (nearby_item): the selected mark, the name, the address and the tag shown in place of the
 * name for the reverse-geocoded first row; the item is the poiItem variable.
 */
public abstract class PoiItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView regeoTagView;

  /**
   * Read back by getPoiItem; null until an item is set.
   */
  @Bindable
  protected PoiItem mPoiItem;

  public PoiItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCheck, LinearLayout mboundView0, TextView tvTitle, TextView tvSubtitle,
      TextView textTitleTop) {
    super(_bindingComponent, _root, _localFieldCount);
    // The imageCheck and textTitleTop arguments land in selectedIcon and regeoTagView.
    this.selectedIcon = imageCheck;
    this.mboundView0 = mboundView0;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.regeoTagView = textTitleTop;
  }

  public abstract void setPoiItem(@Nullable PoiItem poiItem);

  @Nullable
  public PoiItem getPoiItem() {
    return mPoiItem;
  }

  @NonNull
  public static PoiItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the caller adds the returned root to a parent itself.
    return ViewDataBinding.<PoiItemBaseBinding>inflateInternal(inflater, R.layout.nearby_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PoiItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PoiItemBaseBinding bind(@NonNull View view) {
    // The view must have been inflated from nearby_item.
    return (PoiItemBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nearby_item);
  }
}
