/*
 * Binds the search_adress_item layout to an ImageView ivMap, three TextViews named join, location
 * and name, and one bindable SearchPlaceinfo variable. A caller inflates it or binds it to an
 * existing view of that layout, then supplies the place through the abstract setPlaceInfo, which a
 * concrete subclass implements. getPlaceInfo returns mPlaceInfo directly. Every factory path hands
 * R.layout.search_adress_item to ViewDataBinding.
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
import com.elveria.sheshu.http.module.search.SearchPlaceinfo;

public abstract class SearchAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView join;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * Null after construction, since the constructor only stores the four views.
   */
  @Bindable
  public SearchPlaceinfo mPlaceInfo;

  /**
   * Three of the arguments are TextViews passed by position, so reordering join, location and name
   * still compiles but mixes up the fields.
   */
  public SearchAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMap, TextView join, TextView location, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMap = ivMap;
    this.join = join;
    this.location = location;
    this.name = name;
  }

  public abstract void setPlaceInfo(@Nullable SearchPlaceinfo placeInfo);

  @Nullable
  public SearchPlaceinfo getPlaceInfo() {
    return mPlaceInfo;
  }

  @NonNull
  public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload to inflateInternal with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchAddressItemBinding>inflateInternal(inflater, R.layout.search_adress_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchAddressItemBinding>inflateInternal(inflater, R.layout.search_adress_item, null, false, component);
  }

  public static SearchAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being inflated from search_adress_item.
    return (SearchAddressItemBinding)bind(component, view, R.layout.search_adress_item);
  }
}
