/*
 * Binds the item_arg_home_viewpage layout. It keeps four text views, a CustomRoundAngleImageView
 * and a ShapeConstraintLayout as final fields, plus one bindable MapMyListVo. Static factories
 * inflate or bind that layout through ViewDataBinding and fill in
 * DataBindingUtil.getDefaultComponent when no component is passed. The MapMyListVo value goes in
 * through the abstract setMapMyList and comes back through getMapMyList, which reads the public
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.widget.view.CustomRoundAngleImageView;

public abstract class ItemArgHomeViewpageBinding extends ViewDataBinding {
  /**
   * Parameters are stored under new names: argMapCount becomes countText, argMapName becomes
   * mapNameText, argMapUrl becomes mapImage, argShapelayout becomes shapeLayout and mapJoin
   * becomes joinText. Only argImToGo keeps its own name.
   */
  public ItemArgHomeViewpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView argImToGo, TextView argMapCount, TextView argMapName, CustomRoundAngleImageView argMapUrl,
      ShapeConstraintLayout argShapelayout, TextView mapJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.argImToGo = argImToGo;
    this.countText = argMapCount;
    this.mapNameText = argMapName;
    this.mapImage = argMapUrl;
    this.shapeLayout = argShapelayout;
    this.joinText = mapJoin;
  }

  @NonNull
  public final TextView argImToGo;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView mapNameText;

  @NonNull
  public final CustomRoundAngleImageView mapImage;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final TextView joinText;

  /**
   * Public and non-final, so writing it directly skips setMapMyList. It reads null until assigned.
   */
  @Bindable
  public MapMyListVo mapMyList;

  @NonNull
  public static ItemArgHomeViewpageBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArgHomeViewpageBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The parent, when given, supplies layout parameters for
    // the inflated root.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArgHomeViewpageBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemArgHomeViewpageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_arg_home_viewpage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemArgHomeViewpageBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemArgHomeViewpageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_arg_home_viewpage, null, false, component);
  }

  public static ItemArgHomeViewpageBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArgHomeViewpageBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view should be the root of item_arg_home_viewpage, and the cast fails if the returned
    // binding has another type.
    return (ItemArgHomeViewpageBinding)ViewDataBinding.bind(component, view, R.layout.item_arg_home_viewpage);
  }

  public abstract void setMapMyList(@Nullable MapMyListVo mapMyList);

  @Nullable
  public MapMyListVo getMapMyList() {
    return mapMyList;
  }
}
