/*
 * Prepares a possibly null MapView by hiding it when the session asks, forwarding the saved state
 * to onCreate, and then loading a street style asynchronously.
 */
package app.widget.event

import android.os.Bundle
import android.view.View
import app.session.UserSession
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

fun setupMapView(mapView: MapView?, savedInstanceState: Bundle?) {
    if (UserSession.isMapHidden() && mapView != null) {
        mapView.visibility = View.INVISIBLE;
    }
    mapView?.onCreate(savedInstanceState)
    mapView?.getMapAsync { mapboxMap: MapboxMap ->
        mapboxMap.setStyle(Style.Builder().fromUrl("mapbox://styles/mapbox/streets-zh-v1")) {
            // This runs only from the style-loaded callback, after setupMapView has returned, so
            // the session learns of the style later and only if loading succeeds.
            UserSession.setStyleLoaded(true);
        }
    }
}
