package app.maps.overlay;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** A polygon to show: its outline, its holes, and its stroke and fill colours. */
public class PolygonShape {
    public List<LatLng> points;
    public List<List<LatLng>> holes;
    public Pair<Integer, Integer> colors;

    public PolygonShape(List<LatLng> points, List<List<LatLng>> holes, Pair<Integer, Integer> colors) {
        this.points = points;
        this.holes = holes;
        this.colors = colors;
    }
}
