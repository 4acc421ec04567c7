package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' MarkerOptions (not served here): what a new marker starts with. */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    /**
     * Anchor starts at (0, 0) and visible at false here; Google Maps uses (0.5, 1) and true.
     */
    float anchorU;
    float anchorV;
    boolean draggable;
    boolean visible;
    float zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
