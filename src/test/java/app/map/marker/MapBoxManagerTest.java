/*
 * Checks the Mapbox marker manager on a group's map card using three stored places. With no
 * selection, the visible camera region must contain every marker coordinate. Selecting one place
 * must copy its feature into the selected-marker source, add the selected layer and centre the
 * camera on it. Clearing the selection must remove that layer and bring all places back into view.
 * The MapboxMap is captured through getMapAsync into an AtomicReference, so later assertions can
 * read the camera and style after the waits.
 */
package app.map.marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elveria.sheshu.R;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import app.map.MapCase;
import app.map.card2.MapCardAmapFragment;

public class MapBoxManagerTest extends MapCase {

    @Test
    public void theCameraFitsAllPlacesAndFollowsTheSelectedOne() {
        signIn(2);
        long map = group(1, false);
        place(map, "断桥", 30.2590, 120.1500);
        long pagoda = place(map, "雷峰塔", 30.2310, 120.1480);
        place(map, "灵隐寺", 30.2410, 120.1010);
        MapCardAmapFragment card = card(openGroup(map));
        MapBoxManager markers = card.getMapBoxManager();
        AtomicReference<MapboxMap> mapbox = new AtomicReference<>();
        ((MapView) card.getView().findViewById(R.id.mapView)).getMapAsync(mapbox::set);
        // Both conditions are needed: the manager may hold its three features before the async map
        // callback has set the reference, and every later step reads mapbox.get().
        waitUntil("the markers", () -> markers.getMarkerFeatures().size() == 3 && mapbox.get() != null);
        // The visible region is read only after a pause, as after each selection change below, so
        // a camera still moving is not measured.
        pass(2000);
        assertAllShown(markers, mapbox.get());

        // Place ids are matched as strings against the place_id property, so the long id is
        // converted the same way here and in the filter below.
        markers.selectFeatureByPlaceId(String.valueOf(pagoda));
        Feature chosen = markers.getMarkerFeatures().stream()
                .filter(f -> String.valueOf(pagoda).equals(f.getStringProperty("place_id"))).findFirst().get();
        GeoJsonSource selected = (GeoJsonSource) mapbox.get().getStyle().getSource("selected-marker-source");
        // Only index 0 of the selected source is compared, so the selection must put the chosen
        // place's geometry first.
        assertEquals(chosen.geometry(), selected.getFeatures().get(0).geometry());
        pass(2000);
        Point at = (Point) chosen.geometry();
        LatLng target = mapbox.get().getCameraPosition().target;
        // A tolerance of 1e-6 degrees allows for rounding in the camera target while still
        // requiring it to sit on the chosen point.
        assertEquals(at.latitude(), target.getLatitude(), 1e-6);
        assertEquals(at.longitude(), target.getLongitude(), 1e-6);
        assertNotNull(mapbox.get().getStyle().getLayer("selected-marker-layer"));

        markers.clearSelectedMarker();
        // Checked without waiting: the layer must be gone at once, while the camera is checked
        // only after the pause.
        assertNull(mapbox.get().getStyle().getLayer("selected-marker-layer"));
        pass(2000);
        assertAllShown(markers, mapbox.get());
    }

    /**
     * Fails naming the first coordinate outside the current bounds; with no coordinates it passes.
     */
    private static void assertAllShown(MapBoxManager markers, MapboxMap map) {
        LatLngBounds shown = map.getProjection().getVisibleRegion().latLngBounds;
        for (LatLng place : markers.getMarkerCoordinates()) assertTrue(place + " in " + shown, shown.contains(place));
    }
}
