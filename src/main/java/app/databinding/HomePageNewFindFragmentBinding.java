/*
 * Links the home_page_newfind_fragment layout to thirteen views: five images, three RelativeLayout
 * containers, a SlidingTabLayout, three text views and a NestedViewPager, with no data variable.
 * An instance comes from the inflate overloads, which create the view tree, or from bind, which
 * wraps an existing root of that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions, so all paths end
 * in ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.widget.layout.NestedViewPager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class HomePageNewFindFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView location;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final ImageView toast;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final RelativeLayout tabLayoutContainer;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final NestedViewPager pager;

  /**
   * The thirteen views are assigned by position, not by name; ivTip goes to tipIcon and
   * vpHomePager to pager. The five ImageViews, three RelativeLayouts and three TextViews each
   * share a type, so passing two of them in swapped order still compiles, e.g. ivSearch before
   * ivLocation would make search point at the location image.
   */
  public HomePageNewFindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivLocation, ImageView ivSearch, ImageView ivTip,
      ImageView ivToast, RelativeLayout rvLoaction, RelativeLayout rvTablayout,
      RelativeLayout rvTip, SlidingTabLayout tablayout, TextView tvChange, TextView tvLocation,
      TextView tvTip, NestedViewPager vpHomePager) {
    // _localFieldCount is forwarded unchanged; this class declares no observable variable of its
    // own.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = ivArrow;
    this.location = ivLocation;
    this.search = ivSearch;
    this.tipIcon = ivTip;
    this.toast = ivToast;
    this.locationLayout = rvLoaction;
    this.tabLayoutContainer = rvTablayout;
    this.tipLayout = rvTip;
    this.tabLayout = tablayout;
    this.change = tvChange;
    this.locationText = tvLocation;
    this.tipText = tvTip;
    this.pager = vpHomePager;
  }

  @NonNull
  public static HomePageNewFindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier,
    // so this overload normally binds without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageNewFindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater as given: true adds the new tree to root, false
    // only takes root's layout parameters.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.home_page_newfind_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageNewFindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageNewFindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false yield a detached root without layout parameters, which the caller sets when
    // it attaches the view.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.home_page_newfind_fragment, null, false, component);
  }

  public static HomePageNewFindFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageNewFindFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding match the view to this layout before the cast narrows the
    // result to this type.
    return (HomePageNewFindFragmentBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.home_page_newfind_fragment);
  }
}
