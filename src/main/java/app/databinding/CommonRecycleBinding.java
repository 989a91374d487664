/*
 * Holds the four views of common_recycleview under names that differ from their layout ids, and
 * offers static inflate and bind factories. Each non-deprecated overload fills in
 * DataBindingUtil's default component and then calls its deprecated counterpart. The deprecated
 * overloads hand the given component to inflateInternal or bind.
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
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for common_recycleview, the plain list page: optional head views, the pull-to-refresh list and the state layer over it.
 */
public abstract class CommonRecycleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  protected CommonRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHead,
      SmartRefreshLayout rlStatusRefresh,
      WrapRecyclerView rvStatusList,
      StatusLayout slRvHint) {
    // Passes _localFieldCount to ViewDataBinding, which sizes its table of observed fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters keep the layout id names and fields get new ones: llHead becomes headerView,
    // rlStatusRefresh refreshLayout, rvStatusList recyclerView and slRvHint statusLayout.
    this.headerView = llHead;
    this.refreshLayout = rlStatusRefresh;
    this.recyclerView = rvStatusList;
    this.statusLayout = slRvHint;
  }

  @NonNull
  public static CommonRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whatever component is given is used for this inflation in place of the default one.
    return ViewDataBinding.<CommonRecycleBinding>inflateInternal(inflater, R.layout.common_recycleview, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with no parent and without attaching, as inflate(inflater, null, false,
    // component) would.
    return ViewDataBinding.<CommonRecycleBinding>inflateInternal(inflater, R.layout.common_recycleview, null, false, component);
  }

  public static CommonRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a common_recycleview layout.
    return (CommonRecycleBinding)bind(component, view, R.layout.common_recycleview);
  }
}
