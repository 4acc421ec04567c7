/*
 * Consumer that sets every polygon it receives to one fixed visibility chosen at construction.
 */
package app.maps.overlay;

import com.google.android.gms.maps.model.Polygon;

import core.function.Consumer;

public final class VisibilitySetter implements Consumer {
    public final boolean visible;

    @Override
    public final void accept(Object polygonObject) {
        boolean visible = this.visible;
        // Any argument other than a Polygon throws ClassCastException.
        Polygon polygon = (Polygon) polygonObject;
        polygon.setVisible(visible);
    }

    public VisibilitySetter(boolean visible) {
        this.visible = visible;
    }
}
