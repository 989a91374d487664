/*
 * Gives typed access to the home_page_activity layout's bottom navigation bar, map view and view
 * pager. The inflate overloads inflate that layout, and bind wraps one that is already on screen.
 * Every route reaches ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.bottomNavigation.BottomNavigationViewEx;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class HomePageActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationViewEx bnve;

  /**
   * The MapView is only referenced here. This class forwards no lifecycle calls to it; that stays
   * with the code that owns the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ViewPager viewPager;

  public HomePageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bnve, MapView mapView, ViewPager viewPager) {
    // Hands the component, root and local field count to the superclass before storing the three
    // views in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bnve = bnve;
    this.mapView = mapView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageActivityBinding>inflateInternal(inflater, R.layout.home_page_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageActivityBinding>inflateInternal(inflater, R.layout.home_page_activity, null, false, component);
  }

  public static HomePageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to HomePageActivityBinding follows from asking for the home_page_activity layout
    // id.
    return (HomePageActivityBinding)ViewDataBinding.bind(component, view, R.layout.home_page_activity);
  }
}
