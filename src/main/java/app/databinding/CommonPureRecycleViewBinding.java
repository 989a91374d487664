/*
 * Gives typed access to the views of R.layout.common_pure_recycleview: a header LinearLayout, a
 * SmartRefreshLayout, a RecyclerView, a StatusLayout and a TitleBar. Callers create the tree with
 * an inflate overload or wrap an existing one with bind. All overloads pass that same layout id to
 * ViewDataBinding, and the abstract class itself holds only views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommonPureRecycleViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Renames the views found by the runtime: llHead becomes headLayout, rlStatusRefresh becomes
   * refreshLayout, rvStatusList becomes statusList, slRvHint becomes statusLayout and tbTitile
   * becomes titleBar. Callers use these field names, not the parameter names.
   */
  public CommonPureRecycleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHead, SmartRefreshLayout rlStatusRefresh, RecyclerView rvStatusList,
      StatusLayout slRvHint, TitleBar tbTitile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = llHead;
    this.refreshLayout = rlStatusRefresh;
    this.statusList = rvStatusList;
    this.statusLayout = slRvHint;
    this.titleBar = tbTitile;
  }

  @NonNull
  public static CommonPureRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument path, which passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPureRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPureRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case attachToRoot has no parent to act on, and the view gets no
    // parent layout params.
    return ViewDataBinding.<CommonPureRecycleViewBinding>inflateInternal(inflater, R.layout.common_pure_recycleview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonPureRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonPureRecycleViewBinding>inflateInternal(inflater, R.layout.common_pure_recycleview, null, false, component);
  }

  public static CommonPureRecycleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPureRecycleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime binds against common_pure_recycleview, so view must be the root of that layout.
    return (CommonPureRecycleViewBinding)bind(component, view, R.layout.common_pure_recycleview);
  }
}
