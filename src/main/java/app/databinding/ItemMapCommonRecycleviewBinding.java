/*
 * Binds the item_map_common_recycleview layout to eleven views, a header, a refresh layout, a
 * WrapRecyclerView, a StatusLayout, a TitleBar, and two button rows each made of a LinearLayout,
 * an icon and a text, and it holds no data variable. Instances come from the inflate overloads,
 * which build the view tree, or from bind, which wraps an existing root of that layout. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * versions, which call ViewDataBinding.
 */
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class ItemMapCommonRecycleviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageView mapIcon;

  /**
   * The address and map buttons are each a LinearLayout with its own icon and text field, so a
   * click target and its parts can be addressed separately.
   */
  @NonNull
  public final LinearLayout head;

  @NonNull
  public final LinearLayout addressButton;

  @NonNull
  public final LinearLayout mapButton;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusHint;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView mapText;

  /**
   * Views are stored by position, not by name; ivItemAddressButon goes to addressIcon and
   * llItemMapButton to mapButton. The pairs of ImageViews, TextViews and button LinearLayouts
   * share types, so swapping the address and map arguments compiles but makes each field point at
   * the other button's view.
   */
  public ItemMapCommonRecycleviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemAddressButon, ImageView ivItemMapButon,
      LinearLayout llHead, LinearLayout llItemAddressButon, LinearLayout llItemMapButton,
      SmartRefreshLayout rlStatusRefresh, WrapRecyclerView rvStatusList, StatusLayout slRvHint,
      TitleBar tbTitile, TextView tvItemAddressButon, TextView tvItemMapButon) {
    // _localFieldCount is forwarded unchanged, since no observable variable is declared here.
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

  @NonNull
  public static ItemMapCommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapCommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // lends layout parameters.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_map_common_recycleview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapCommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapCommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root, whose layout parameters the caller sets when
    // adding it to a container.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_map_common_recycleview, null, false, component);
  }

  public static ItemMapCommonRecycleviewBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapCommonRecycleviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must come from; the cast then
    // narrows the result to this type.
    return (ItemMapCommonRecycleviewBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.item_map_common_recycleview);
  }
}
