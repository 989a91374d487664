/** Stand-in for the Mapbox Maps SDK 9 (not run here): a layer drawing an icon at each point feature of its source. */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class SymbolLayer extends Layer {
    private final String sourceId;
    private Expression filter;

    public SymbolLayer(String layerId, String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
    }

    public Expression getFilter() {
        return filter;
    }

    public SymbolLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }

    public PropertyValue<String> getIconImage() {
        return property("icon-image", null);
    }

    public PropertyValue<Float[]> getIconOffset() {
        return property("icon-offset", new Float[]{0f, 0f});
    }

    public PropertyValue<Float> getIconOpacity() {
        return property("icon-opacity", 1f);
    }
}
