/** Stand-in for the Mapbox Maps SDK 9 (not run here): a change of camera, resolved against a map. */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
