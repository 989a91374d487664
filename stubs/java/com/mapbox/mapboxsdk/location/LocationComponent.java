/** Stand-in for the Mapbox Maps SDK 9 (not run here): the user-location component, simulated fix. */
package com.mapbox.mapboxsdk.location;

import android.location.Location;

/**
 * The user-location component. The device location is whatever {@link #setSimulatedLocation} was given (a
 * test or the start command sets it); none means no fix yet, as on a device that has not located itself.
 */
public final class LocationComponent {
    private static Location simulatedLocation;

    private boolean activated;
    private boolean enabled;
    /** RenderMode.NORMAL until set. */
    private int renderMode = 18;

    /** Stand-in only: the position the device reports; null for no fix. */
    public static synchronized void setSimulatedLocation(Location location) {
        simulatedLocation = location == null ? null : new Location(location);
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        activated = true;
    }

    public void setLocationComponentEnabled(boolean isEnabled) {
        checkActivated();
        enabled = isEnabled;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setRenderMode(int renderMode) {
        checkActivated();
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    /** The last fix, or null before activation or while the device has none. */
    public Location getLastKnownLocation() {
        synchronized (LocationComponent.class) {
            return activated && simulatedLocation != null ? new Location(simulatedLocation) : null;
        }
    }

    private void checkActivated() {
        if (!activated) {
            throw new IllegalStateException("The LocationComponent has to be activated with one of the "
                    + "LocationComponent#activateLocationComponent overloads before any other methods are invoked.");
        }
    }
}
