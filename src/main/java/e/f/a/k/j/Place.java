package e.f.a.k.j;

import app.core.protocol.model.RoutePoint;

/**
 * A place: a point of an order's route, or where the driver is.
 */
public class Place extends RoutePoint {
    public Place(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
