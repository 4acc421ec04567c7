package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * Stand-in for Google Maps' Circle (not served here): it keeps what it is given, and remove takes
 * it off its map.
 */
public final class Circle {
    private final GoogleMap map;
    public LatLng center;
    public double radius;
    public final float strokeWidth;
    public final int strokeColor;
    public final int fillColor;
    public final boolean visible;

    public Circle(GoogleMap map, CircleOptions options) {
        this.map = map;
        this.center = options.center;
        this.radius = options.radius;
        this.strokeWidth = options.strokeWidth;
        this.strokeColor = options.strokeColor;
        this.fillColor = options.fillColor;
        this.visible = options.visible;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void remove() {
        map.circles.remove(this);
    }
}
