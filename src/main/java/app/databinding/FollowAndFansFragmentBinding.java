/*
 * Exposes the back button, tab strip and pager of the following and fans screen. The binding is
 * built either by inflating follow_and_fans_fragment or from a view already inflated from it. The
 * one-argument inflate delegates to the three-argument form with no parent, and every path uses
 * the default data binding component.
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

import com.elveria.sheshu.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.widget.layout.NestedViewPager;

/**
 * Following and fans: a back button, the two tabs and their pages.
 */
public abstract class FollowAndFansFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final NestedViewPager viewPager;

  protected FollowAndFansFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      SlidingTabLayout tablayout,
      NestedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FollowAndFansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowAndFansFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FollowAndFansFragmentBinding>inflateInternal(inflater, R.layout.follow_and_fans_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FollowAndFansFragmentBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from follow_and_fans_fragment.
    return (FollowAndFansFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.follow_and_fans_fragment);
  }
}
