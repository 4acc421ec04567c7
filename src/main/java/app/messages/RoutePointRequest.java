package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Tells the server a point of the route.
 */
public class RoutePointRequest extends Message {
    public double latitude;
    public double longitude;

    public RoutePointRequest() {
    }

    public RoutePointRequest(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int getId() {
        return 42;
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
