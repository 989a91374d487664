/** Stand-in for the AMap 3D map SDK (not served by Maven Central): the description of a marker to add. */
package com.amap.api.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private String snippet;
    private float anchorU = 0.5f;
    private float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
