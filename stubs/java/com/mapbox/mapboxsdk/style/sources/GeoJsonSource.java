/** Stand-in for the Mapbox Maps SDK 9 (not run here): a source holding GeoJSON features in memory. */
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {
    private List<Feature> features = Collections.emptyList();

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public void setGeoJson(Feature feature) {
        features = feature == null ? Collections.<Feature>emptyList() : Collections.singletonList(feature);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> list = featureCollection == null ? null : featureCollection.features();
        features = list == null ? Collections.<Feature>emptyList() : new ArrayList<>(list);
    }

    /** The features currently held (stand-in: what the renderer would draw). */
    public List<Feature> getFeatures() {
        return Collections.unmodifiableList(features);
    }
}
