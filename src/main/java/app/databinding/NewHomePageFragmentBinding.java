/*
 * Holds typed references to nine views of the new_home_page_fragment layout: a tab layout and its
 * background, a nested view pager, a tip layout with its text, two image views, and the guide and
 * change texts. It declares no bindable variables, so callers drive these views directly after
 * inflating. Every inflate and bind overload ends in the same layout resource, and the ones
 * without a component use DataBindingUtil's default.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.MyTabLayout;
import com.hjq.widget.layout.NestedViewPager;

public abstract class NewHomePageFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView guide;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final ImageView toast;

  @NonNull
  public final MyTabLayout tabLayout;

  @NonNull
  public final NestedViewPager homePager;

  @NonNull
  public final RelativeLayout tablayoutBg;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView tipText;

  /**
   * Parameters come in alphabetical order of the view ids, not in field order; homePager, for
   * example, is filled from the last parameter. Three TextViews, two ImageViews and two
   * RelativeLayouts share types, so a swapped argument still compiles and only shows up as the
   * wrong view at run time.
   */
  public NewHomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivGuide, ImageView ivTip, ImageView ivToast, MyTabLayout myTabLayout, RelativeLayout rvTablayout,
      RelativeLayout rvTip, TextView tvChange, TextView tvTip, NestedViewPager vpHomePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = ivGuide;
    this.tip = ivTip;
    this.toast = ivToast;
    this.tabLayout = myTabLayout;
    this.tablayoutBg = rvTablayout;
    this.tipLayout = rvTip;
    this.changeText = tvChange;
    this.tipText = tvTip;
    this.homePager = vpHomePager;
  }

  @NonNull
  public static NewHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewHomePageFragmentBinding>inflateInternal(inflater, R.layout.new_home_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root comes back detached and without parent layout params; the
    // caller must attach it.
    return ViewDataBinding.<NewHomePageFragmentBinding>inflateInternal(inflater, R.layout.new_home_page_fragment, null, false, component);
  }

  public static NewHomePageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHomePageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewHomePageFragmentBinding)bind(component, view, R.layout.new_home_page_fragment);
  }
}
