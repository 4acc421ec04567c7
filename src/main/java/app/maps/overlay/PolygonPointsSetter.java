/*
 * Copies a shape's outline points onto a Google Maps polygon, along with its holes when it has
 * any.
 */
package app.maps.overlay;

import com.google.android.gms.maps.model.Polygon;

import app.util.Lists;
import core.function.Consumer;

public final class PolygonPointsSetter implements Consumer {
    public final PolygonShape shape;

    @Override
    public final void accept(Object polygonObject) {
        PolygonShape shape = this.shape;
        Polygon polygon = (Polygon) polygonObject;
        polygon.setPoints(shape.points);
        // With no holes, setHoles is skipped, so any holes already on the polygon stay as they
        // are.
        if (Lists.isNotEmpty(shape.holes)) {
            polygon.setHoles(shape.holes);
        }

    }

    public PolygonPointsSetter(PolygonShape shape) {
        this.shape = shape;
    }
}
