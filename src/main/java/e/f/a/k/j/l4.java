package e.f.a.k.j;

import app.core.protocol.model.RoutePoint;

/**
 * A place: a point of an order's route, or where the driver is.
 */
public class l4 extends RoutePoint {
    public l4(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
