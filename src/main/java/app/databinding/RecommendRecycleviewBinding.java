/*
 * Gives typed access to the recommend_recycleview layout: a header LinearLayout, a title bar, a
 * SmartRefreshLayout, a RecyclerView and a StatusLayout. No variables are bound, so callers set up
 * the list, the refresh behaviour and the status view in code. The inflate overloads build the
 * tree and its binding from the layout resource, and the bind overloads attach to an existing
 * view. Shorter overloads supply DataBindingUtil's default component.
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

public abstract class RecommendRecycleviewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final SmartRefreshLayout statusRefresh;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final StatusLayout statusHint;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters follow the view ids alphabetically (llHead, rlStatusRefresh, rvStatusList,
   * slRvHint, tbTitile); each has a distinct type, so a misplaced argument fails to compile.
   */
  public RecommendRecycleviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHead, SmartRefreshLayout rlStatusRefresh, RecyclerView rvStatusList,
      StatusLayout slRvHint, TitleBar tbTitile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = llHead;
    this.statusRefresh = rlStatusRefresh;
    this.statusList = rvStatusList;
    this.statusHint = slRvHint;
    this.titleBar = tbTitile;
  }

  @NonNull
  public static RecommendRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed on to the binding so that instance binding adapters the layout needs
    // can come from it; null supplies none.
    return ViewDataBinding.<RecommendRecycleviewBinding>inflateInternal(inflater, R.layout.recommend_recycleview, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendRecycleviewBinding>inflateInternal(inflater, R.layout.recommend_recycleview, null, false, component);
  }

  public static RecommendRecycleviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendRecycleviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for view under this layout id, so the cast holds only for a view
    // inflated from recommend_recycleview.
    return (RecommendRecycleviewBinding)bind(component, view, R.layout.recommend_recycleview);
  }
}
