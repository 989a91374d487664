package app.map;

import com.mapbox.mapboxsdk.maps.MapView;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager;

/**
 * Adds no fields. Both constructor arguments go straight to the superclass, and onMapReady has an
 * empty body.
 */
public class MapMarkerManager extends MarkerViewManager {
    /**
     * Instantiate a new instance of MapMarkerManager.
     *
     * @param mapChartView the MapView to set markers upon
     * @param mapboxMap    the map object which enables interaction with a MapView's map
     */
    public MapMarkerManager(MapView mapChartView, MapboxMap mapboxMap) {
        super(mapChartView, mapboxMap);
    }

    public void onMapReady() {

    }
}
