/*
 * A latitude and longitude pair sent as message 40, written as two doubles in that order. As a
 * LocationPoint, it measures distance with Android's Location.distanceBetween, which fills a
 * one-element array with metres.
 */
package app.core.protocol.model;

import android.location.Location;

import app.model.LocationPoint;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * A point of a route.
 */
public class RoutePoint extends Message implements LocationPoint {
    public double latitude;
    public double longitude;

    public RoutePoint() {
    }

    public RoutePoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int getId() {
        return 40;
    }

    @Override
    public float distanceTo(LocationPoint other) {
        // distanceBetween writes the distance into element 0, and a one-element array is enough to
        // receive it.
        float[] metres = new float[1];
        // The other point is cast to RoutePoint, so it must be one, such as a LocationData.
        Location.distanceBetween(latitude, longitude, ((RoutePoint) other).latitude, ((RoutePoint) other).longitude, metres);
        return metres[0];
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeDouble(latitude);
        output.writeDouble(longitude);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        latitude = input.readDouble();
        longitude = input.readDouble();
    }
}
