/*
 * Abstract binding for hompage_tb_viewpager that exposes the tab strip, the view pager and the
 * back image as final fields set once in the constructor. The inflate and bind overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads then call inflateInternal or bind with this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.elveria.sheshu.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for hompage_tb_viewpager, the square's tabs (recommend, best, hot topics, activity): the tab strip, the pager and the floating publish button.
 */
public abstract class HomeTabBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout stlHomeTab;

  @NonNull
  public final ViewPager vpHomePager;

  @NonNull
  public final ImageView ivGoBack;

  /**
   * Protected, so only a subclass can build it; the subclass looks the three views up and passes
   * them in.
   */
  protected HomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout stlHomeTab,
      ViewPager vpHomePager,
      ImageView ivGoBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stlHomeTab = stlHomeTab;
    this.vpHomePager = vpHomePager;
    this.ivGoBack = ivGoBack;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths reach the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTabBinding>inflateInternal(inflater, R.layout.hompage_tb_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeTabBinding>inflateInternal(inflater, R.layout.hompage_tb_viewpager, null, false, component);
  }

  public static HomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the caller's component instead of the default one; the cast narrows the returned
    // ViewDataBinding to this class.
    return (HomeTabBinding)bind(component, view, R.layout.hompage_tb_viewpager);
  }
}
