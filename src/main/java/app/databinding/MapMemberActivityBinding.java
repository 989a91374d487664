/*
 * Gives typed access to the views of the map_member_activity layout and to one bindable
 * MapMyListVo value, so callers never look views up by id. An instance comes either from an
 * inflate overload, which builds a new view tree from the layout, or from bind, which wraps a view
 * tree that already exists. The overloads without a component argument fill in DataBindingUtil's
 * default binding component and forward to the deprecated overloads, where ViewDataBinding does
 * the work. The six view fields are fixed once the constructor returns, while mMapMyListVo is
 * changed only through the abstract setter that a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MapMemberActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btTop;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final RecyclerView rvStatusList;

  @NonNull
  public final StatusLayout slRvHint;

  @NonNull
  public final TitleBar tbTitile;

  /**
   * Holds null until a value is stored. Because the field is public, writing it directly skips
   * setMapMyListVo and anything its implementation does with the new value.
   */
  @Bindable
  public MapMyListVo mMapMyListVo;

  public MapMemberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btTop, LinearLayout llHead, SmartRefreshLayout rlStatusRefresh,
      RecyclerView rvStatusList, StatusLayout slRvHint, TitleBar tbTitile) {
    // super receives the binding component, the root view and the number of observable local
    // fields to track; the six views then fill the final fields in the same order as the
    // parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.btTop = btTop;
    this.llHead = llHead;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.slRvHint = slRvHint;
    this.tbTitile = tbTitile;
  }

  public abstract void setMapMyListVo(@Nullable MapMyListVo mapMyListVo);

  @Nullable
  public MapMyListVo getMapMyListVo() {
    // Returns the field exactly as last stored, and null before the first set.
    return mMapMyListVo;
  }

  @NonNull
  public static MapMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // until the view is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.map_member_activity and returns its binding; with
    // attachToRoot true and a non-null root, the new view is also added to root.
    return ViewDataBinding.<MapMemberActivityBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.map_member_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapMemberActivityBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.map_member_activity, null, false, component);
  }

  public static MapMemberActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapMemberActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the map_member_activity layout id for a view that is already
    // inflated, rather than creating new views.
    return (MapMemberActivityBinding)bind(component, view, com.elveria.sheshu.R.layout.map_member_activity);
  }
}
