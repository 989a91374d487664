package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Shares the head, refresh, recyclerView, statusHint and titleBar views with
 * CommonCardRecycleviewBinding. It adds an address button and a map button, each with an
 * ImageView, a TextView and a LinearLayout field.
 */
public abstract class ItemMapCommonRecycleviewBinding extends ViewDataBinding {
  @a.b.i0
  public final ImageView addressIcon;

  @a.b.i0
  public final ImageView mapIcon;

  @a.b.i0
  public final LinearLayout head;

  @a.b.i0
  public final LinearLayout addressButton;

  @a.b.i0
  public final LinearLayout mapButton;

  @a.b.i0
  public final SmartRefreshLayout refresh;

  @a.b.i0
  public final WrapRecyclerView recyclerView;

  @a.b.i0
  public final StatusLayout statusHint;

  @a.b.i0
  public final TitleBar titleBar;

  @a.b.i0
  public final TextView addressText;

  @a.b.i0
  public final TextView mapText;

  /**
   * Two ImageViews, three LinearLayouts and two TextViews are matched by position. Swapping the
   * address and map parameters compiles but crosses the two buttons. llItemMapButton maps to
   * mapButton.
   */
  public ItemMapCommonRecycleviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemAddressButon, ImageView ivItemMapButon,
      LinearLayout llHead, LinearLayout llItemAddressButon, LinearLayout llItemMapButton,
      SmartRefreshLayout rlStatusRefresh, WrapRecyclerView rvStatusList, StatusLayout slRvHint,
      TitleBar tbTitile, TextView tvItemAddressButon, TextView tvItemMapButon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressIcon = ivItemAddressButon;
    this.mapIcon = ivItemMapButon;
    this.head = llHead;
    this.addressButton = llItemAddressButon;
    this.mapButton = llItemMapButton;
    this.refresh = rlStatusRefresh;
    this.recyclerView = rvStatusList;
    this.statusHint = slRvHint;
    this.titleBar = tbTitile;
    this.addressText = tvItemAddressButon;
    this.mapText = tvItemMapButon;
  }

  @a.b.i0
  public static ItemMapCommonRecycleviewBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static ItemMapCommonRecycleviewBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot, @a.b.j0 Object component) {
    // Root supplies layout params when non-null. It receives the view only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_map_common_recycleview, root, attachToRoot, component);
  }

  @a.b.i0
  public static ItemMapCommonRecycleviewBinding inflate(@a.b.i0 LayoutInflater inflater) {
    return inflate(inflater,a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static ItemMapCommonRecycleviewBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 Object component) {
    // Detached inflate with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_map_common_recycleview, null, false, component);
  }

  public static ItemMapCommonRecycleviewBinding bind(@a.b.i0 View view) {
    return bind(view, a.m.l_2.i());
  }

  @Deprecated
  public static ItemMapCommonRecycleviewBinding bind(@a.b.i0 View view,
      @a.b.j0 Object component) {
    // The cast assumes the view was inflated from item_map_common_recycleview.
    return (ItemMapCommonRecycleviewBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.item_map_common_recycleview);
  }
}
