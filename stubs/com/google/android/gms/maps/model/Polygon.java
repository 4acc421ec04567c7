package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

/**
 * Stand-in for Google Maps' Polygon (not served here): it keeps what it is given, and remove takes
 * it off its map.
 */
public final class Polygon {
    private final GoogleMap map;
    public List<LatLng> points;
    public List<? extends List<LatLng>> holes;
    public int strokeColor;
    public int fillColor;
    public boolean visible = true;

    public Polygon(GoogleMap map, PolygonOptions options) {
        this.map = map;
        this.points = options.points;
        this.holes = options.holes;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public void setHoles(List<? extends List<LatLng>> holes) {
        this.holes = holes;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        map.polygons.remove(this);
    }
}
