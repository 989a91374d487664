/*
 * Holds typed references to the views of the arg_recommend_recycleview2 layout and offers static
 * ways to get that holder, either by inflating the layout or by attaching to a view already
 * inflated from it. Every inflate path ends in ViewDataBinding.inflateInternal with the same
 * layout id, and both bind paths end in ViewDataBinding.bind; they differ only in parent, attach
 * flag and component. The constructor fills the final view fields once, so they stay fixed for the
 * life of an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ArgRecommendRecycleview2Binding extends ViewDataBinding {
  /**
   * Arguments are positional and several are stored under new names: argViewPage2 becomes
   * viewPager, rlStatusRefresh becomes statusRefresh, slRvHint becomes statusLayout and tbTitile
   * becomes titleBar. A caller must pass views in exactly this order.
   */
  public ArgRecommendRecycleview2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeImageView argMessage, ViewPager2 argViewPage2,
      HeadMapBinding includeHfViewpager, ImageView ivItemMapButon, LinearLayout llHead,
      LinearLayout llItemMapButton, SmartRefreshLayout rlStatusRefresh, StatusLayout slRvHint,
      TitleBar tbTitile, TextView tvItemMapButon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.argMessage = argMessage;
    this.viewPager = argViewPage2;
    this.includeHfViewpager = includeHfViewpager;
    this.ivItemMapButton = ivItemMapButon;
    this.llHead = llHead;
    this.llItemMapButton = llItemMapButton;
    this.statusRefresh = rlStatusRefresh;
    this.statusLayout = slRvHint;
    this.titleBar = tbTitile;
    this.tvItemMapButton = tvItemMapButon;
  }

  @NonNull
  public final ShapeImageView argMessage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as another binding rather than a view, so the header's views are reached through this
   * object's own fields.
   */
  @NonNull
  public final HeadMapBinding includeHfViewpager;

  @NonNull
  public final ImageView ivItemMapButton;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llItemMapButton;

  @NonNull
  public final SmartRefreshLayout statusRefresh;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvItemMapButton;

  @NonNull
  public static ArgRecommendRecycleview2Binding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with no parent and does not
    // attach.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArgRecommendRecycleview2Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArgRecommendRecycleview2Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the object returned for this layout id is not of this
    // type.
    return (ArgRecommendRecycleview2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.arg_recommend_recycleview2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArgRecommendRecycleview2Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ArgRecommendRecycleview2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.arg_recommend_recycleview2, null, false, component);
  }

  public static ArgRecommendRecycleview2Binding bindView(@NonNull View view) {
    // The view is expected to be the root of arg_recommend_recycleview2. The component is whatever
    // DataBindingUtil reports as the default, which may be null.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArgRecommendRecycleview2Binding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ArgRecommendRecycleview2Binding)ViewDataBinding.bind(component, view, R.layout.arg_recommend_recycleview2);
  }
}
