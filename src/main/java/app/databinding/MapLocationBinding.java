/*
 * Holds final handles on the four views of the single-spot map screen, filled once by the
 * constructor. inflate() builds them from map_act, with or without a parent, and bind() wraps an
 * existing tree; both use the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;

/**
 * A spot on the map (R.layout.map_act): title bar, the place name, the map and the navigate button.
 */
public abstract class MapLocationBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView navigateButton;

  /**
   * Protected, so only a subclass builds it, passing views in title, name, map, button order.
   */
  protected MapLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar,
      TextView nameView,
      MapView mapView,
      TextView navigateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.nameView = nameView;
    this.mapView = mapView;
    this.navigateButton = navigateButton;
  }

  @NonNull
  public static MapLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MapLocationBinding>inflateInternal(inflater, R.layout.map_act, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static MapLocationBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from map_act.
    return (MapLocationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.map_act);
  }
}
