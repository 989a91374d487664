/*
 * Base binding for the city selection screen layout, exposing its title bar, location row, current
 * and hot city labels and city recycler view as final fields. It also declares one bindable text
 * string whose setter the subclass implements. The static inflate and bind methods always target
 * the select_city_act layout. When the caller supplies no component, they pass DataBindingUtil's
 * default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;

/**
 * 选择城市
 */
public abstract class SelectCityActBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  /**
   * Parameter and field names differ: rvLoaction (a RelativeLayout) becomes locationContainer,
   * tvCurrentCity becomes currentCity, tvHotCity becomes hotCity, tvLocation becomes location and
   * tvLocationName becomes locationName.
   */
  public SelectCityActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLocation, RecyclerView recyclerView, RelativeLayout rvLoaction,
      TitleBar titleBar, TextView tvCurrentCity, TextView tvHotCity, TextView tvLocation,
      TextView tvLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocation = ivLocation;
    this.recyclerView = recyclerView;
    this.locationContainer = rvLoaction;
    this.titleBar = titleBar;
    this.currentCity = tvCurrentCity;
    this.hotCity = tvHotCity;
    this.location = tvLocation;
    this.locationName = tvLocationName;
  }

  /**
   * Only declared here; getText returns mText, which stays null until the subclass setter assigns
   * it.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * 定位
   */
  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout locationContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView currentCity;

  /**
   * 热门城市
   */
  @NonNull
  public final TextView hotCity;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationName;

  @NonNull
  public static SelectCityActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCityActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the select_city_act layout id, so every binding created
    // through this class wraps that one layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.select_city_act, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCityActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCityActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.select_city_act, null, false, component);
  }

  @NonNull
  public static SelectCityActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCityActBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the layout id maps to, so the view must be the root of a
    // select_city_act hierarchy.
    return (SelectCityActBinding)bind(component, view, R.layout.select_city_act);
  }
}
