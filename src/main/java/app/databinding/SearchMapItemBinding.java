/*
 * Holds the six views of search_map_item and the MapMyListVo item variable, plus static inflate
 * and bind helpers for that layout with the default component. The subclass stores the item
 * through setItem and schedules a rebind that fills the views. getItem returns the last stored
 * item, or null before one is set. There is no inflate overload taking only an inflater, so
 * callers pass a parent and an attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;

/**
 * Binding for search_map_item: one group (map) found by a search, with its first tag.
 */
public abstract class SearchMapItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView memberText;

  /**
   * SearchMapItemBindingImpl never sets this icon; callers fill it.
   */
  @NonNull
  public final ImageView searchTagIcon;

  /**
   * Not written by SearchMapItemBindingImpl, so any tag text comes from the caller.
   */
  @NonNull
  public final TextView searchTagCard;

  /**
   * Last value passed to setItem; null until then.
   */
  @Bindable
  protected MapMyListVo mItem;

  /**
   * Parameter order matches the subclass's bindings slots 1 to 6.
   */
  public SearchMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView title, TextView introduction, TextView memberText,
      ImageView searchTagIcon, TextView searchTagCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
    this.introduction = introduction;
    this.memberText = memberText;
    this.searchTagIcon = searchTagIcon;
    this.searchTagCard = searchTagCard;
  }

  /**
   * Implementations store the item and request a rebind; the views update on the next
   * executeBindings.
   */
  public abstract void setItem(@Nullable MapMyListVo item);

  @Nullable
  public MapMyListVo getItem() {
    return mItem;
  }

  @NonNull
  public static SearchMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates search_map_item; attachToRoot decides whether the new view joins root.
    return ViewDataBinding.<SearchMapItemBinding>inflateInternal(inflater, R.layout.search_map_item,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from search_map_item.
   */
  public static SearchMapItemBinding bind(@NonNull View view) {
    return (SearchMapItemBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.search_map_item);
  }
}
