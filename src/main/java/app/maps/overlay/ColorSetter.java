/*
 * Applies a shape's colour pair to a polygon: first is the stroke colour, second is the fill
 * colour.
 */
package app.maps.overlay;

import com.google.android.gms.maps.model.Polygon;

import core.function.Consumer;

public final class ColorSetter implements Consumer {
    public final PolygonShape shape;

    @Override
    public final void accept(Object polygonObject) {
        PolygonShape shape = this.shape;
        Polygon polygon = (Polygon) polygonObject;
        // intValue unboxes, so a null colour in the pair throws NullPointerException.
        polygon.setStrokeColor(shape.colors.first.intValue());
        polygon.setFillColor(shape.colors.second.intValue());
    }

    public ColorSetter(PolygonShape shape) {
        this.shape = shape;
    }
}
