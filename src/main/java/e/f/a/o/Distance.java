package e.f.a.o;

import android.location.Location;

import app.core.protocol.model.RoutePoint;

public final class Distance {
    /**
     * The distance between the two points in metres.
     */
    public static float metres(RoutePoint from, RoutePoint to) {
        float[] result = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }
}
