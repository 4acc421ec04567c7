package app.core.util;

import android.location.Location;

import app.core.protocol.model.RoutePoint;

public final class ValueUtils {
    /**
     * The point as a location, for the location tracker.
     */
    public static Location wrap(RoutePoint point) {
        Location location = new Location("route");
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        return location;
    }
}
