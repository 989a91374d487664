/*
 * Declares the views of the tab_follow_viewpager layout, including inMap, the binding of an
 * included layout, and offers inflate and bind entry points. The non-deprecated overloads fill in
 * the default binding component and delegate to deprecated ones that take the component as a
 * parameter. Those then call inflateInternal or bind with the layout id. The fields are final and
 * set once by the constructor.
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
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for tab_follow_viewpager: the followed-users / followed-topics tabs, their pager and the included map entry.
 */
public abstract class FragmentTabFollowViewpagerBinding extends ViewDataBinding {
  /**
   * This is a nested binding rather than a view. The subclass creates it from the included
   * layout's root and forwards invalidation, pending checks, execution and the lifecycle owner to
   * it.
   */
  @NonNull
  public final InMapBinding inMap;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final ViewPager vpHomePager;

  protected FragmentTabFollowViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InMapBinding inMap,
      SlidingTabLayout tablayout,
      ViewPager vpHomePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inMap = inMap;
    this.tablayout = tablayout;
    this.vpHomePager = vpHomePager;
  }

  @NonNull
  public static FragmentTabFollowViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabFollowViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given, typed only as Object.
    return ViewDataBinding.<FragmentTabFollowViewpagerBinding>inflateInternal(inflater, R.layout.tab_follow_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabFollowViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabFollowViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabFollowViewpagerBinding>inflateInternal(inflater, R.layout.tab_follow_viewpager, null, false, component);
  }

  public static FragmentTabFollowViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabFollowViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the tab_follow_viewpager layout id, so the view given should be the root of that
    // layout.
    return (FragmentTabFollowViewpagerBinding)bind(component, view, R.layout.tab_follow_viewpager);
  }
}
