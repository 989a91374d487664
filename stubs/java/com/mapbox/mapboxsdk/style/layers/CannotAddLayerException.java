/** Stand-in for the Mapbox Maps SDK 9 (not run here): thrown when a layer id is taken or a reference layer is missing. */
package com.mapbox.mapboxsdk.style.layers;

public class CannotAddLayerException extends RuntimeException {
    public CannotAddLayerException(String message) {
        super(message);
    }
}
