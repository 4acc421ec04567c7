package app.messages;

import app.core.protocol.model.RoutePoint;

/**
 * Tells the server a point of the route.
 */
public class RoutePointRequest extends RoutePoint {

    public RoutePointRequest() {
    }

    public RoutePointRequest(double latitude, double longitude) {
        super(latitude, longitude);
    }

    @Override
    public int getId() {
        return 42;
    }
}
