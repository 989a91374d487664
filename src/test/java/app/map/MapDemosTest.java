/*
 * Opens each of two map demo fragments in ParticularIntentActivity by passing its class name in
 * EXTRA_CLASS, then checks the markers each one puts on its MapView. The first must end up with 20
 * Marker objects, each with an icon bitmap and lying inside the visible bounds. The second must
 * show ten child views on the map view, the last of them holding an iv_photo.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.testing.AppTestCase;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

/** The two map demos, which no router code names, opened in the page host by class. */
public class MapDemosTest extends AppTestCase {

    @Test
    public void eachDemoOpensAndPutsItsMarkersOnTheMap() {
        MapView random = mapView(MapFragment.class);
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        // The map arrives through a callback, so the reference is filled in later and the wait
        // checks it for null first.
        random.getMapAsync(map::set);
        waitUntil("the random markers", () -> map.get() != null && map.get().getMarkers().size() == 20);
        LatLngBounds shown = map.get().getProjection().getVisibleRegion().latLngBounds;
        for (Marker marker : map.get().getMarkers()) {
            assertNotNull(marker.getIcon().getBitmap());
            // The failure message names the marker's position and the visible bounds.
            assertTrue(marker.getPosition() + " in " + shown, shown.contains(marker.getPosition()));
        }

        MapView photos = mapView(MapFragment2.class);
        // Photo markers are counted as child views of the MapView, not as Marker objects.
        waitUntil("the photo markers", () -> photos.getChildCount() == 10);
        assertNotNull(photos.getChildAt(9).findViewById(R.id.iv_photo));
    }

    private MapView mapView(Class<? extends Fragment> demo) {
        ParticularIntentActivity activity = start(ParticularIntentActivity.class, new Intent(app, ParticularIntentActivity.class)
                .putExtra(ParticularIntentActivity.EXTRA_CLASS, demo.getName()));
        Fragment page = page(activity);
        // Confirms the host built the requested demo class and no other page.
        assertEquals(demo, page.getClass());
        return page.getView().findViewById(R.id.mapView);
    }
}
