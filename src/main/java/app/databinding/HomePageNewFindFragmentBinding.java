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

/**
 * Holds the views of home_page_newfind_fragment. It declares no bindable variables, so it only
 * exposes view references.
 */
public abstract class HomePageNewFindFragmentBinding extends ViewDataBinding {
  @a.b.i0
  public final ImageView arrow;

  @a.b.i0
  public final ImageView location;

  @a.b.i0
  public final ImageView search;

  @a.b.i0
  public final ImageView tipIcon;

  @a.b.i0
  public final ImageView toast;

  @a.b.i0
  public final RelativeLayout locationLayout;

  @a.b.i0
  public final RelativeLayout tabLayoutContainer;

  @a.b.i0
  public final RelativeLayout tipLayout;

  /**
   * This is the SlidingTabLayout itself. It is a separate field from tabLayoutContainer, which is
   * a RelativeLayout.
   */
  @a.b.i0
  public final SlidingTabLayout tabLayout;

  @a.b.i0
  public final TextView change;

  @a.b.i0
  public final TextView locationText;

  @a.b.i0
  public final TextView tipText;

  @a.b.i0
  public final NestedViewPager pager;

  /**
   * Five ImageViews, three RelativeLayouts and three TextViews arrive by position. The mapping is
   * ivTip to tipIcon, rvLoaction to locationLayout, rvTablayout to tabLayoutContainer and
   * vpHomePager to pager. Keep the order in step with the caller.
   */
  public HomePageNewFindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivLocation, ImageView ivSearch, ImageView ivTip,
      ImageView ivToast, RelativeLayout rvLoaction, RelativeLayout rvTablayout,
      RelativeLayout rvTip, SlidingTabLayout tablayout, TextView tvChange, TextView tvLocation,
      TextView tvTip, NestedViewPager vpHomePager) {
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

  @a.b.i0
  public static HomePageNewFindFragmentBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static HomePageNewFindFragmentBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot, @a.b.j0 Object component) {
    // With a non-null root and attachToRoot false, root only provides layout params and the view
    // stays detached.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.home_page_newfind_fragment, root, attachToRoot, component);
  }

  @a.b.i0
  public static HomePageNewFindFragmentBinding inflate(@a.b.i0 LayoutInflater inflater) {
    return inflate(inflater,a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static HomePageNewFindFragmentBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 Object component) {
    // Detached inflate with no parent layout params. The caller must attach the returned root.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.home_page_newfind_fragment, null, false, component);
  }

  public static HomePageNewFindFragmentBinding bind(@a.b.i0 View view) {
    return bind(view, a.m.l_2.i());
  }

  @Deprecated
  public static HomePageNewFindFragmentBinding bind(@a.b.i0 View view,
      @a.b.j0 Object component) {
    return (HomePageNewFindFragmentBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.home_page_newfind_fragment);
  }
}
