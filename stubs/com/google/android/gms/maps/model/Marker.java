package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * Stand-in for Google Maps' Marker (not served here): it keeps what it is given, and remove takes
 * it off its map.
 */
public final class Marker {
    private final GoogleMap map;
    public LatLng position;
    public BitmapDescriptor icon;
    public float anchorU;
    public float anchorV;
    public final boolean draggable;
    public boolean visible;
    public float zIndex;
    /**
     * Stays 0 at creation, because this stub's MarkerOptions has no rotation, unlike Google Maps.
     */
    public float rotation;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.draggable = options.draggable;
        this.visible = options.visible;
        this.zIndex = options.zIndex;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void remove() {
        map.markers.remove(this);
    }
}
