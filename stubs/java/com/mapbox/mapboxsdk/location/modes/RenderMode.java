/** Stand-in for the Mapbox Maps SDK 9 (not run here): how the user location is drawn. */
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {
    /** The location with an arrow for the compass heading. */
    public static final int COMPASS = 4;

    private RenderMode() {
    }
}
