/*
 * Binds the common_card_recycleview layout to five views, a header LinearLayout, a
 * SmartRefreshLayout, a WrapRecyclerView, a StatusLayout and a TitleBar, and holds no data
 * variable. Callers get an instance from the inflate overloads, which create a new view tree, or
 * from bind, which wraps an existing root view of that layout. The overloads that take no
 * component look up DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so
 * both paths end in ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class CommonCardRecycleviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout head;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusHint;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Arguments are copied into fields by position, not by name (llHead goes to head, tbTitile to
   * titleBar), so the five views must be passed in exactly this order.
   */
  public CommonCardRecycleviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHead, SmartRefreshLayout rlStatusRefresh, WrapRecyclerView rvStatusList,
      StatusLayout slRvHint, TitleBar tbTitile) {
    // _localFieldCount is handed to ViewDataBinding unchanged; this class keeps no observable data
    // variable of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.head = llHead;
    this.refresh = rlStatusRefresh;
    this.recyclerView = rvStatusList;
    this.statusHint = slRvHint;
    this.titleBar = tbTitile;
  }

  @NonNull
  public static CommonCardRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCardRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.common_card_recycleview, root, attachToRoot, component);
  }

  @NonNull
  public static CommonCardRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCardRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root without layout parameters, which the caller
    // sets when placing it into a container.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.common_card_recycleview, null, false, component);
  }

  public static CommonCardRecycleviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonCardRecycleviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must come from; the cast narrows
    // its general result to this type.
    return (CommonCardRecycleviewBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.common_card_recycleview);
  }
}
