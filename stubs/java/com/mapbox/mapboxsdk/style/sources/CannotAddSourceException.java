/** Stand-in for the Mapbox Maps SDK 9 (not run here): thrown when a source id is already taken. */
package com.mapbox.mapboxsdk.style.sources;

public class CannotAddSourceException extends RuntimeException {
    public CannotAddSourceException(String message) {
        super(message);
    }
}
