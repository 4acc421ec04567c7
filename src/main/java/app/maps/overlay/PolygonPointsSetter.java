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
    public final void accept(Object polygonObject) {
        PolygonShape shape = this.shape;
        Polygon polygon = (Polygon) polygonObject;
        List<LatLng> points = shape.points;
        polygon.setPoints(points);
        // When the holes list is empty the call is skipped, so any holes already on the polygon
        // stay as they are.
        if (Lists.isNotEmpty(shape.holes)) {
            List<List<LatLng>> holes = shape.holes;
            polygon.setHoles(holes);
        }

    }

    public PolygonPointsSetter(PolygonShape shape) {
        this.shape = shape;
    }
}
