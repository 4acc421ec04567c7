package app.maps.overlay;

import android.os.RemoteException;

import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import core.function.Consumer;

/**
 * Applies the shape's colour pair to a polygon, first then second. If the first call fails, the
 * second colour is not applied.
 */
public final class ColorSetter implements Consumer {
    public final PolygonShape options;

    @Override
    public final void accept(Object o) {
        PolygonShape options = this.options;
        Polygon polygon = (Polygon) o;
        // A null colour in the pair throws NullPointerException when unboxed.
        int firstColor = options.colors.first.intValue();
        try {
            polygon.a.d(firstColor);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        int secondColor = options.colors.second.intValue();
        try {
            polygon.a.o(secondColor);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public ColorSetter(PolygonShape options) {
        this.options = options;
    }
}
