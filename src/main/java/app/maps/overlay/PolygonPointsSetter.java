package app.maps.overlay;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;

import java.util.List;

import app.util.Lists;
import core.function.Consumer;

/**
 * Pushes the shape's outline, then its holes, onto a polygon.
 */
public final class PolygonPointsSetter implements Consumer {
    public final PolygonShape shape;

    @Override
    public final void accept(Object o) {
        PolygonShape options = this.shape;
        Polygon polygon = (Polygon) o;
        List<LatLng> points = options.points;
        polygon.setPoints(points);
        // When the holes list is empty the call is skipped, so any holes already on the polygon
        // stay as they are.
        if (Lists.isNotEmpty(options.holes)) {
            List<List<LatLng>> holes = options.holes;
            polygon.setHoles(holes);
        }

    }

    public PolygonPointsSetter(PolygonShape options) {
        this.shape = options;
    }
}
