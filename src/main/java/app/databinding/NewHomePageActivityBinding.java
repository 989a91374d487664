/*
 * Binds new_home_page_activity: three icons, a SlidingTabLayout and a NestedViewPager, plus one
 * bindable UserVO. setUser is abstract and implemented in a concrete subclass. getUser just
 * returns the user field, which stays null until it is set. Instances come either from inflating
 * the layout (detached, with a parent's layout params, or attached to a parent) or from bind on an
 * existing root of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.database.UserVO;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.widget.layout.NestedViewPager;

public abstract class NewHomePageActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newHomeLike;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView qrcodeIcon;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NestedViewPager homePager;

  /**
   * Public and writable, so a direct assignment changes what getUser returns without calling
   * setUser.
   */
  @Bindable
  public UserVO user;

  /**
   * Arguments map by position: ivNewHomeSearch to searchIcon, ivQcode to qrcodeIcon and
   * vpHomePager to homePager. Each is stored once in a final field.
   */
  public NewHomePageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewHomeLike, ImageView ivNewHomeSearch, ImageView ivQcode,
      SlidingTabLayout tablayout, NestedViewPager vpHomePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newHomeLike = ivNewHomeLike;
    this.searchIcon = ivNewHomeSearch;
    this.qrcodeIcon = ivQcode;
    this.tabLayout = tablayout;
    this.homePager = vpHomePager;
  }

  public abstract void setUser(@Nullable UserVO user);

  @Nullable
  public UserVO getUser() {
    return user;
  }

  @NonNull
  public static NewHomePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the result has no parent and attachToRoot is
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewHomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewHomePageActivityBinding>inflateInternal(inflater, R.layout.new_home_page_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewHomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewHomePageActivityBinding>inflateInternal(inflater, R.layout.new_home_page_activity, null, false, component);
  }

  public static NewHomePageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHomePageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of new_home_page_activity, and the ViewDataBinding returned by the
    // shared bind call is cast to this type.
    return (NewHomePageActivityBinding)bind(component, view, R.layout.new_home_page_activity);
  }
}
