package app.maps.overlay;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;

import core.function.Consumer;
import core.util.CollectionUtils;

/**
 * Pushes the shape's outline, then its holes, onto a polygon.
 */
public final class PolygonPointsSetter implements Consumer {
    public final PolygonShape options;

    @Override
    public final void accept(Object o) {
        PolygonShape options = this.options;
        Polygon polygon = (Polygon) o;
        List<LatLng> points = options.points;
        try {
            polygon.a.p(points);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // When the holes list is empty the call is skipped, so any holes already on the polygon
        // stay as they are.
        if (CollectionUtils.isNotEmpty(options.holes)) {
            List<List<LatLng>> holes = options.holes;
            try {
                polygon.a.l0(holes);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

    }

    public PolygonPointsSetter(PolygonShape options) {
        this.options = options;
    }
}
