package app.map;

import com.mapbox.mapboxsdk.maps.MapView;

import d.p.b.r.o_2;

/**
 * Adds no fields. Both constructor arguments go straight to the superclass, and onMapReady has an
 * empty body.
 */
public class MapMarkerManager extends d.p.b.u.b.c_2 {
    /**
     * Instantiate a new instance of MapMarkerManager.
     *
     * @param mapChartView the MapView to set markers upon
     * @param mapboxMap    the map object which enables interaction with a MapView's map
     */
    public MapMarkerManager(MapView mapChartView, o_2 mapboxMap) {
        super(mapChartView, mapboxMap);
    }

    public void onMapReady() {

    }
}
