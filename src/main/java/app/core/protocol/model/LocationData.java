/*
 * A route point sent as message 41 instead of 40. It inherits the two coordinates and their
 * encoding.
 */
package app.core.protocol.model;

/**
 * Where the device is.
 */
public class LocationData extends RoutePoint {

    public LocationData() {
    }

    public LocationData(double latitude, double longitude) {
        super(latitude, longitude);
    }

    @Override
    public int getId() {
        return 41;
    }
}
