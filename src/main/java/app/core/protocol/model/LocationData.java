package app.core.protocol.model;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Where the device is.
 */
public class LocationData extends Message {
    public double latitude;
    public double longitude;

    public LocationData() {
    }

    public LocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int getId() {
        return 41;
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
