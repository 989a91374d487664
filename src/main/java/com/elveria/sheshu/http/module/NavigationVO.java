package com.elveria.sheshu.http.module;

import java.io.Serializable;

/**
 * A destination handed to the navigation apps: its coordinates (GCJ-02, as AMap uses them) and its
 * name.
 */
public class NavigationVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private double destinationlat;
    private double destinationlon;
    private String region;

    public double getDestinationlat() {
        return destinationlat;
    }

    public void setDestinationlat(double destinationlat) {
        this.destinationlat = destinationlat;
    }

    public double getDestinationlon() {
        return destinationlon;
    }

    public void setDestinationlon(double destinationlon) {
        this.destinationlon = destinationlon;
    }

    /** The destination's name. */
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
