/** Stand-in for the Mapbox Maps SDK 9 (not run here): a style layer, kept as its id and property values. */
package com.mapbox.mapboxsdk.style.layers;

import java.util.HashMap;
import java.util.Map;

public abstract class Layer {
    private final String id;
    private final Map<String, PropertyValue<?>> properties = new HashMap<>();

    protected Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    /** Defaults to {@link Property#VISIBLE}. */
    public PropertyValue<String> getVisibility() {
        return property("visibility", Property.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    protected <T> PropertyValue<T> property(String name, T defaultValue) {
        PropertyValue<?> value = properties.get(name);
        return value != null ? (PropertyValue<T>) value : new PropertyValue<>(name, defaultValue);
    }
}
