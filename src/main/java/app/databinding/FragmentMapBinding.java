/*
 * Holds the single map view of the mapbox_act layout and supplies the inflate and bind entry
 * points, each of which uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * The map demos' screen (mapbox_act: MapFragment, MapFragment2, MapboxMarkerFragment, and
 * MaxBoxActivity, which finds the map by its id): one full-screen map.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  /**
   * Public, unlike the constructors of the other abstract bindings here. The map view passed in
   * becomes the final mapView field.
   */
  public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id is mapbox_act even though the class is named for a fragment map; bind uses the
    // same id.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.mapbox_act, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, returning an unattached root.
    return inflate(inflater, null, false);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    return (FragmentMapBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mapbox_act);
  }
}
