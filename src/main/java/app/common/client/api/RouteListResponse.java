/*
 * Carries a list of route points as message 651. writeFields writes a count, then each point's six
 * fields in a fixed order, and readFields reads them back in that same order.
 */
package app.common.client.api;

import app.common.framework.model.route.RoutePoint;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The server's route of an order: its points from the pickup to the final drop-off.
 */
public class RouteListResponse extends Message {
    public Collection<RoutePoint> points = new ArrayList<>();

    @Override
    public int getId() {
        return 651;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeInt(points.size());
        for (RoutePoint point : points) {
            output.writeString(point.address);
            output.writeString(point.detail);
            output.writeLong(point.distance);
            output.writeMessage(point.price);
            output.writeLong(point.length);
            // The duration is written as a nullable long, unlike the other two numbers of the
            // point.
            output.writeNullableLong(point.duration);
        }
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        // Counts down from the size it reads: a size of zero or less adds no points, and the
        // points are appended to whatever the list already holds.
        for (int i = input.readInt(); i > 0; i--) {
            RoutePoint point = new RoutePoint();
            point.address = input.readString();
            point.detail = input.readString();
            point.distance = input.readLong();
            point.price = input.readMessage();
            point.length = input.readLong();
            point.duration = input.readNullableLong();
            points.add(point);
        }
    }
}
